/*
 * Declares the typed views of mine_recycler_icon_inner_item, which are a Guideline, an ImageView
 * and a name TextView, together with a bindable IconInnerItem. A subclass supplies the views
 * through the constructor and implements setItem, which stores into mItem; getItem only returns
 * that field. The static factories inflate or bind the layout with the default
 * DataBindingComponent and return this base type.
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

/**
 * Base binding for mine_recycler_icon_inner_item: one icon with its name and mark.
 */
public abstract class MineRecyclerIconInnerItemBinding extends ViewDataBinding {
  /**
   * A Guideline draws nothing itself and serves only as a positioning reference inside the
   * constraint layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.TextView nameView;

  /**
   * Stays null until setItem is called, so getItem can return null.
   */
  @Bindable
  protected com.ralrotix.savemoney.my.bean.IconInnerItem mItem;

  protected MineRecyclerIconInnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline guideline, android.widget.ImageView imageView, android.widget.TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.imageView = imageView;
    this.nameView = nameView;
  }

  /**
   * The parameter has the same name as the field mItem, so an implementation must write this.mItem
   * to reach the field.
   */
  public abstract void setItem(@Nullable com.ralrotix.savemoney.my.bean.IconInnerItem mItem);

  @Nullable
  public com.ralrotix.savemoney.my.bean.IconInnerItem getItem() {
    return mItem;
  }

  @NonNull
  public static MineRecyclerIconInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Always uses DataBindingUtil's default component, since no overload here accepts a custom
    // one.
    return ViewDataBinding.<MineRecyclerIconInnerItemBinding>inflateInternal(inflater, R.layout.mine_recycler_icon_inner_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineRecyclerIconInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MineRecyclerIconInnerItemBinding>inflateInternal(inflater, R.layout.mine_recycler_icon_inner_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MineRecyclerIconInnerItemBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from mine_recycler_icon_inner_item.
    return (MineRecyclerIconInnerItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_recycler_icon_inner_item);
  }
}
