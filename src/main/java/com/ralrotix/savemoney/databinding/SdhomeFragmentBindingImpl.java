/*
 * Binds the home fragment layout. The static tables tell mapBindings which slot of a 37-entry
 * array each id-tagged view goes into: slot 0 is the root FrameLayout and slot 2 is the included
 * top layout. The private constructor passes those slots to the superclass as typed view
 * references. The only data passed through is the view model, which is forwarded into the included
 * top layout binding; no view of this layout itself is written from data. State is a single
 * dirty-flag word guarded by synchronizing on this: setters and invalidateAll set bits, and
 * executeBindings takes and clears them in one locked step before acting.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SdhomeFragmentBindingImpl extends SdhomeFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 37 matches the array length passed to mapBindings, covering slots 0 through 36.
        // The include entry says that under view slot 0 the layout sdh_white_top_layout is bound
        // into slot 2 as its own binding object.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, 
            new String[] {"sdh_white_top_layout"},
            new int[] {2},
            new int[] {com.ralrotix.savemoney.R.layout.sdh_white_top_layout});
        // Each put maps a view id to the slot where mapBindings stores that view; slots 0 and 2
        // are missing here because the root tag and the include entry fill them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.activate_guide_root, 1);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.home_refresh_bg, 3);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.swipe_layout, 4);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.two_level_header, 5);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.second_floor_content, 6);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.second_floor_iv, 7);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.second_floor_lottie_view, 8);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.home_class_header, 9);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.sdh_coolt, 10);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.app_bar, 11);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.toolbar, 12);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.home_search_pic_ft, 13);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.home_search_pic, 14);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.home_lottie_view, 15);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.home_search_float, 16);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.home_search_top_rt, 17);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.iv_search, 18);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.search_flipper, 19);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.tv_search, 20);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.home_Search_tab_rt, 21);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.tab_layout, 22);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.iv_category, 23);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.view_pager, 24);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.swipe_load_more_footer, 25);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.no_data_view, 26);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.ll_category, 27);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.view_mark, 28);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.rl_all_category, 29);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.tv_category, 30);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.iv_close, 31);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.recycle_view_category, 32);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.sdh_home_back_top_lt, 33);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.sdh_home_back_top, 34);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.sdh_home_float, 35);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.sdh_home_float_cart, 36);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * Walks the view tree rooted at root into a 37-slot array first, then hands that array to the
     * private constructor.
     */
    public SdhomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private SdhomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, id 0, which onFieldChange treats as
        // the included top layout. The argument order must follow the superclass constructor, so
        // each slot index must stay paired with its view type or the cast fails during
        // construction.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.ralrotix.base.widge.refresh.ClassicsHeader) bindings[9]
            , (com.ralrotix.base.widge.ResizaBaseLottieView) bindings[15]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.ralrotix.base.widge.ResizaBaseImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.ralrotix.base.widge.NoDataView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (com.ralrotix.savemoney.databinding.SdhWhiteTopLayoutBinding) bindings[2]
            , (com.ralrotix.savemoney.home.view.TbMarqueeView) bindings[19]
            , (android.widget.FrameLayout) bindings[6]
            , (com.ralrotix.base.widge.AlignBottomImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.ralrotix.web.view.CustomSmartRefreshLayout) bindings[4]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[25]
            , (com.ralrotix.base.widge.tablayout.TabLayout) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (com.scwang.smart.refresh.header.TwoLevelHeader) bindings[5]
            , (android.view.View) bindings[28]
            , (com.ralrotix.base.widge.SdhViewPager) bindings[24]
            );
        // Clearing the root tag removes the marker used during mapping, and setRootTag then links
        // root back to this binding. invalidateAll runs last so the first bind happens only after
        // every field is assigned.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones starting value with just the
                // invalidate bit 0x4. The 0x6 mask in executeBindings still catches that bit, so
                // the view model is pushed into the top layout on the next pass.
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own dirty state, so it is invalidated explicitly; otherwise a full
        // refresh would leave its views stale.
        topLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding's flags or the included binding has anything
        // outstanding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 2 is the view model. Any other id returns false so the caller knows the
        // variable does not belong to this layout, and a value of the wrong type makes the cast
        // throw ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.ralrotix.savemoney.home.SDHHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralrotix.savemoney.home.SDHHomeViewModel ViewModel) {
        // Stores the reference, marks bit 0x2, notifies property 2 and schedules a rebind; a null
        // model is accepted and later forwarded to the include as null.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layout observes lifecycle-aware data with the same owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        topLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top layout binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((com.ralrotix.savemoney.databinding.SdhWhiteTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(com.ralrotix.savemoney.databinding.SdhWhiteTopLayoutBinding TopLayout, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true, which asks for a rebind; other ids leave
        // the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked block means changes that arrive while
        // bindings run set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotix.savemoney.home.SDHHomeViewModel viewModel = this.viewModel;
        // The mask 0x6 covers the view model bit and the invalidate bit. For example, after
        // setViewModel the flags are 0x2, and 0x2 & 0x6 = 0x2, so the model is forwarded. If only
        // 0x1 is set, 0x1 & 0x6 = 0 and the setter is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            topLayout.setViewModel(viewModel);
        }
        // Sits outside the flag check, so the included layout applies its own pending bindings on
        // every pass of this one.
        executeBindingsOn(topLayout);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
