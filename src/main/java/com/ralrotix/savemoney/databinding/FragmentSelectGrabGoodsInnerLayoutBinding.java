/*
 * Holds the price texts, rounded goods picture and surrounding views of one grab-goods entry,
 * together with the SelectGrabGoodsInnerItem last set. setItem is left to a subclass, and getItem
 * returns the stored item. The static inflate and bind methods all resolve
 * fragment_select_grab_goods_inner_layout through the default data binding component, and the
 * parentless inflate returns an unattached root.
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
 * Base binding for fragment_select_grab_goods_inner_layout: one grab-goods entry (picture, prices).
 */
public abstract class FragmentSelectGrabGoodsInnerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ralrotix.base.widge.DelTextView discountPriceText;

  @NonNull
  public final com.joooonho.SelectableRoundedImageView goodsImage;

  @NonNull
  public final android.widget.TextView finalPriceText;

  @NonNull
  public final android.widget.RelativeLayout gradGoodsInnerRt;

  @NonNull
  public final android.widget.TextView gradGoodsInnerYuan;

  /**
   * Set only through the subclass's setItem; null until then.
   */
  @Bindable
  protected com.ralrotix.savemoney.home.bean.SelectGrabGoodsInnerItem mItem;

  /**
   * Views are assigned once here and, being final, stay the same for the binding's lifetime.
   */
  protected FragmentSelectGrabGoodsInnerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralrotix.base.widge.DelTextView discountPriceText, com.joooonho.SelectableRoundedImageView goodsImage, android.widget.TextView finalPriceText, android.widget.RelativeLayout gradGoodsInnerRt, android.widget.TextView gradGoodsInnerYuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountPriceText = discountPriceText;
    this.goodsImage = goodsImage;
    this.finalPriceText = finalPriceText;
    this.gradGoodsInnerRt = gradGoodsInnerRt;
    this.gradGoodsInnerYuan = gradGoodsInnerYuan;
  }

  /**
   * Abstract: the subclass decides how storing an item leads to view updates.
   */
  public abstract void setItem(@Nullable com.ralrotix.savemoney.home.bean.SelectGrabGoodsInnerItem mItem);

  @Nullable
  public com.ralrotix.savemoney.home.bean.SelectGrabGoodsInnerItem getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentSelectGrabGoodsInnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSelectGrabGoodsInnerLayoutBinding>inflateInternal(inflater, R.layout.fragment_select_grab_goods_inner_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectGrabGoodsInnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is returned unattached.
    return ViewDataBinding.<FragmentSelectGrabGoodsInnerLayoutBinding>inflateInternal(inflater, R.layout.fragment_select_grab_goods_inner_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSelectGrabGoodsInnerLayoutBinding bind(@NonNull View view) {
    // The result is cast to this type, so the view must have been inflated from
    // fragment_select_grab_goods_inner_layout.
    return (FragmentSelectGrabGoodsInnerLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_select_grab_goods_inner_layout);
  }
}
