/*
 * Concrete banner-page binding that tracks pending work in two dirty bits and applies it in a
 * single pass. setItem stores the item, sets bit 0x1 and requests a rebind, while invalidateAll
 * resets the flags to 0x2. executeBindings takes the flags and clears them under the object's
 * lock, then loads the image and installs the click listener. The lock guards only mDirtyFlags, so
 * an item set while a rebind is pending is folded into that same pass.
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
 * Slot 0 is the root; slots 1 to 1 are the views found by id, in layout order.
 */
public class FragmentSelectbannerInnerLayoutBindingImpl extends FragmentSelectbannerInnerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Sends the image view's id to slot 1 of the array that mapBindings fills.
        sViewsWithIds.put(R.id.banner_image, 1);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any
     * rebind can run.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelectbannerInnerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for two slots: index 0 holds the FrameLayout root and index 1 holds the banner
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentSelectbannerInnerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once the views are mapped; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flags rather than ORing them, so a pending item bit is dropped, but 0x2
            // still forces a full pass.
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
        // Id 2 is the same id that setItem notifies. Any other id returns false so the caller can
        // route it elsewhere, and a value of the wrong type fails the cast with a
        // ClassCastException.
        if (2 == variableId) {
            setItem((com.ralrotix.savemoney.home.bean.SelectBannerInnerItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.home.bean.SelectBannerInnerItem item) {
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
        final com.ralrotix.savemoney.home.bean.SelectBannerInnerItem item = mItem;
        // Mask 0x3 covers both bits: after construction the flags are 0x2, and after setItem they
        // gain 0x1, so either case binds. With a null item nothing is written, the views keep
        // their last content, and the bits are still cleared.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            com.ralrotix.base.widge.ImageBindingAdapters.bindImageUrl(this.bannerImage, item.getImgUrl());
            // The listener looks up getListener on every tap, so a listener attached to the item
            // after binding is still used; if it is null, the tap does nothing.
            this.mboundView0.setOnClickListener(v -> {
                if (item.getListener() != null) {
                    item.getListener().onItemClick(item);
                }
            });
        }
    }
}
