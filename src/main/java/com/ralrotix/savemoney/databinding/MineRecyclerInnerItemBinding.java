/*
 * Declares the binding type for the mine_recycler_inner_item layout. It exposes the layout's enter
 * arrow, image and name views, holds the bound MineInnerItem and offers static factories. The
 * factory overloads without a component supply DataBindingUtil's default component and forward to
 * the overloads that take one. Those call ViewDataBinding to inflate the layout or to bind an
 * existing view. setItem is abstract; the subclass stores the item and schedules a rebind.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.base.widge.SdhFontTextView;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.bean.MineInnerItem;

public abstract class MineRecyclerInnerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView enterImageView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SdhFontTextView nameView;

    /**
     * Only the subclass's setItem writes this field. getItem returns it as it is, which is null
     * before the first set.
     */
    @Bindable
    protected MineInnerItem mItem;

    /**
     * The views arrive already cast from the subclass's mapped bindings array and are fixed for
     * the life of the binding.
     */
    protected MineRecyclerInnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView enterImageView, ImageView imageView, SdhFontTextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enterImageView = enterImageView;
        this.imageView = imageView;
        this.nameView = nameView;
    }

    public abstract void setItem(@Nullable MineInnerItem Item);

    @Nullable
    public MineInnerItem getItem() {
        return mItem;
    }

    @NonNull
    public static MineRecyclerInnerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineRecyclerInnerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates mine_recycler_inner_item with the given parent. With attachToRoot false, the
        // root is not added to that parent.
        return (MineRecyclerInnerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mine_recycler_inner_item, root, attachToRoot, component);
    }

    @NonNull
    public static MineRecyclerInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineRecyclerInnerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and no attaching, the caller places the returned root view itself.
        return (MineRecyclerInnerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mine_recycler_inner_item, null, false, component);
    }

    public static MineRecyclerInnerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineRecyclerInnerItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a view already inflated from mine_recycler_inner_item instead of inflating a new
        // one.
        return (MineRecyclerInnerItemBinding)ViewDataBinding.bind(component, view, R.layout.mine_recycler_inner_item);
    }
}
