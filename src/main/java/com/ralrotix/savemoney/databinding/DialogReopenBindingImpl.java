/*
 * Implements the reopen dialog binding. The constructor maps the root and five views with ids from
 * a six-slot array and schedules the first pass. setItem or setVariable with id 4 stores the item
 * and marks bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears the flags under the
 * lock and, when either bit is set and an item is present, loads the item's icon through
 * ViewBindingAdapters.bindBoxUrl and writes its title.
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
 * Slot 0 is the root (LinearLayout); slots 1 to 5 are the views found by id, in layout order.
 */
public class DialogReopenBindingImpl extends DialogReopenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.item_icon, 2);
        sViewsWithIds.put(R.id.item_title, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogReopenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 covers the root in slot 0 plus the five ids in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogReopenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation has its own bit, 0x2, so it passes the 0x3 test without faking an
            // item change.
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
        // 4 is the variable id for item in this layout. Other ids return false, and a value of
        // another type under 4 fails the cast.
        if (4 == variableId) {
            setItem((com.ralrotix.savemoney.home.bean.BoxOrderBean.ItemListBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.home.bean.BoxOrderBean.ItemListBean item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 4 hear of the change immediately, but the icon and title wait for the
        // scheduled pass.
        notifyPropertyChanged(4);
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
        com.ralrotix.savemoney.home.bean.BoxOrderBean.ItemListBean item = mItem;
        // A null item skips both writes, so the icon and title keep what the last non-null item
        // set.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // The image is loaded through the shared adapter with the item's icon value instead of
            // being set directly on the ImageView.
            com.ralrotix.savemoney.home.adapter.ViewBindingAdapters.bindBoxUrl(this.itemIcon, item.getIcon());
            this.itemTitle.setText(item.getTitle());
        }
    }
}
