/*
 * Holds the countdown view, title, "more" text and product RecyclerView of the flash-sale block,
 * together with the SelectFlashSaleItem last bound. The implementation's binding pass writes the
 * title, more text and list from the item. The countdown view is only exposed here, so whatever
 * drives the timer must reach it through countDownView. inflate with or without a parent and bind
 * all resolve fragment_select_flashsale_layout through the default component.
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
 * Base binding for fragment_select_flashsale_layout: title, countdown, "more" and the products.
 */
public abstract class FragmentSelectFlashsaleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ralrotix.base.widge.CountDownTimerView countDownView;

  @NonNull
  public final android.widget.TextView flashSaleTitle;

  @NonNull
  public final android.widget.TextView flashSaleMore;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView flashSaleList;

  /**
   * Set through setItem; getItem returns it as is, null before the first call.
   */
  @Bindable
  protected com.ralrotix.savemoney.home.bean.SelectFlashSaleItem mItem;

  protected FragmentSelectFlashsaleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralrotix.base.widge.CountDownTimerView countDownView, android.widget.TextView flashSaleTitle, android.widget.TextView flashSaleMore, androidx.recyclerview.widget.RecyclerView flashSaleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownView = countDownView;
    this.flashSaleTitle = flashSaleTitle;
    this.flashSaleMore = flashSaleMore;
    this.flashSaleList = flashSaleList;
  }

  public abstract void setItem(@Nullable com.ralrotix.savemoney.home.bean.SelectFlashSaleItem mItem);

  @Nullable
  public com.ralrotix.savemoney.home.bean.SelectFlashSaleItem getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentSelectFlashsaleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSelectFlashsaleLayoutBinding>inflateInternal(inflater, R.layout.fragment_select_flashsale_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectFlashsaleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and attachToRoot false, so the root is returned unattached.
    return ViewDataBinding.<FragmentSelectFlashsaleLayoutBinding>inflateInternal(inflater, R.layout.fragment_select_flashsale_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSelectFlashsaleLayoutBinding bind(@NonNull View view) {
    return (FragmentSelectFlashsaleLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_select_flashsale_layout);
  }
}
