/*
 * Gives typed access to the banner carousel row: the SdhBannerView and the bound SelectBannerItem.
 * A caller builds the binding through inflate or bind and passes the row's item to setItem. The
 * subclass then hands the item's list to the banner when bindings run.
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
import com.ralrotix.savemoney.home.bean.SelectBannerItem;

/**
 * Base binding for fragment_selectbanner_layout. The banner carousel row of the selection page.
 */
public abstract class FragmentSelectbannerLayoutBinding extends ViewDataBinding {
    /**
     * Carousel view that receives the item's list through the banner adapter binding; the
     * constructor sets it once.
     */
    @NonNull
    public final com.ralrotix.savemoney.widget.SdhBannerView banner;

    /**
     * Row item, stored by the subclass's setItem and returned by getItem; it is null until one is
     * set.
     */
    @Bindable
    protected SelectBannerItem mItem;

    protected FragmentSelectbannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralrotix.savemoney.widget.SdhBannerView banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

    public abstract void setItem(@Nullable SelectBannerItem item);

    @Nullable
    public SelectBannerItem getItem() {
        return mItem;
    }

    /**
     * Inflates fragment_selectbanner_layout with the default component; when attachToRoot is
     * false, the root only lends layout parameters.
     */
    @NonNull
    public static FragmentSelectbannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentSelectbannerLayoutBinding>inflateInternal(inflater, R.layout.fragment_selectbanner_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was already inflated; the cast holds only for views from this layout.
     */
    public static FragmentSelectbannerLayoutBinding bind(@NonNull View view) {
        return (FragmentSelectbannerLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_selectbanner_layout);
    }
}
