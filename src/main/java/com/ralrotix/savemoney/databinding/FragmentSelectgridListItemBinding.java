/*
 * Gives typed access to one grid cell: an icon, a title, a mark label, and the bound
 * SelectGridInnerItem. A caller inflates or binds the cell, then sets the item. The subclass fills
 * the three views, hides the mark when the item has none, and forwards taps on the cell to the
 * item's listener.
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
import com.ralrotix.savemoney.home.bean.SelectGridInnerItem;

/**
 * Base binding for fragment_selectgrid_list_item. One icon cell of the selection grid: icon, title and mark; a tap reports the item.
 */
public abstract class FragmentSelectgridListItemBinding extends ViewDataBinding {
    /**
     * Loaded from the item's image URL during binding; the constructor assigns it once.
     */
    @NonNull
    public final android.widget.ImageView icon;

    /**
     * Shows the item's title; the constructor assigns it once.
     */
    @NonNull
    public final android.widget.TextView title;

    /**
     * Shows the item's mark text; it is hidden when that text is empty.
     */
    @NonNull
    public final android.widget.TextView markTitle;

    /**
     * Cell item, written by setItem and returned by getItem; it is null until set.
     */
    @Bindable
    protected SelectGridInnerItem mItem;

    protected FragmentSelectgridListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView title, android.widget.TextView markTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.markTitle = markTitle;
    }

    public abstract void setItem(@Nullable SelectGridInnerItem item);

    @Nullable
    public SelectGridInnerItem getItem() {
        return mItem;
    }

    /**
     * Inflates the cell layout with the default component; when attachToRoot is false, root only
     * lends layout parameters.
     */
    @NonNull
    public static FragmentSelectgridListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentSelectgridListItemBinding>inflateInternal(inflater, R.layout.fragment_selectgrid_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was already inflated; the cast only holds for
     * fragment_selectgrid_list_item.
     */
    public static FragmentSelectgridListItemBinding bind(@NonNull View view) {
        return (FragmentSelectgridListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_selectgrid_list_item);
    }
}
