/*
 * Holds the three views of one boxed product row (icon, label and title) and the
 * ProductViewListItem they show. It also offers the inflate and bind entry points for
 * box_product_item_layout. The concrete subclass supplies setItem and the code that writes the
 * views.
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
import com.ralrotix.savemoney.home.bean.ProductViewListItem;

/**
 * Base binding for box_product_item_layout. One product of a box: icon, label and title.
 */
public abstract class BoxProductItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView label;

    @NonNull
    public final TextView title;

    @Bindable
    protected ProductViewListItem mItem;

    /**
     * The subclass passes the views after casting them out of its slot array in layout order.
     */
    protected BoxProductItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, ImageView label, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.title = title;
    }

    public abstract void setItem(@Nullable ProductViewListItem item);

    @Nullable
    public ProductViewListItem getItem() {
        return mItem;
    }

    @NonNull
    public static BoxProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both short overloads pass the default binding component to the four-argument form, so
        // every inflate goes through inflateInternal with the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoxProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BoxProductItemLayoutBinding>inflateInternal(inflater, R.layout.box_product_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BoxProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BoxProductItemLayoutBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (BoxProductItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.box_product_item_layout);
    }
}
