/*
 * Holds the four views of one item in an order being recycled (icon, label, title and price) and
 * the BoxOrderBean.ItemListBean they show. It also offers inflate and bind for
 * box_recovery_item_layout. The concrete subclass implements setItem and the binding pass that
 * formats the price.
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
 * Base binding for box_recovery_item_layout. One item of an order to recycle: icon, label, title and price.
 */
public abstract class BoxRecoveryItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView label;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView price;

    @Bindable
    protected BoxOrderBean.ItemListBean mItem;

    /**
     * The view arguments arrive already cast by the subclass from its slot array, in layout order.
     */
    protected BoxRecoveryItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, ImageView label, TextView title, TextView price) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.title = title;
        this.price = price;
    }

    public abstract void setItem(@Nullable BoxOrderBean.ItemListBean item);

    @Nullable
    public BoxOrderBean.ItemListBean getItem() {
        return mItem;
    }

    @NonNull
    public static BoxRecoveryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both short overloads pass the default binding component to the four-argument form, so
        // all inflate paths reach inflateInternal with this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoxRecoveryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BoxRecoveryItemLayoutBinding>inflateInternal(inflater, R.layout.box_recovery_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BoxRecoveryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BoxRecoveryItemLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from box_recovery_item_layout instead of inflating a new
        // one.
        return (BoxRecoveryItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.box_recovery_item_layout);
    }
}
