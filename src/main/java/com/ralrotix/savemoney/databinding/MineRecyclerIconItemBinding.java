/*
 * Declares the binding type for the mine_recycler_icon_item layout. It exposes that layout's icon,
 * row layout and title views as fields, holds the bound MineIconItem and offers static factories.
 * The inflate and bind overloads without a component fill in DataBindingUtil's default component
 * and forward to the overloads that take one. Those in turn call ViewDataBinding. setItem is left
 * abstract, and the subclass implements it by storing the item and scheduling a rebind.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.bean.MineIconItem;

public abstract class MineRecyclerIconItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView titleView;

    /**
     * Only the subclass's setItem writes this field. getItem returns it as it is, which is null
     * until an item is set.
     */
    @Bindable
    protected MineIconItem mItem;

    /**
     * The subclass passes in the views it has already pulled from the mapped bindings array, so
     * these fields are final and set once.
     */
    protected MineRecyclerIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, RelativeLayout itemLayout, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.itemLayout = itemLayout;
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable MineIconItem Item);

    @Nullable
    public MineIconItem getItem() {
        return mItem;
    }

    @NonNull
    public static MineRecyclerIconItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineRecyclerIconItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates mine_recycler_icon_item under the given parent and returns the
        // binding built for it. With attachToRoot false, the parent is used only for layout
        // parameters.
        return (MineRecyclerIconItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mine_recycler_icon_item, root, attachToRoot, component);
    }

    @NonNull
    public static MineRecyclerIconItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineRecyclerIconItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root view to a hierarchy
        // itself.
        return (MineRecyclerIconItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mine_recycler_icon_item, null, false, component);
    }

    public static MineRecyclerIconItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineRecyclerIconItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Builds a binding for a view that has already been inflated from mine_recycler_icon_item,
        // instead of inflating a new one.
        return (MineRecyclerIconItemBinding)ViewDataBinding.bind(component, view, R.layout.mine_recycler_icon_item);
    }
}
