/*
 * Binds a SelectActivityItem to the activity block. setItem stores the item and flags it.
 * executeBindings later shows or hides the banner picture, loads its URL, wires its tap, and hands
 * the item and its listener to the TbActivityView adapter. The item and the dirty-flag word are
 * the shared state. The flags are swapped to zero under the lock, so a setItem arriving mid-pass
 * leaves its bit for the next pass.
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
 * Slot 0 is the root; slots 1 to 2 are the views found by id, in layout order.
 */
public class FragmentSelectActivityItemBindingImpl extends FragmentSelectActivityItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_image, 1);
        sViewsWithIds.put(R.id.tb_activity, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at start. Bit 0x1 is a new item and bit 0x2 a full invalidation, and
     * executeBindings tests both with 0x3.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelectActivityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSelectActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ralrotix.savemoney.widget.TbActivityView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // The same id 2 that setItem reports through notifyPropertyChanged; any other id returns
        // false.
        if (2 == variableId) {
            setItem((com.ralrotix.savemoney.home.bean.SelectActivityItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.home.bean.SelectActivityItem item) {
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
        final com.ralrotix.savemoney.home.bean.SelectActivityItem item = mItem;
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            final com.ralrotix.base.bean.SdhBaseItem banner = item.getBanner();
            // A banner object whose image URL is empty is treated exactly like a missing banner:
            // the picture is hidden.
            boolean noBanner = banner == null || android.text.TextUtils.isEmpty(banner.getImgurl());
            this.bannerImage.setVisibility(noBanner ? View.GONE : View.VISIBLE);
            // With no banner the adapter still runs and receives null, so it is called once on
            // every pass with a non-null item.
            com.ralrotix.base.widge.ImageBindingAdapters.bindImageUrl(this.bannerImage, noBanner ? null : banner.getImgurl());
            // The listener is set to null when there is no banner, so a reused row that once had a
            // banner stops reporting it. The lambda reports the banner captured in this pass, not
            // the whole item.
            this.bannerImage.setOnClickListener(noBanner ? null : v -> {
                if (item.getListener() != null) {
                    item.getListener().onItemClick(banner);
                }
            });
            // Runs on every pass with a non-null item, whether or not a banner is shown.
            com.ralrotix.savemoney.home.adapter.ViewBindingAdapters.bindTbActivity(this.tbActivity, item, item.getListener());
        }
    }
}
