/*
 * Declares the typed views and the single item variable for one coupon row in
 * dialog_coupon_item_layout, plus the static entry points that create the binding. inflate and
 * bind both go through ViewDataBinding with the default DataBindingComponent, and the concrete
 * subclass fills the four text fields and implements setItem. getItem only returns mItem. A caller
 * sets the item after inflation, and the row shows it on the next binding pass.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.bean.CouponBean;

/**
 * Base binding for dialog_coupon_item_layout. One coupon to receive: amount, title, rule and its take / use button.
 */
public abstract class DialogCouponItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView action;

    /**
     * Holds the value last passed to setItem and is null until then. getItem hands it back
     * unchanged.
     */
    @Bindable
    protected CouponBean.CouponListBean.CouponViewListItem mItem;

    /**
     * _localFieldCount is the number of observable fields the binding watches. The concrete
     * subclass passes 0, and each view is stored once in a final field.
     */
    protected DialogCouponItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amount, TextView title, TextView content, TextView action) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.title = title;
        this.content = content;
        this.action = action;
    }

    public abstract void setItem(@Nullable CouponBean.CouponListBean.CouponViewListItem item);

    @Nullable
    public CouponBean.CouponListBean.CouponViewListItem getItem() {
        return mItem;
    }

    @NonNull
    public static DialogCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this is the usual way to build a row inside an adapter's
        // parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns the binding built for it.
        // attachToRoot decides whether the new view is added to root or only takes root's layout
        // params.
        return ViewDataBinding.<DialogCouponItemLayoutBinding>inflateInternal(inflater, R.layout.dialog_coupon_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view gets no container layout params and is not attached anywhere.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCouponItemLayoutBinding bind(@NonNull View view) {
        // The cast holds only when view is the root of a dialog_coupon_item_layout inflation,
        // since the lookup is keyed by that layout id.
        return (DialogCouponItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_coupon_item_layout);
    }
}
