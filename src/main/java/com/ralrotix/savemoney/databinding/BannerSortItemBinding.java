/*
 * Declares the typed title reference and the BannerSortItem slot for banner_sort_item, with
 * inflate and bind entry points that all use the default binding component. A subclass implements
 * setItem.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.bean.BannerSortItem;

/**
 * Base binding for banner_sort_item. One tab of the box sort strip; a tap reports the item to its listener.
 */
public abstract class BannerSortItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    /**
     * Set through setItem, which the concrete binding implements. getItem returns whatever was
     * last set, or null.
     */
    @Bindable
    protected BannerSortItem mItem;

    protected BannerSortItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public abstract void setItem(@Nullable BannerSortItem item);

    @Nullable
    public BannerSortItem getItem() {
        return mItem;
    }

    @NonNull
    public static BannerSortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BannerSortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.banner_sort_item. With attachToRoot true, the new root is added to the
        // given parent.
        return ViewDataBinding.<BannerSortItemBinding>inflateInternal(inflater, R.layout.banner_sort_item, root, attachToRoot, component);
    }

    @NonNull
    public static BannerSortItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent and does not attach, so layout params that a parent would supply are not
        // applied.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BannerSortItemBinding bind(@NonNull View view) {
        // The cast assumes the view came from banner_sort_item.
        return (BannerSortItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.banner_sort_item);
    }
}
