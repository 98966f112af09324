/*
 * Implements the coupon row binding. It captures the root and four text views from the inflated
 * tree and stores the item through setItem or setVariable. On each binding pass it writes the
 * amount, title, rule text and action label from that item and routes the action click to the
 * item's listener. Bit 0x1 marks an item change and bit 0x2 a full invalidation. executeBindings
 * acts when either bit is set and an item is present.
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
 * Slot 0 is the root (LinearLayout); slots 1 to 4 are the views found by id, in layout order.
 */
public class DialogCouponItemLayoutBindingImpl extends DialogCouponItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_amount, 1);
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.item_content, 3);
        sViewsWithIds.put(R.id.item_action, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogCouponItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 covers the root in slot 0 plus the four ids mapped into slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogCouponItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit. It is kept apart from setItem's 0x1, and both pass
            // the 0x3 test in executeBindings.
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
        // 2 is the variable id this layout binds to item. Any other id returns false and stores
        // nothing, and a value of another type under id 2 fails the cast.
        if (2 == variableId) {
            setItem((com.ralrotix.savemoney.home.bean.CouponBean.CouponListBean.CouponViewListItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.home.bean.CouponBean.CouponListBean.CouponViewListItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 2 hear of the change at once, but the views only change when the
        // scheduled executeBindings runs.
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
        com.ralrotix.savemoney.home.bean.CouponBean.CouponListBean.CouponViewListItem item = mItem;
        // Either a new item (0x1) or a full invalidation (0x2) passes the 0x3 mask. With a null
        // item nothing is written, so the views keep whatever the last non-null item set.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // The result is ￥ followed by whatever AmountUtils.changeF2Y returns for the item's
            // amount.
            this.amount.setText(String.format("￥%s", com.ralrotix.base.utils.AmountUtils.changeF2Y(item.getAmount())));
            this.title.setText(item.getTitle());
            this.content.setText(item.getContent());
            // A coupon with claims left is taken, one at its limit leads to its box.
            this.action.setText(item.getCount() < item.getReceiveLimit() ? "领取" : "去使用");
            // For the label set just above, count 0 with receiveLimit 1 gives 领取 and count 1 gives
            // 去使用. The listener is replaced on every pass and calls back with the item captured in
            // that pass. getListener is read at click time, so a click does nothing while it
            // returns null.
            this.action.setOnClickListener(v -> {
                if (item.getListener() != null) {
                    item.getListener().onItemClick(item);
                }
            });
        }
    }
}
