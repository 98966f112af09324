/*
 * Gives typed access to one banner page's layout: its image view and the bound
 * SelectBannerInnerItem. A caller gets an instance through inflate or bind, then passes an item to
 * setItem. The concrete subclass marks the binding dirty and later pushes the item's image URL and
 * its tap handling into the views.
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
import com.ralrotix.savemoney.home.bean.SelectBannerInnerItem;

/**
 * Base binding for fragment_selectbanner_inner_layout. One banner page; a tap reports the item to its listener.
 */
public abstract class FragmentSelectbannerInnerLayoutBinding extends ViewDataBinding {
    /**
     * Receives the item's image URL when bindings run; the constructor assigns it once and it
     * never changes afterwards.
     */
    @NonNull
    public final android.widget.ImageView bannerImage;

    /**
     * Current item, written only by the subclass's setItem and read back by getItem; it stays null
     * until a caller sets one.
     */
    @Bindable
    protected SelectBannerInnerItem mItem;

    protected FragmentSelectbannerInnerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
    }

    public abstract void setItem(@Nullable SelectBannerInnerItem item);

    @Nullable
    public SelectBannerInnerItem getItem() {
        return mItem;
    }

    /**
     * Inflates the layout and returns its binding; when attachToRoot is false, root only supplies
     * layout parameters and the view is not added to it.
     */
    @NonNull
    public static FragmentSelectbannerInnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentSelectbannerInnerLayoutBinding>inflateInternal(inflater, R.layout.fragment_selectbanner_inner_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated; the cast only holds if the view came from
     * fragment_selectbanner_inner_layout.
     */
    public static FragmentSelectbannerInnerLayoutBinding bind(@NonNull View view) {
        return (FragmentSelectbannerInnerLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_selectbanner_inner_layout);
    }
}
