/*
 * Declares the typed views of a reopen card row in dialog_reopencard_item_layout (an icon, title,
 * rule text and action text) and the item variable, plus the static inflate and bind entry points.
 * Creation goes through ViewDataBinding with the default component, which builds the concrete
 * subclass for this layout. A caller, usually a list adapter, inflates the row, then sets the item
 * through setItem, and the row shows it on the next binding pass.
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
import com.ralrotix.savemoney.home.bean.ReopenCardBean;

/**
 * Base binding for dialog_reopencard_item_layout. One reopen card to receive: icon, title, rule and its take / use button.
 */
public abstract class DialogReopencardItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView action;

    /**
     * Holds the value last stored for the row and is null until one is set. getItem returns it as
     * is.
     */
    @Bindable
    protected ReopenCardBean.ReopenCardListItem mItem;

    /**
     * _localFieldCount is the number of observable fields the binding watches. Each view is kept
     * in a final public field.
     */
    protected DialogReopencardItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title, TextView content, TextView action) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.action = action;
    }

    /**
     * getItem returns mItem, so it reflects setItem only where the implementation writes mItem.
     */
    public abstract void setItem(@Nullable ReopenCardBean.ReopenCardListItem item);

    @Nullable
    public ReopenCardBean.ReopenCardListItem getItem() {
        return mItem;
    }

    @NonNull
    public static DialogReopencardItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReopencardItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_reopencard_item_layout by id. attachToRoot decides whether the row is
        // added to root or only takes its layout params.
        return ViewDataBinding.<DialogReopencardItemLayoutBinding>inflateInternal(inflater, R.layout.dialog_reopencard_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DialogReopencardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the returned row has no container layout
        // params.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogReopencardItemLayoutBinding bind(@NonNull View view) {
        // The cast holds only if view is the root of a dialog_reopencard_item_layout inflation.
        return (DialogReopencardItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_reopencard_item_layout);
    }
}
