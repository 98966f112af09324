/*
 * Concrete binding for my_fragment: it finds 24 views once, hands them to MyFragmentBinding, and
 * wires a single click listener on ivTopAction. That listener calls toggleEyes on the current
 * MyViewModel. Change tracking uses two bits in mDirtyFlags, both guarded by the binding's lock:
 * 0x1 when the view model is set and 0x2 for a full invalidation. executeBindings acts only on
 * 0x2, so setting the view model changes nothing on screen by itself. The model is read at tap
 * time instead.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.callback.ItemClickListener;
import com.ralrotix.savemoney.my.MyViewModel;

public class MyFragmentBindingImpl extends MyFragmentBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns each view found by id a slot from 2 to 24. Slot 0 is the root and slot 1 is
        // ivTopAction, found by its binding tag, which gives the 25 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 2);
        sViewsWithIds.put(R.id.rl_red_packet, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.avatar_shadow, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_phone_number, 7);
        sViewsWithIds.put(R.id.iv_account_info, 8);
        sViewsWithIds.put(R.id.iv_wallet, 9);
        sViewsWithIds.put(R.id.tv_magic, 10);
        sViewsWithIds.put(R.id.iv_maginpic, 11);
        sViewsWithIds.put(R.id.tv_magic_value, 12);
        sViewsWithIds.put(R.id.tv_magic_detail, 13);
        sViewsWithIds.put(R.id.ll_info, 14);
        sViewsWithIds.put(R.id.tv_account_preview, 15);
        sViewsWithIds.put(R.id.ll_wait_to_get_up, 16);
        sViewsWithIds.put(R.id.tv_get_up, 17);
        sViewsWithIds.put(R.id.ll_balance, 18);
        sViewsWithIds.put(R.id.tv_balance, 19);
        sViewsWithIds.put(R.id.ll_magic_coin, 20);
        sViewsWithIds.put(R.id.tv_magic_coin, 21);
        sViewsWithIds.put(R.id.swipe_layout, 22);
        sViewsWithIds.put(R.id.my_recycler_view, 23);
        sViewsWithIds.put(R.id.no_data_view, 24);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public MyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the views once and passes them, by slot, to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludedLayouts, sViewsWithIds));
    }
    private MyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match MyFragmentBinding's parameter list. For example, slot 3,
        // the rl_red_packet view, becomes appBarLayout, and slot 1 becomes ivTopAction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.ralrotix.base.widge.NoDataView) bindings[24]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (com.ruffian.library.widget.RTextView) bindings[13]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tag on ivTopAction and on the root; setRootTag then records this
        // binding on the root view.
        this.ivTopAction.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        // Starts with bit 0x2, so the first pass attaches the click listener. The field's all-ones
        // starting value is overwritten here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning drops a pending 0x1. Nothing is lost, because executeBindings never
                // tests that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either bit is set, even though a pass for 0x1 alone does no view work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and other ids return false. A value that is not a
        // MyViewModel for id 5 throws ClassCastException at the cast.
        if (5 == variableId) {
            setViewModel((com.ralrotix.savemoney.my.MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyViewModel ViewModel) {
        // Stored in the field that getViewModel returns and that onItemClick reads.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 5 hear of the change before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reached through mCallback, which was built with id 1. Position and view are not read, so
     * every call toggles.
     */
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // viewModel
        com.ralrotix.savemoney.my.MyViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A tap before setViewModel, or after the model was set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.toggleEyes();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so bits set during this pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x2 == 0, so the pass
        // ends with no view work. Only construction or invalidateAll gets past this test.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivTopAction.setOnClickListener(mCallback);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
