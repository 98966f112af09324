/*
 * Gives typed access to a header row: one RecyclerView and the bound HeadCategoryItem. A caller
 * inflates or binds the row and calls setItem. The subclass then passes the item's data and render
 * type to the adapter binding that fills the RecyclerView.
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
import com.ralrotix.savemoney.home.bean.HeadCategoryItem;

/**
 * Base binding for head_category_item_layout. A header row holding its nested category entries.
 */
public abstract class HeadCategoryItemLayoutBinding extends ViewDataBinding {
    /**
     * List that receives the item's entries according to its render type; the constructor assigns
     * it once.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Header item, stored through setItem and read with getItem; it is null until set.
     */
    @Bindable
    protected HeadCategoryItem mItem;

    protected HeadCategoryItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(@Nullable HeadCategoryItem item);

    @Nullable
    public HeadCategoryItem getItem() {
        return mItem;
    }

    /**
     * Inflates head_category_item_layout with the default component; when attachToRoot is false,
     * the root only lends layout parameters.
     */
    @NonNull
    public static HeadCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HeadCategoryItemLayoutBinding>inflateInternal(inflater, R.layout.head_category_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated; the cast only holds for this layout.
     */
    public static HeadCategoryItemLayoutBinding bind(@NonNull View view) {
        return (HeadCategoryItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.head_category_item_layout);
    }
}
