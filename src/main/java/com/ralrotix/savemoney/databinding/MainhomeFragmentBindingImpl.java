/*
 * Maps the seven id'd views of mainhome_fragment into the base binding's fields and tracks a
 * MainHomeViewModel in dirty flags. The private constructor casts each mapped slot to its field
 * type in order. setViewModel stores the model, sets bit 0x1, notifies id 2 and requests a rebind,
 * while invalidateAll sets 0x2. executeBindings only consumes the flags, so no view is written
 * from the model.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

/**
 * Slot 0 is the root (RelativeLayout); slots 1 to 7 are the views found by id, in layout order.
 */
public class MainhomeFragmentBindingImpl extends MainhomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number must agree with both the array size 8 given to mapBindings and the
        // index the constructor reads. Renumbering one without the others puts a view in the wrong
        // field or fails its cast.
        sViewsWithIds.put(R.id.header_background, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.tab_container, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.video_entrance, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.empty, 7);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits are set at first, and the constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    public MainhomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MainhomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameter list, and here that runs
        // slots 1 to 7 in sequence.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.ralrotix.base.widge.tablayout.TabLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.ralrotix.base.widge.SdhViewPager) bindings[6]
            , (com.ralrotix.base.widge.NoDataView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the scheduled bind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 2 returns false, telling the caller this binding has no such variable.
        if (2 == variableId) {
            setViewModel((com.ralrotix.savemoney.home.MainHomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.ralrotix.savemoney.home.MainHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the only effect, and it makes hasPendingBindings return false
            // after the pass.
            mDirtyFlags = 0;
        }
    }
}
