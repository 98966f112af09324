/*
 * Concrete grid-cell binding that batches item changes through two dirty bits. setItem stores the
 * item, sets 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings clears the
 * bits under the lock, then sets the icon, title, mark text and mark visibility, and installs a
 * click listener on the LinearLayout root. Every view is rewritten on each pass, so the cell
 * reflects the item even after being reused for another one.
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
 * Slot 0 is the root; slots 1 to 3 are the views found by id, in layout order.
 */
public class FragmentSelectgridListItemBindingImpl extends FragmentSelectgridListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        // The ids fill slots 1 to 3 in the same order that the constructor passes them to the base
        // class.
        sViewsWithIds.put(R.id.mark_title, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at all ones; the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelectgridListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: the root plus the icon, title and mark views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSelectgridListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's mapping tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to 0x2, which the 0x3 mask in executeBindings always accepts.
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
        // Only id 2, the id that setItem notifies, is handled; others return false, and a value of
        // the wrong type throws a ClassCastException.
        if (2 == variableId) {
            setItem((com.ralrotix.savemoney.home.bean.SelectGridInnerItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.home.bean.SelectGridInnerItem item) {
        this.mItem = item;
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
        final com.ralrotix.savemoney.home.bean.SelectGridInnerItem item = mItem;
        // Either bit triggers the pass: 0x2 after construction, or 0x1 after setItem. When the
        // item is null, the icon, texts and listener keep their previous values.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            com.ralrotix.base.widge.ImageBindingAdapters.bindImageUrl(this.icon, item.getImgUrl());
            this.title.setText(item.getTitle());
            this.markTitle.setText(item.getMarkTitle());
            // TextUtils.isEmpty is true for both null and "", so a missing mark collapses the
            // label with GONE instead of leaving blank space.
            this.markTitle.setVisibility(android.text.TextUtils.isEmpty(item.getMarkTitle()) ? View.GONE : View.VISIBLE);
            // The listener is looked up on each tap, so one attached to the item later still
            // fires; a null listener makes the tap do nothing.
            this.mboundView0.setOnClickListener(v -> {
                if (item.getListener() != null) {
                    item.getListener().onItemClick(item);
                }
            });
        }
    }
}
