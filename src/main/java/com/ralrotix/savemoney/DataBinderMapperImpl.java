/*
 * Resolves inflated layouts to their binding classes for this app. A static block looks up each
 * listed layout name in R.layout by reflection and fills two tables, one from id to name and one
 * from root tag to id. getDataBinder turns a layout id into a name, checks that the view's tag is
 * that layout's root tag, and switches on the name to construct the matching binding. getLayoutId
 * maps a tag back to an id, and convertBrIdToString names the BR variable ids. No dependent
 * mappers or multi-root layouts are handled.
 */
package com.ralrotix.savemoney;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.databinding.ActivityBoxDetailBindingImpl;
import com.ralrotix.savemoney.databinding.DialogReopencardItemLayoutBindingImpl;
import com.ralrotix.savemoney.databinding.DialogCouponItemLayoutBindingImpl;
import com.ralrotix.savemoney.databinding.BoxRecoveryItemLayoutBindingImpl;
import com.ralrotix.savemoney.databinding.BoxProductItemLayoutBindingImpl;
import com.ralrotix.savemoney.databinding.BannerSortItemBindingImpl;
import com.ralrotix.savemoney.databinding.MainhomeFragmentBindingImpl;
import com.ralrotix.savemoney.databinding.DialogWalfareCouonBindingImpl;
import com.ralrotix.savemoney.databinding.DialogRewardBindingImpl;
import com.ralrotix.savemoney.databinding.DialogReopencardCouponBindingImpl;
import com.ralrotix.savemoney.databinding.DialogReopenBindingImpl;
import com.ralrotix.savemoney.databinding.DialogRecoveryBindingImpl;
import com.ralrotix.savemoney.databinding.DialogGuaranteeBindingImpl;
import com.ralrotix.savemoney.databinding.DialogCouponBindingImpl;
import com.ralrotix.savemoney.databinding.ActivityBoxResultBindingImpl;
import com.ralrotix.savemoney.databinding.ActivityBoxRecycleSuccessBindingImpl;
import com.ralrotix.savemoney.databinding.ActivityMainBindingImpl;
import com.ralrotix.savemoney.databinding.ActivitySettingBindingImpl;
import com.ralrotix.savemoney.databinding.ActivitySubClassifyBindingImpl;
import com.ralrotix.savemoney.databinding.BannerInnerItemBindingImpl;
import com.ralrotix.savemoney.databinding.DialogPayBindingImpl;
import com.ralrotix.savemoney.databinding.DialogPlayIntroBindingImpl;
import com.ralrotix.savemoney.databinding.DialogProductlistBindingImpl;
import com.ralrotix.savemoney.databinding.FragmentSelectGrabGoodsInnerLayoutBindingImpl;
import com.ralrotix.savemoney.databinding.FragmentSelectGrabGoodsLayoutBindingImpl;
import com.ralrotix.savemoney.databinding.FragmentSelectSudokuInnerItemBindingImpl;
import com.ralrotix.savemoney.databinding.FragmentSelectSudokuItemBindingImpl;
import com.ralrotix.savemoney.databinding.MineRecyclerIconInnerItemBindingImpl;
import com.ralrotix.savemoney.databinding.MineRecyclerIconItemBindingImpl;
import com.ralrotix.savemoney.databinding.MineRecyclerInnerItemBindingImpl;
import com.ralrotix.savemoney.databinding.MineRecyclerItemBindingImpl;
import com.ralrotix.savemoney.databinding.MineRecyclerWalletItemBindingImpl;
import com.ralrotix.savemoney.databinding.MyFragmentBindingImpl;
import com.ralrotix.savemoney.databinding.RecommendFragmentBindingImpl;
import com.ralrotix.savemoney.databinding.SdhomeFragmentBindingImpl;
import com.ralrotix.savemoney.databinding.SdmHomeTestLayoutBindingImpl;
import com.ralrotix.savemoney.databinding.SelectClassifyFragmentBindingImpl;
import com.ralrotix.savemoney.databinding.SubCategoryFlexItemBindingImpl;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's layout-to-binding map, in the shape the data binding compiler generates: a layout
 * whose root carries the tag "layout/&lt;name&gt;_0" is bound by its &lt;Name&gt;BindingImpl. Layout ids
 * are read from R.layout by name, so a layout not (yet) in the resources is simply not mapped.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Only names in this array can ever be resolved. A new layout needs both an entry here and a
     * case in getDataBinder's switch. Without the entry its case is never reached; without the
     * case it is found but getDataBinder returns null.
     */
    private static final String[] LAYOUTS = {
            "activity_box_detail",
            "dialog_reopencard_item_layout",
            "dialog_coupon_item_layout",
            "box_recovery_item_layout",
            "box_product_item_layout",
            "banner_sort_item",
            "mainhome_fragment",
            "message_rv_list_item",
            "dialog_walfare_couon",
            "dialog_reward",
            "dialog_reopencard_coupon",
            "dialog_reopen",
            "dialog_recovery",
            "dialog_guarantee",
            "dialog_coupon",
            "activity_box_result",
            "activity_box_recycle_success",
            "activity_main",
            "activity_setting",
            "activity_sub_classify",
            "banner_inner_item",
            "dialog_pay",
            "dialog_play_intro",
            "dialog_productlist",
            "fragment_select_grab_goods_inner_layout",
            "fragment_select_grab_goods_layout",
            "fragment_select_sudoku_inner_item",
            "fragment_select_sudoku_item",
            "mine_recycler_icon_inner_item",
            "mine_recycler_icon_item",
            "mine_recycler_inner_item",
            "mine_recycler_item",
            "mine_recycler_wallet_item",
            "mine_recycler_push_item",
            "mine_recycler_life_item",
            "my_fragment",
            "recommend_fragment",
            "sdhome_fragment",
            "sdm_home_test_layout",
            "select_classify_fragment",
            "sub_category_flex_item",
            "sdhclassification_fragment",
            "fragment_select_flashsale_layout",
            "fragment_selectgrid_layout",
            "main_webview_item",
            "sdh_white_top_layout",
            "main_webview_html_item",
            "classify_webview_item",
            "classify_fragment_order_view",
            "main_head_category_item",
            "head_category_item_layout",
            "main_product_item",
            "fragment_selectbanner_layout",
            "fragment_selectbanner_inner_layout",
            "fragment_select_flashsale_list_item",
            "fragment_selectgrid_list_item",
            "third_category_item_layout",
            "fragment_select_activity_item",
            "category_left_item",
            "category_right_item"
    };

    /** Layout id to layout name. */
    private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();
    /** Root tag to layout id. */
    private static final Map<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

    static {
        // Runs once, when the class loads. Example: for "dialog_pay" it reads the static int
        // R.layout.dialog_pay, then stores id to "dialog_pay" and "layout/dialog_pay_0" to id.
        for (String name : LAYOUTS) {
            try {
                // getField finds only public fields. A name with no such field in R.layout throws
                // NoSuchFieldException and is skipped, so the tables hold only layouts present in
                // the resources.
                Field field = R.layout.class.getField(name);
                // null is passed as the receiver because the field is static.
                int id = field.getInt(null);
                LAYOUT_NAMES.put(id, name);
                // The "_0" suffix marks a layout's root view tag. Only root tags are recorded, so
                // getLayoutId answers only for root tags.
                TAG_TO_LAYOUT.put("layout/" + name + "_0", id);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // layout not in the resources: not mapped
            }
        }
    }

    /**
     * Receives the layout id that was inflated. The component is passed unchanged to whichever
     * binding constructor the switch picks.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from LAYOUT_NAMES returns null before the tag is read, so a layout this
        // mapper does not know yields null rather than an exception.
        String name = LAYOUT_NAMES.get(layoutId);
        if (name == null) {
            return null;
        }
        // The root must carry the tag for the same layout as layoutId. A missing tag throws
        // RuntimeException. A tag for another layout, or one with a different suffix such as
        // "layout/dialog_pay_1" when "layout/dialog_pay_0" is expected, throws
        // IllegalArgumentException.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // equals is called on the expected string, so a tag of a type other than String is just
        // unequal and goes to the exception rather than failing a cast.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // Each case string must match an entry in LAYOUTS exactly. The case order does not matter,
        // because the name has already been checked against the tag.
        switch (name) {
            case "activity_box_result":
                // Each call constructs a new binding, and nothing here caches bindings. Calling
                // twice for the same view builds two bindings over it.
                return new ActivityBoxResultBindingImpl(component, view);
            case "dialog_coupon":
                return new DialogCouponBindingImpl(component, view);
            case "dialog_guarantee":
                return new DialogGuaranteeBindingImpl(component, view);
            case "dialog_recovery":
                return new DialogRecoveryBindingImpl(component, view);
            case "dialog_reopen":
                return new DialogReopenBindingImpl(component, view);
            case "dialog_reopencard_coupon":
                return new DialogReopencardCouponBindingImpl(component, view);
            case "dialog_reward":
                return new DialogRewardBindingImpl(component, view);
            case "dialog_walfare_couon":
                return new DialogWalfareCouonBindingImpl(component, view);
            case "message_rv_list_item":
                // This row binding lives in the push package, so its class is named in full. Its
                // item variable uses the push package's BR ids, not this package's.
                return new com.ralrotix.push.databinding.MessageRvListItemBindingImpl(component, view);
            case "mainhome_fragment":
                return new MainhomeFragmentBindingImpl(component, view);
            case "banner_sort_item":
                return new BannerSortItemBindingImpl(component, view);
            case "box_product_item_layout":
                return new BoxProductItemLayoutBindingImpl(component, view);
            case "box_recovery_item_layout":
                return new BoxRecoveryItemLayoutBindingImpl(component, view);
            case "dialog_coupon_item_layout":
                return new DialogCouponItemLayoutBindingImpl(component, view);
            case "dialog_reopencard_item_layout":
                return new DialogReopencardItemLayoutBindingImpl(component, view);
            case "activity_box_detail":
                return new ActivityBoxDetailBindingImpl(component, view);
            case "activity_box_recycle_success":
                return new ActivityBoxRecycleSuccessBindingImpl(component, view);
            case "activity_main":
                return new ActivityMainBindingImpl(component, view);
            case "activity_setting":
                return new ActivitySettingBindingImpl(component, view);
            case "activity_sub_classify":
                return new ActivitySubClassifyBindingImpl(component, view);
            case "banner_inner_item":
                return new BannerInnerItemBindingImpl(component, view);
            case "dialog_pay":
                return new DialogPayBindingImpl(component, view);
            case "dialog_play_intro":
                return new DialogPlayIntroBindingImpl(component, view);
            case "dialog_productlist":
                return new DialogProductlistBindingImpl(component, view);
            case "fragment_select_grab_goods_inner_layout":
                return new FragmentSelectGrabGoodsInnerLayoutBindingImpl(component, view);
            case "fragment_select_grab_goods_layout":
                return new FragmentSelectGrabGoodsLayoutBindingImpl(component, view);
            case "fragment_select_sudoku_inner_item":
                return new FragmentSelectSudokuInnerItemBindingImpl(component, view);
            case "fragment_select_sudoku_item":
                return new FragmentSelectSudokuItemBindingImpl(component, view);
            case "mine_recycler_icon_inner_item":
                return new MineRecyclerIconInnerItemBindingImpl(component, view);
            case "mine_recycler_icon_item":
                return new MineRecyclerIconItemBindingImpl(component, view);
            case "mine_recycler_inner_item":
                return new MineRecyclerInnerItemBindingImpl(component, view);
            case "mine_recycler_item":
                return new MineRecyclerItemBindingImpl(component, view);
            case "mine_recycler_wallet_item":
                return new MineRecyclerWalletItemBindingImpl(component, view);
            case "mine_recycler_push_item":
                // The class is not among the imports, so it is written out in full. The same
                // applies to every case below that uses a fully qualified name.
                return new com.ralrotix.savemoney.databinding.MineRecyclerPushItemBindingImpl(component, view);
            case "mine_recycler_life_item":
                return new com.ralrotix.savemoney.databinding.MineRecyclerLifeItemBindingImpl(component, view);
            case "my_fragment":
                return new MyFragmentBindingImpl(component, view);
            case "recommend_fragment":
                return new RecommendFragmentBindingImpl(component, view);
            case "sdhome_fragment":
                return new SdhomeFragmentBindingImpl(component, view);
            case "sdm_home_test_layout":
                return new SdmHomeTestLayoutBindingImpl(component, view);
            case "select_classify_fragment":
                return new SelectClassifyFragmentBindingImpl(component, view);
            case "sub_category_flex_item":
                return new SubCategoryFlexItemBindingImpl(component, view);
            case "sdhclassification_fragment":
                return new com.ralrotix.savemoney.databinding.SdhclassificationFragmentBindingImpl(component, view);
            case "fragment_select_flashsale_layout":
                return new com.ralrotix.savemoney.databinding.FragmentSelectFlashsaleLayoutBindingImpl(component, view);
            case "fragment_selectgrid_layout":
                return new com.ralrotix.savemoney.databinding.FragmentSelectgridLayoutBindingImpl(component, view);
            case "main_webview_item":
                return new com.ralrotix.savemoney.databinding.MainWebviewItemBindingImpl(component, view);
            case "sdh_white_top_layout":
                return new com.ralrotix.savemoney.databinding.SdhWhiteTopLayoutBindingImpl(component, view);
            case "main_webview_html_item":
                return new com.ralrotix.savemoney.databinding.MainWebviewHtmlItemBindingImpl(component, view);
            case "classify_webview_item":
                return new com.ralrotix.savemoney.databinding.ClassifyWebviewItemBindingImpl(component, view);
            case "classify_fragment_order_view":
                return new com.ralrotix.savemoney.databinding.ClassifyFragmentOrderViewBindingImpl(component, view);
            case "main_head_category_item":
                return new com.ralrotix.savemoney.databinding.MainHeadCategoryItemBindingImpl(component, view);
            case "head_category_item_layout":
                return new com.ralrotix.savemoney.databinding.HeadCategoryItemLayoutBindingImpl(component, view);
            case "main_product_item":
                return new com.ralrotix.savemoney.databinding.MainProductItemBindingImpl(component, view);
            case "fragment_selectbanner_layout":
                return new com.ralrotix.savemoney.databinding.FragmentSelectbannerLayoutBindingImpl(component, view);
            case "fragment_selectbanner_inner_layout":
                return new com.ralrotix.savemoney.databinding.FragmentSelectbannerInnerLayoutBindingImpl(component, view);
            case "fragment_select_flashsale_list_item":
                return new com.ralrotix.savemoney.databinding.FragmentSelectFlashsaleListItemBindingImpl(component, view);
            case "fragment_selectgrid_list_item":
                return new com.ralrotix.savemoney.databinding.FragmentSelectgridListItemBindingImpl(component, view);
            case "third_category_item_layout":
                return new com.ralrotix.savemoney.databinding.ThirdCategoryItemLayoutBindingImpl(component, view);
            case "fragment_select_activity_item":
                return new com.ralrotix.savemoney.databinding.FragmentSelectActivityItemBindingImpl(component, view);
            case "category_left_item":
                return new com.ralrotix.savemoney.databinding.CategoryLeftItemBindingImpl(component, view);
            case "category_right_item":
                return new com.ralrotix.savemoney.databinding.CategoryRightItemBindingImpl(component, view);
            // Reached by any name that passed the tag check but has no case here.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped, so every call with a view array returns
        // null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means no layout. It is returned for a null tag and for any tag absent from
        // TAG_TO_LAYOUT.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/dialog_pay_0" returns the R.layout.dialog_pay id, while
        // "layout/dialog_pay" without the suffix returns 0.
        Integer id = TAG_TO_LAYOUT.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the four ids declared in BR have names. Any other id, such as 1 or 3, returns null.
        switch (localId) {
            case BR._all:
                return "_all";
            case BR.item:
                return "item";
            case BR.openCount:
                return "openCount";
            case BR.viewModel:
                return "viewModel";
            default:
                return null;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // No other mappers are declared as dependencies, so the layouts this class does not list
        // are left to whatever else is registered with data binding.
        return Collections.emptyList();
    }
}
