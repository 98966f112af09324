/*
 * Declares the binding for the grab-goods layout. Static helpers inflate that layout or bind an
 * existing view, and the concrete subclass decides how the SelectGrabGoodsItem held in mItem
 * reaches the views.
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
import com.ralrotix.savemoney.home.bean.SelectGrabGoodsItem;

public abstract class FragmentSelectGrabGoodsLayoutBinding extends ViewDataBinding {
    @NonNull
    public static FragmentSelectGrabGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelectGrabGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_select_grab_goods_layout, optionally into root, and
        // returns its binding cast to this abstract type.
        return (FragmentSelectGrabGoodsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_grab_goods_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSelectGrabGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component delegation, for inflating without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelectGrabGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the returned root view is not attached anywhere.
        return (FragmentSelectGrabGoodsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_grab_goods_layout, null, false, component);
    }

    public static FragmentSelectGrabGoodsLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectGrabGoodsLayoutBinding bindView(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (FragmentSelectGrabGoodsLayoutBinding) bind(component, view, R.layout.fragment_select_grab_goods_layout);
    }

    protected FragmentSelectGrabGoodsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation shown stores the item, sets its dirty bit and requests a rebind.
     */
    public abstract void setItem(@Nullable SelectGrabGoodsItem item);

    @Nullable
    public SelectGrabGoodsItem getItem() {
        return this.mItem;
    }

    /**
     * Marked bindable so that notifyPropertyChanged for the item id reaches registered observers.
     */
    @Bindable
    protected SelectGrabGoodsItem mItem;
}
