/*
 * Gives typed access to a product row: a RecyclerView and the bound MainProductItem. A caller
 * creates the binding through inflate or bind, then supplies the item with setItem, which the
 * concrete subclass implements.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.bean.MainProductItem;

/**
 * Base binding for main_product_item. A row holding the product list as a two-column staggered grid.
 */
public abstract class MainProductItemBinding extends ViewDataBinding {
    /**
     * RecyclerView for the row's products; the constructor assigns it once.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Product row item, set through setItem and read back by getItem; it may be null.
     */
    @Bindable
    protected MainProductItem mItem;

    protected MainProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(@Nullable MainProductItem item);

    @Nullable
    public MainProductItem getItem() {
        return mItem;
    }

    /**
     * Inflates main_product_item with the default component; when attachToRoot is false, the root
     * only supplies layout parameters.
     */
    @NonNull
    public static MainProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MainProductItemBinding>inflateInternal(inflater, R.layout.main_product_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated; the cast only holds for main_product_item.
     */
    public static MainProductItemBinding bind(@NonNull View view) {
        return (MainProductItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.main_product_item);
    }
}
