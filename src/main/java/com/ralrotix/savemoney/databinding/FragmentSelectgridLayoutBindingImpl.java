/*
 * Concrete grid binding that records pending work as dirty bits and applies it in one pass.
 * setItem stores the item, sets 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings clears the flags under the lock and passes the item to the scroll adapter
 * binding for the grid. The flags field sits at the end of the class but is initialised before the
 * constructor body runs.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

public class FragmentSelectgridLayoutBindingImpl extends FragmentSelectgridLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the grid view's id to slot 1.
        sViewsWithIds.put(R.id.select_grid, 1);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentSelectgridLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: slot 0 is the FrameLayout root and slot 1 is the grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentSelectgridLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralrotix.savemoney.widget.ScrollGridView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapped; setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 0x2 instead of ORing, yet that bit alone is enough for a full
            // rebind.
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
        // Id 2 matches the id that setItem notifies; other ids return false, and a value of the
        // wrong type fails the cast.
        if (2 == variableId) {
            setItem((com.ralrotix.savemoney.home.bean.SelectGridItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.home.bean.SelectGridItem value) {
        this.mItem = value;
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
            mDirtyFlags = 0;
        }
        com.ralrotix.savemoney.home.bean.SelectGridItem item = mItem;
        // Unlike the list-based rows, the adapter receives the item itself. With a null item
        // nothing is bound, and the flags are cleared anyway.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            com.ralrotix.savemoney.classification.adapter.ClassificationBindingAdapters.bindScrollAdapter(this.selectGrid, item);
        }
    }

    /**
     * Like every instance initializer, this is set after the superclass constructor returns and
     * before the constructor body runs, so invalidateAll in the body still replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
