/*
 * Holds the banner picture and the TbActivityView of the activity block, plus the
 * SelectActivityItem last given to setItem, which getItem returns unchanged. The implementation
 * decides how setItem turns into view updates. This base only stores the views and offers inflate
 * with a parent and bind for an inflated view.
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
import com.ralrotix.savemoney.home.bean.SelectActivityItem;

/**
 * Base binding for fragment_select_activity_item. The activity block: an optional banner picture over the grid of entries.
 */
public abstract class FragmentSelectActivityItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView bannerImage;

    @NonNull
    public final com.ralrotix.savemoney.widget.TbActivityView tbActivity;

    /**
     * Written by the implementation's setItem; null until the first call.
     */
    @Bindable
    protected SelectActivityItem mItem;

    protected FragmentSelectActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView bannerImage, com.ralrotix.savemoney.widget.TbActivityView tbActivity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.tbActivity = tbActivity;
    }

    /**
     * The implementation stores the item, sets a dirty bit and schedules a rebind instead of
     * writing views at once.
     */
    public abstract void setItem(@Nullable SelectActivityItem item);

    @Nullable
    public SelectActivityItem getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentSelectActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentSelectActivityItemBinding>inflateInternal(inflater, R.layout.fragment_select_activity_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSelectActivityItemBinding bind(@NonNull View view) {
        return (FragmentSelectActivityItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_select_activity_item);
    }
}
