/*
 * Fills the base binding's topBackground from slot 1 of the mapped views and tracks an
 * SDHHomeViewModel with dirty flags. setViewModel sets 0x1 and invalidateAll sets 0x2, and each
 * requests a rebind. executeBindings only resets the flags, so this class never passes the view
 * model to the ImageView.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

public class SdhWhiteTopLayoutBindingImpl extends SdhWhiteTopLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // mapBindings is told 2 slots, which covers this ImageView and the FrameLayout root at 0.
        sViewsWithIds.put(R.id.top_background, 1);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public SdhWhiteTopLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SdhWhiteTopLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // This binding answers to variable id 5, so passing id 2 returns false here.
        if (5 == variableId) {
            setViewModel((com.ralrotix.savemoney.home.SDHHomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.ralrotix.savemoney.home.SDHHomeViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 5 for the change event, matching setVariable.
        notifyPropertyChanged(5);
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
            // Only the flags are reset, and no view is touched.
            mDirtyFlags = 0;
        }
    }

    /**
     * Initializers run before the constructor body, so invalidateAll's 0x2 replaces this all-ones
     * value before any bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
