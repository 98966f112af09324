/*
 * Binding for the banner_inner_item layout, which exposes no view fields and holds one bindable
 * IconInnerItem. The static factories inflate that layout or bind to an existing tree, filling in
 * DataBindingUtil's default component when none is given. The subclass implements setIconItem and
 * writes the protected field that getIconItem returns.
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
import com.ralrotix.savemoney.my.bean.IconInnerItem;

public abstract class BannerInnerItemBinding extends ViewDataBinding {
  /**
   * Observable property. It is written by the subclass setter, which also notifies listeners that
   * the property changed.
   */
  @Bindable
  protected IconInnerItem iconItem;

  protected BannerInnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can mark the binding dirty and schedule a rebind along with
   * storing the item.
   */
  public abstract void setIconItem(@Nullable IconInnerItem iconItem);

  /**
   * Null until an item is set through setIconItem or setVariable.
   */
  @Nullable
  public IconInnerItem getIconItem() {
    return iconItem;
  }

  @NonNull
  public static BannerInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerInnerItemBinding>inflateInternal(inflater, R.layout.banner_inner_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BannerInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BannerInnerItemBinding>inflateInternal(inflater, R.layout.banner_inner_item, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from banner_inner_item.
   */
  public static BannerInnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerInnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BannerInnerItemBinding)bind(component, view, R.layout.banner_inner_item);
  }
}
