/*
 * Concrete binding for recommend_fragment: it finds 24 views and passes them to
 * RecommendFragmentBinding. On its first pass, it gives six tappable views a click scale of 0.9
 * through ViewBindingAdapters.bindClickScale. Only a full invalidation, bit 0x2 in mDirtyFlags,
 * triggers that work. No other bit is ever set, because setViewModel just stores the model without
 * flagging a change or requesting a rebind. The view model is therefore not reflected in any view
 * by this binding.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.box.RecommendViewModel;

public class RecommendFragmentBindingImpl extends RecommendFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 23 are the views found by id. Slot 0 is the root and slots 1 to 6 are tagged
        // views, which gives the 24 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.lottieView, 9);
        sViewsWithIds.put(R.id.left, 10);
        sViewsWithIds.put(R.id.right, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.tv_couponNum, 13);
        sViewsWithIds.put(R.id.tv_reopenNum, 14);
        sViewsWithIds.put(R.id.bg_open, 15);
        sViewsWithIds.put(R.id.tv_oneCouponSpan, 16);
        sViewsWithIds.put(R.id.tv_oneDiscount, 17);
        sViewsWithIds.put(R.id.tv_fiveCouponSpan, 18);
        sViewsWithIds.put(R.id.tv_fiveDiscount, 19);
        sViewsWithIds.put(R.id.tv_price, 20);
        sViewsWithIds.put(R.id.remind, 21);
        sViewsWithIds.put(R.id.box_rate, 22);
        sViewsWithIds.put(R.id.no_data_view, 23);
    }

    public RecommendFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the views once and hands them, by slot, to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludedLayouts, sViewsWithIds));
    }
    private RecommendFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tagged slots map as follows: 1 minimumEntry, 2 tryPlayEntry, 3 couponEntry, 4 reopenCardEntry,
        // 5 fiveShotButton, 6 oneShotButton.
        super(bindingComponent, root, 0
            , (com.ralrotix.savemoney.widget.SdhBannerView) bindings[8]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.ralrotix.base.widge.NoDataView) bindings[23]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (com.ruffian.library.widget.RTextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (com.ruffian.library.widget.RTextView) bindings[14]
            );
        // Clears the binding tags on the six tagged views and on the root; setRootTag then records
        // this binding on the root.
        this.tryPlayEntry.setTag(null);
        this.couponEntry.setTag(null);
        this.minimumEntry.setTag(null);
        this.reopenCardEntry.setTag(null);
        this.rootLayout.setTag(null);
        this.oneShotButton.setTag(null);
        this.fiveShotButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and asks for a rebind, which applies the click scales. The all-ones
        // starting flag value is replaced here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning is enough, since 0x2 is the only bit this binding ever sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means the click-scale pass has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and other ids return false. A value of another type for
        // id 2 fails the cast with a ClassCastException.
        if (2 == variableId) {
            setViewModel((com.ralrotix.savemoney.home.box.RecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecommendViewModel ViewModel) {
        // No dirty bit, notifyPropertyChanged or rebind follows, so observers of the binding are
        // not told. executeBindings has nothing that depends on the model anyway.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the local field count passed to the base class is
        // 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so an invalidateAll that runs during
            // this pass causes one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: construction leaves the flags at 0x2, and 0x2 & 0x2 != 0, so all six calls run.
        // A later pass with flags of 0 skips them.
        if ((dirtyFlags & 0x2L) != 0) {

              // Each call receives its view and 0.9 as a float, the same value for all six views.
              com.ralrotix.savemoney.home.adapter.ViewBindingAdapters.bindClickScale(this.tryPlayEntry, (float) 0.9);
              com.ralrotix.savemoney.home.adapter.ViewBindingAdapters.bindClickScale(this.couponEntry, (float) 0.9);
              com.ralrotix.savemoney.home.adapter.ViewBindingAdapters.bindClickScale(this.minimumEntry, (float) 0.9);
              com.ralrotix.savemoney.home.adapter.ViewBindingAdapters.bindClickScale(this.reopenCardEntry, (float) 0.9);
              com.ralrotix.savemoney.home.adapter.ViewBindingAdapters.bindClickScale(this.oneShotButton, (float) 0.9);
              com.ralrotix.savemoney.home.adapter.ViewBindingAdapters.bindClickScale(this.fiveShotButton, (float) 0.9);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
