/*
 * Binds a MainWebViewItem to the web container by passing its url, parent and view pool to
 * ViewBindingAdapters.bindActionUrl. The item is kept in a private field that setVariable sets
 * directly, with no setter and no property-change event. Dirty bit 0x1 marks a new item and 0x2 a
 * full invalidation. Both paths only request a rebind, and executeBindings applies it.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

public class MainWebviewItemBindingImpl extends MainWebviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.web_container, 1);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public MainWebviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MainWebviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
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

    @Nullable
    private com.ralrotix.savemoney.home.bean.MainWebViewItem mItem;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            // Stored without notifyPropertyChanged, so observers of this binding are not told the
            // item changed. A value of the wrong type throws ClassCastException here.
            mItem = (com.ralrotix.savemoney.home.bean.MainWebViewItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
            return true;
        }
        return false;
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
            // Taken and cleared in one locked step, so a later setVariable sets a fresh bit
            // instead of being wiped by this pass.
            mDirtyFlags = 0;
        }
        com.ralrotix.savemoney.home.bean.MainWebViewItem item = mItem;
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // Skipped when the item is null, so clearing the variable leaves the container as it
            // was last bound.
            com.ralrotix.savemoney.home.adapter.ViewBindingAdapters.bindActionUrl(this.webContainer, item.getUrl(), item.getParent(), item.getViewPool());
        }
    }

    /**
     * Instance initializers run before the rest of the constructor body. This all-ones start is
     * therefore replaced by invalidateAll's 0x2 before any bind, and its place at the end of the
     * class does not change that.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
