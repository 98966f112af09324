/*
 * Shows one box's detail page: a product banner, a two-column product grid, four probability
 * labels, and one-shot and five-shot buttons with coupon or discount tags. onCreate injects the
 * routed extras, builds the binding and view model, wires clicks and the grid, subscribes to data
 * and then asks the view model to load the box. The detail arrives through a LiveData observer,
 * which stores it in boxDetail and fills the views from it; the shot buttons read that stored
 * detail and the loggedIn flag.
 */
package com.ralrotix.savemoney.home.box;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ralrotix.account.AccountManager;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bus.MessageBus;
import com.ralrotix.base.stat.StatManager;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.utils.AmountUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.Utils;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.ViewModelFactory;
import com.ralrotix.savemoney.databinding.ActivityBoxDetailBinding;
import com.ralrotix.savemoney.home.adapter.BoxDetailBannerImageAdapter;
import com.ralrotix.savemoney.home.bean.BoxDetailBean;
import com.ralrotix.savemoney.home.bean.ProductViewListItem;
import com.youth.banner.indicator.CircleIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/main/boxDetailPage")
public class BoxDetailActivity extends BaseActivity {
    public ActivityBoxDetailBinding mBinding;
    private MultiTypeAsyncAdapter adapter;
    /**
     * Rows handed to the grid adapter; each delivered detail appends its product list here.
     */
    private List<MultiTypeAsyncAdapter.Item> items = new ArrayList<MultiTypeAsyncAdapter.Item>();
    private BoxDetailBean boxDetail;
    /**
     * Set from AccountManager in observeData, then flipped by the login_success and logout_success
     * bus channels while the page is open.
     */
    private boolean loggedIn;
    @Autowired
    public String boxId;
    @Autowired
    public boolean hasOneCoupon;
    @Autowired
    public boolean hasFiveCoupon;
    @Autowired
    public String payDesc;
    @Autowired
    public String boxRate;
    public int type;

    private RecommendViewModel viewModel;

    /**
     * Shows the loading state and asks the view model for the box by boxId; the result is not
     * returned here but delivered to the observer registered in observeData.
     */
    private void loadBoxDetail() {
        showLoadingNoData();
        viewModel.loadBoxDetail(boxId);
    }

    List<ProductViewListItem> productList;

    /**
     * Each label's value picks which of the four label rows it fills, 1 through 4; any other value
     * is skipped, and when two labels share a value the later one wins.
     */
    private void bindProductLabels(List<BoxDetailBean.ProductLabelListBean> labels) {
        for (BoxDetailBean.ProductLabelListBean label : labels) {
            switch (label.getValue()) {
                case 1:
                    bindLabel(mBinding.tvLabelOneDesc, mBinding.tvLabelOneRate, label.getDesc(), label.getPossible());
                    break;
                case 2:
                    bindLabel(mBinding.tvLabelTwoDesc, mBinding.tvLabelTwoRate, label.getDesc(), label.getPossible());
                    break;
                case 3:
                    bindLabel(mBinding.tvLabelThreeDesc, mBinding.tvLabelThreeRate, label.getDesc(), label.getPossible());
                    break;
                case 4:
                    bindLabel(mBinding.tvLabelFourDesc, mBinding.tvLabelFourRate, label.getDesc(), label.getPossible());
                    break;
            }
        }
    }

    private void bindLabel(TextView label, TextView barLabel, String labelValue, String barValue) {
        label.setText(labelValue);
        // Appends a percent sign to the raw string, so "12.5" becomes "12.5%".
        barLabel.setText(String.format("%s%%", barValue));
    }

    /**
     * Reads boxDetail, so it must run only after the observer has stored a detail. A coupon tag on
     * a shot replaces that shot's discount text; otherwise the discount is derived from the box
     * prices.
     */
    private void updateCouponViews() {
        boolean showOneCoupon = false;
        boolean showFiveCoupon = false;
        if (hasOneCoupon) {
            mBinding.tvOneCouponTag.setVisibility(View.VISIBLE);
            mBinding.tvOneCouponTag.setText("可领取");
            showOneCoupon = true;
        }
        if (hasFiveCoupon) {
            mBinding.tvFiveCouponTag.setVisibility(View.VISIBLE);
            mBinding.tvFiveCouponTag.setText("可领取");
            showFiveCoupon = true;
        }
        // The re-open list is a comma-separated id string; if it holds this box's id, as "12,34"
        // does for id "34", and no one-shot coupon is shown, the one-shot tag switches to the
        // re-open text.
        String[] reBoxIds = AppUtils.getReOpenCardBoxIds().split(",");
        if (!showOneCoupon && null != reBoxIds && Arrays.asList(reBoxIds).contains(boxDetail.getBox().getId())) {
            mBinding.tvOneCouponTag.setVisibility(View.VISIBLE);
            mBinding.tvOneCouponTag.setText("可重开");
            showOneCoupon = true;
        }

        if (!showOneCoupon) {
            double oneExtra = Double.parseDouble(AmountUtils.changeF2Y(boxDetail.getBox().getPrice())) - Double.parseDouble(AmountUtils.changeF2Y(boxDetail.getBox().getRealPrice()));
            // Both prices pass through AmountUtils.changeF2Y and are parsed as doubles, with no
            // catch here unlike the five-shot branch; only a positive gap is shown, to two
            // decimals, so 15 against 10 shows 5.00.
            if (oneExtra > 0) {
                DecimalFormat df = new DecimalFormat("#0.00");
                mBinding.tvOneDiscount.setText(String.format("立减￥%s", df.format(oneExtra)));
            }
        }
        if (!showFiveCoupon) {
            try {
                // The five-shot real price divided by its list price, times ten, truncated to int:
                // 45 over 50 gives 9, and 49 over 50 gives 9.8, also cut to 9.
                int fiveExtra = (int) (Double.parseDouble(AmountUtils.changeF2Y(boxDetail.getBox().getFiveRealPrice())) / Double.parseDouble(AmountUtils.changeF2Y(boxDetail.getBox().getFivePrice())) * 10);
                // Shown only for 1 to 9; a full price gives 10, and a zero list price makes the
                // ratio NaN or infinite, whose int cast is 0 or Integer.MAX_VALUE, so the tag
                // hides.
                if (fiveExtra < 10 && fiveExtra != 0) {
                    mBinding.tvFiveDiscount.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvFiveDiscount.setVisibility(View.GONE);
                }
                SpannableString discountString = new SpannableString("限时" + fiveExtra + "折");
                // Colours only the character at index 2, the first digit after the two-character
                // prefix.
                discountString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE545")), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                mBinding.tvFiveDiscount.setText(discountString);
            } catch (Exception e) {
                e.printStackTrace();
                mBinding.tvFiveDiscount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Order matters: repeat taps are dropped when Utils.isFastClick() returns false, the click is
     * logged, logged-out users are sent to login, and the dialog opens only once a detail has
     * loaded; shot is 1 or 5 and becomes the dialog's open count.
     */
    private void onShotClick(int shot) {
        if (!Utils.isFastClick()) return;
        String eventId = shot == 1 ? "to_one_shot" : "to_five_shot";
        trackClick(eventId);
        if (!loggedIn) {
            // Login goes through the mall service provider found by route path; the dialog is not
            // opened afterwards, so the user taps again once loggedIn flips.
            IMallService mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
            mallService.requestLogin(2, this, null, true);
            return;
        }
        if (null == boxDetail) return;
        BoxOpenDialog dialog = new BoxOpenDialog(this);
        dialog.setBox(boxDetail.getBox());
        dialog.setPayDesc(payDesc);
        dialog.setOpenCount(shot);
        dialog.setBoxRate(boxRate);
        dialog.show();
    }

    /**
     * ViewModelProviders scopes the instance to the activity, so repeated calls for the same
     * activity return the same view model.
     */
    public static RecommendViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(
                activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(RecommendViewModel.class);
    }

    private void trackClick(String eventId) {
        StatManager.getInstance().logEvent("click", eventId, "mlbox_recomm_all_model", type, boxId, null);
    }

    int currentIndex = 0;

    private void observeData() {
        Observer<BoxDetailBean> boxDetailObserver = detail -> {
            // A null detail switches to the no-data error view, whose retry runs loadBoxDetail
            // again.
            if (null == detail) {
                showNoDataError();
                return;
            }
            hideNoData();
            boxDetail = detail;
            productList = boxDetail.getProductList();
            mBinding.banner.setAdapter(new BoxDetailBannerImageAdapter(productList), true)
                    .setIndicator(new CircleIndicator(mBinding.banner.getContext()));
            mBinding.banner.removeIndicator();
            mBinding.banner.setOnBannerListener((data, position) -> {
                ProductViewListItem item = (ProductViewListItem) data;
                StatManager.getInstance().logEvent("click", "to_top_goods", "mlbox_recomm_all_model", position, boxId, item.getTitle());
            });
            mBinding.banner.addOnPageChangeListener(new BoxDetailBannerListener(this));
            mBinding.banner.isAutoLoop(true);
            mBinding.banner.start();
            // The title is left unset when the product list is empty, since index 0 has no element.
            if (currentIndex < productList.size()) {
                mBinding.tvProductTitle.setText(productList.get(currentIndex).getTitle());
            }
            items.addAll(boxDetail.getProductList());
            adapter.setDataList(items);
            bindProductLabels(boxDetail.getProductLabelList());
            updateCouponViews();
        };
        viewModel.getBoxDetail().observe(this, boxDetailObserver);
        MessageBus.get().channel("login_success").observe(this, messageBean -> {
            loggedIn = true;
        });
        MessageBus.get().channel("logout_success").observe(this, messageBean -> {
            loggedIn = false;
        });
        loggedIn = AccountManager.getInstance().isLoggedIn();
    }

    private void initRecyclerView() {
        // Two-column grid; the decoration gives each cell the cpt_9dp size (held in top) as bottom
        // spacing, splits the cpt_6dp size (held in bottom) between the two columns, and puts
        // dimen_8dp on the outer edge.
        mBinding.rvProducts.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.rvProducts.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                if (position < itemCount) {
                    int leftRight8 = parent.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
                    int bottom = parent.getContext().getResources().getDimensionPixelSize(R.dimen.cpt_6dp);
                    int top = parent.getContext().getResources().getDimensionPixelSize(R.dimen.cpt_9dp);
                    outRect.bottom = top;
                    // Even positions sit in the left column: if cpt_6dp resolves to 18px, each
                    // cell gives 9px on its inner side, leaving 18px between the columns.
                    if (position % 2 == 0) {
                        outRect.left = leftRight8;
                        outRect.right = bottom / 2;
                    } else {
                        outRect.left = bottom / 2;
                        outRect.right = leftRight8;
                    }
                }
            }
        });
        // areItemsTheSame relies on the items' equals, and areContentsTheSame always returns
        // false, so every matched row is rebound on each list update.
        adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.MultiTypeItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.MultiTypeItem oldItem, @NonNull MultiTypeAsyncAdapter.MultiTypeItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.MultiTypeItem oldItem, @NonNull MultiTypeAsyncAdapter.MultiTypeItem newItem) {
                return false;
            }
        });
        mBinding.rvProducts.setHasFixedSize(false);
        mBinding.rvProducts.setNestedScrollingEnabled(false);
        mBinding.rvProducts.setAdapter(adapter);
    }

    private void bindClickListeners() {
        mBinding.ivBack.setOnClickListener(v -> {
            trackClick("to_back_btn");
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mBinding.btnOneShot.setOnClickListener(v -> {
            onShotClick(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mBinding.btnFiveShot.setOnClickListener(v -> {
            onShotClick(5);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Arrow taps stop auto-looping first so the banner does not move on by itself, then step
        // one page; the logged position is 0 for left and 1 for right.
        mBinding.ivArrowLeft.setOnClickListener(v -> {
            mBinding.banner.isAutoLoop(false);
            mBinding.banner.setCurrentItem(mBinding.banner.getCurrentItem() - 1);
            StatManager.getInstance().logEvent("click", "to_arrow ", "mlbox_recomm_all_model", 0, null, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mBinding.ivArrowRight.setOnClickListener(v -> {
            mBinding.banner.isAutoLoop(false);
            mBinding.banner.setCurrentItem(mBinding.banner.getCurrentItem() + 1);
            StatManager.getInstance().logEvent("click", "to_arrow ", "mlbox_recomm_all_model", 1, null, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, since the extras it fills are read by later steps such as
        // loadBoxDetail.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setTranslate(this, true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_box_detail);
        viewModel = obtainViewModel(this);
        mBinding.setViewModel(viewModel);
        bindNoDataView(mBinding.noDataView, 2, () -> loadBoxDetail());
        bindClickListeners();
        // The grid adapter is created before observeData registers the observer that fills it, and
        // the load starts last, once that observer is in place.
        initRecyclerView();
        observeData();
        loadBoxDetail();
    }
}
