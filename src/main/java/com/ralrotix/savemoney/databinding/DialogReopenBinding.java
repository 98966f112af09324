/*
 * Declares the typed views of dialog_reopen (close and item icons, the item title, and confirm and
 * cancel buttons) and the item variable, plus the static inflate and bind entry points. Creation
 * goes through ViewDataBinding with the default component, and the concrete subclass implements
 * setItem. That subclass binds the icon and title from the stored item on each pass. The close,
 * confirm and cancel views carry no bound data and are left to the caller to wire.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.bean.BoxOrderBean;

/**
 * Base binding for dialog_reopen. Shows the item that a reopen card would replace.
 */
public abstract class DialogReopenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView cancelButton;

    /**
     * Holds the item last passed to setItem and is null before that. getItem returns it unchanged.
     */
    @Bindable
    protected BoxOrderBean.ItemListBean mItem;

    /**
     * The concrete subclass passes 0 for _localFieldCount. Each view is stored once in a final
     * field.
     */
    protected DialogReopenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, ImageView itemIcon, TextView itemTitle, TextView confirmButton, TextView cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.itemIcon = itemIcon;
        this.itemTitle = itemTitle;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public abstract void setItem(@Nullable BoxOrderBean.ItemListBean item);

    @Nullable
    public BoxOrderBean.ItemListBean getItem() {
        return mItem;
    }

    @NonNull
    public static DialogReopenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReopenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_reopen by id. attachToRoot decides whether the view is added to root or
        // only takes its layout params.
        return ViewDataBinding.<DialogReopenBinding>inflateInternal(inflater, R.layout.dialog_reopen, root, attachToRoot, component);
    }

    @NonNull
    public static DialogReopenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the dialog can place the returned root itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogReopenBinding bind(@NonNull View view) {
        // The cast holds only if view is the root of a dialog_reopen inflation.
        return (DialogReopenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_reopen);
    }
}
