/*
 * Declares the binding type for the mine_recycler_item layout, which exposes no views of its own
 * and only holds the bound MineListItem. The static overloads without a component fill in
 * DataBindingUtil's default component and forward to the overloads that take one. Those call
 * ViewDataBinding to inflate the layout or to bind to a view already inflated from it. setItem is
 * abstract; the subclass stores the item and schedules a rebind.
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
import com.ralrotix.savemoney.my.bean.MineListItem;

public abstract class MineRecyclerItemBinding extends ViewDataBinding {

    /**
     * Only the subclass's setItem writes this field. getItem returns it as it is, which is null
     * until an item is set.
     */
    @Bindable
    protected MineListItem mItem;

    protected MineRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable MineListItem Item);

    @Nullable
    public MineListItem getItem() {
        return mItem;
    }

    @NonNull
    public static MineRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot false, the parent serves only for layout parameters and the root stays
        // detached.
        return (MineRecyclerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mine_recycler_item, root, attachToRoot, component);
    }

    @NonNull
    public static MineRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the caller is responsible for adding the returned root view.
        return (MineRecyclerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mine_recycler_item, null, false, component);
    }

    public static MineRecyclerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineRecyclerItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds to a view already inflated from mine_recycler_item.
        return (MineRecyclerItemBinding)ViewDataBinding.bind(component, view, R.layout.mine_recycler_item);
    }
}
