/*
 * Holds the views of the coupon dialog: a banner, a close button, the coupon list and a take-all
 * button. It also offers inflate and bind for dialog_coupon. It declares no bindable variable, so
 * callers fill the list and attach click handlers to these views themselves.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrotix.savemoney.R;

/**
 * Base binding for dialog_coupon. Coupon list with its banner, close and take-all buttons.
 */
public abstract class DialogCouponBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView ivClose;

    /**
     * Only the view is held here; the caller must set an adapter and layout manager before the
     * coupons show.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView btnTakeAll;

    /**
     * The subclass passes the views in layout order after casting them out of its slot array.
     */
    protected DialogCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBanner, ImageView ivClose, RecyclerView recyclerView, TextView btnTakeAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = ivBanner;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.btnTakeAll = btnTakeAll;
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both short overloads pass the default binding component to the four-argument form, so
        // every inflate reaches inflateInternal with dialog_coupon.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCouponBinding>inflateInternal(inflater, R.layout.dialog_coupon, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the dialog's root view is not attached anywhere until the
        // caller attaches it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCouponBinding bind(@NonNull View view) {
        // Wraps a view already inflated from dialog_coupon instead of inflating a new one.
        return (DialogCouponBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_coupon);
    }
}
