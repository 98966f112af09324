/*
 * Gives typed access to the paged icon grid: a ScrollGridView and the bound SelectGridItem.
 * Callers create the binding through one of the inflate methods or through bind, then call
 * setItem. When bindings run, the subclass passes the whole item to the grid's scroll adapter
 * binding. The one-argument inflate is a shortcut for inflating with no parent.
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
 * Base binding for fragment_selectgrid_layout: the paged icon grid.
 */
public abstract class FragmentSelectgridLayoutBinding extends ViewDataBinding {
  /**
   * Grid that receives the whole item when bindings run; the constructor assigns it once.
   */
  @NonNull
  public final com.ralrotix.savemoney.widget.ScrollGridView selectGrid;

  /**
   * Bound grid item, set through setItem and read by getItem; it may be null.
   */
  @Bindable
  protected com.ralrotix.savemoney.home.bean.SelectGridItem mItem;

  protected FragmentSelectgridLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralrotix.savemoney.widget.ScrollGridView selectGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectGrid = selectGrid;
  }

  public abstract void setItem(@Nullable com.ralrotix.savemoney.home.bean.SelectGridItem mItem);

  @Nullable
  public com.ralrotix.savemoney.home.bean.SelectGridItem getItem() {
    return mItem;
  }

  /**
   * Inflates with the default component; when attachToRoot is false, root only provides layout
   * parameters.
   */
  @NonNull
  public static FragmentSelectgridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSelectgridLayoutBinding>inflateInternal(inflater, R.layout.fragment_selectgrid_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root view gets no
   * parent layout parameters.
   */
  @NonNull
  public static FragmentSelectgridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentSelectgridLayoutBinding>inflateInternal(inflater, R.layout.fragment_selectgrid_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view; the cast is valid only for a view from fragment_selectgrid_layout.
   */
  public static FragmentSelectgridLayoutBinding bind(@NonNull View view) {
    return (FragmentSelectgridLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_selectgrid_layout);
  }
}
