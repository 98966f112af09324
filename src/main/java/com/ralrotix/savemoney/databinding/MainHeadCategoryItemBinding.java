/*
 * Gives typed access to the home header row: a RecyclerView and the bound MainHeadItem. A caller
 * obtains the binding through inflate or bind and supplies the item with setItem. The subclass
 * then gives the RecyclerView the item's data and render type when bindings run.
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
import com.ralrotix.savemoney.home.bean.MainHeadItem;

/**
 * Base binding for main_head_category_item. The home header row: its category entries as a grid or wrapping row.
 */
public abstract class MainHeadCategoryItemBinding extends ViewDataBinding {
    /**
     * Receives the header entries, laid out according to the item's render type; the constructor
     * assigns it once.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Home header item, written by setItem and returned by getItem; it is null until set.
     */
    @Bindable
    protected MainHeadItem mItem;

    protected MainHeadCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(@Nullable MainHeadItem item);

    @Nullable
    public MainHeadItem getItem() {
        return mItem;
    }

    /**
     * Inflates main_head_category_item with the default component; when attachToRoot is false,
     * root only provides layout parameters.
     */
    @NonNull
    public static MainHeadCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MainHeadCategoryItemBinding>inflateInternal(inflater, R.layout.main_head_category_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was already inflated; the cast is valid only for this layout.
     */
    public static MainHeadCategoryItemBinding bind(@NonNull View view) {
        return (MainHeadCategoryItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.main_head_category_item);
    }
}
