/*
 * Makes the root ImageView of a banner item clickable and hands each click, with the current
 * IconInnerItem, to that item's listener. With no id table, mapBindings fills only slot 0, the
 * root image. invalidateAll sets bit 0x2, which makes executeBindings attach the click listener.
 * setIconItem sets only bit 0x1, which executeBindings ignores, so swapping the item changes no
 * view. Instead the click handler reads iconItem when the click happens.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BannerInnerItemBindingImpl extends BannerInnerItemBinding implements com.ralrotix.savemoney.binding.callback.BindingClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public BannerInnerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 1: the root at slot 0 is the only view to collect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BannerInnerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.ralrotix.savemoney.binding.callback.BindingClickListener(this, 1);
        // mCallback6 is built with id 1, which onItemClick never inspects because there is only
        // one click target. invalidateAll runs after it exists so the first pass attaches a
        // non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id used for iconItem, the same value setIconItem passes to
        // notifyPropertyChanged. Other ids report false.
        if (2 == variableId) {
            setIconItem((com.ralrotix.savemoney.my.bean.IconInnerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconItem(@Nullable com.ralrotix.savemoney.my.bean.IconInnerItem IconItem) {
        this.iconItem = IconItem;
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2, set by invalidateAll, attaches the listener. After construction the flags
        // are 0x2, so the first pass attaches it; after setIconItem alone they are 0x1 and nothing
        // happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int id, android.view.View callbackView) {
        // Reads iconItem once into a local. A click is dropped when the item is null or its
        // getListener() returns null. Otherwise the listener receives the same item that was read.
        com.ralrotix.savemoney.my.bean.IconInnerItem iconItem = this.iconItem;
        com.ralrotix.savemoney.my.listener.ItemClickListener iconItemGetListener = null;
        boolean iconItemNotNull = false;
        boolean listenerIsNullYesOrNo = false;

        iconItemNotNull = (iconItem != null) ? true : false;
        if (iconItemNotNull) {
            // get listener from model

            iconItemGetListener = iconItem.getListener();


            listenerIsNullYesOrNo = (iconItemGetListener == null) ? false : true;
            if (listenerIsNullYesOrNo) {
                // call model method
                iconItemGetListener.onItemClick(iconItem);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iconItem
        flag 1 (0x2L): null
    flag mapping end*/
}
