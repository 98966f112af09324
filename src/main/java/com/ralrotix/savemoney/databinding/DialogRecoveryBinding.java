/*
 * Declares the typed views of dialog_recovery (a close image, count and amount texts, a
 * RecyclerView and a confirm button) and the static inflate and bind entry points. No data
 * variable is declared, so everything shown is set by the caller through these public fields after
 * inflation. Creation goes through ViewDataBinding with the default component, which builds the
 * concrete subclass.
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
 * Base binding for dialog_recovery. Items to recycle with their count and amount.
 */
public abstract class DialogRecoveryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView confirmButton;

    /**
     * The concrete subclass passes 0 for _localFieldCount because nothing observable is watched.
     * The five views are kept in final public fields.
     */
    protected DialogRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, TextView countText, RecyclerView recyclerView, TextView amountText, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.amountText = amountText;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static DialogRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this is the usual entry point for inflating the dialog
        // content.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_recovery by id. attachToRoot decides whether the new view is added to
        // root or only takes its layout params.
        return ViewDataBinding.<DialogRecoveryBinding>inflateInternal(inflater, R.layout.dialog_recovery, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the view is neither attached nor given container layout params.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRecoveryBinding bind(@NonNull View view) {
        // The cast holds only if view is the root of a dialog_recovery inflation.
        return (DialogRecoveryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_recovery);
    }
}
