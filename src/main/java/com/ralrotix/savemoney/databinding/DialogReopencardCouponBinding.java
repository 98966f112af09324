/*
 * Declares the typed views of dialog_reopencard_coupon, a close image and a RecyclerView, and the
 * static inflate and bind entry points. No data variable exists, so the list content and close
 * handling are set by the caller through these fields. Creation goes through ViewDataBinding with
 * the default component, which builds the concrete subclass.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrotix.savemoney.R;

/**
 * Base binding for dialog_reopencard_coupon. List of reopen cards to receive.
 */
public abstract class DialogReopencardCouponBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The concrete subclass passes 0 for _localFieldCount, and both views are stored in final
     * fields.
     */
    protected DialogReopencardCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DialogReopencardCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and is the usual entry point for inflating the dialog
        // content.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReopencardCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_reopencard_coupon by id. attachToRoot decides whether the view is added
        // to root or only takes its layout params.
        return ViewDataBinding.<DialogReopencardCouponBinding>inflateInternal(inflater, R.layout.dialog_reopencard_coupon, root, attachToRoot, component);
    }

    @NonNull
    public static DialogReopencardCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the view is neither attached nor given container layout params.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogReopencardCouponBinding bind(@NonNull View view) {
        // The cast holds only if view is the root of a dialog_reopencard_coupon inflation.
        return (DialogReopencardCouponBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_reopencard_coupon);
    }
}
