/*
 * Binds a SelectFlashSaleInnerItem to one product row. setItem stores the item and sets a dirty
 * bit. On the next pass, executeBindings loads the goods picture and writes the title, sale price
 * and sold count. It also sets the struck price through bindStrikeText and makes the root
 * LinearLayout forward taps to the item's listener. State between calls is the item and the
 * dirty-flag word, which is read and cleared together under the lock.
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
 * Slot 0 is the root; slots 1 to 5 are the views found by id, in layout order.
 */
public class FragmentSelectFlashsaleListItemBindingImpl extends FragmentSelectFlashsaleListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sale_price, 3);
        sViewsWithIds.put(R.id.dis_price, 4);
        sViewsWithIds.put(R.id.sale_total, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set initially; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelectFlashsaleListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSelectFlashsaleListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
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
        // Id 2 is the one setItem announces; other ids return false.
        if (2 == variableId) {
            setItem((com.ralrotix.savemoney.home.bean.SelectFlashSaleInnerItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.home.bean.SelectFlashSaleInnerItem item) {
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
        final com.ralrotix.savemoney.home.bean.SelectFlashSaleInnerItem item = mItem;
        // Bits 0x1 (new item) and 0x2 (full invalidation) both trigger the same full rewrite. With
        // a null item the views keep their earlier content.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            com.ralrotix.base.widge.ImageBindingAdapters.bindGoodsImageUrl(this.goodsImage, item.getImgUrl());
            this.title.setText(item.getTitle());
            this.salePrice.setText(item.getSalePrice());
            com.ralrotix.savemoney.home.adapter.ViewBindingAdapters.bindStrikeText(this.disPrice, item.getDisPrice());
            this.saleTotal.setText(item.getSaleTotal());
            // The root takes the click, not a single child, so a tap anywhere on the row reports
            // this item. The listener is fetched at tap time, and a null one makes the tap do
            // nothing.
            this.mboundView0.setOnClickListener(v -> {
                if (item.getListener() != null) {
                    item.getListener().onItemClick(item);
                }
            });
        }
    }
}
