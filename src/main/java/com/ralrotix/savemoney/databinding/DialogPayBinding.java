/*
 * Exposes the views of the dialog_pay layout as final fields and offers static factories that
 * inflate that layout or bind an already inflated view, returning an instance built by
 * ViewDataBinding. The constructor only stores the views it receives, and the concrete subclass
 * decides which inflated view fills each parameter. Two bindable values, a box list bean and an
 * open count, live in protected fields. The subclass setters write these fields and the getters
 * here read them back, so a subclass has to implement both setters for the values to reach the
 * views.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;
import com.ralrotix.base.widge.SdhFontTextView;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.bean.BoxListBean;

public abstract class DialogPayBinding extends ViewDataBinding {
  @NonNull
  public final RTextView availableCoupons;

  @NonNull
  public final TextView boxRate;

  @NonNull
  public final TextView boxRemind;

  @NonNull
  public final SdhFontTextView fiveTimesPrice;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View line;

  @NonNull
  public final View llCoupon;

  @NonNull
  public final LinearLayout llLable;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productCoupon;

  @NonNull
  public final ImageView productCouponarrow;

  @NonNull
  public final TextView productCouponvalue;

  @NonNull
  public final SdhFontTextView productDiscount;

  @NonNull
  public final TextView productIntroduce;

  @NonNull
  public final ImageView productPic;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final SdhFontTextView productReopencard;

  @NonNull
  public final TextView reopenCardTv;

  @NonNull
  public final TextView remind;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SdhFontTextView title;

  @NonNull
  public final CheckBox userAgreeCk;

  @NonNull
  public final TextView userAgreeSkip;

  @NonNull
  public final TextView userAgreeTxt;

  /**
   * Written only through the subclass setBoxListBean, and read by the getter and by the subclass
   * when it rebinds the title, image and prices.
   */
  @Bindable
  protected BoxListBean.ListBean mBoxListBean;

  /**
   * Kept boxed, so it can be null; the subclass unboxes null as 0, which selects the five-open
   * price branch rather than the single-open one.
   */
  @Bindable
  protected Integer mOpenCount;

  /**
   * The parameter order differs from the field declarations (priceTv comes before payText here),
   * so callers must pass views in this parameter order; each one is stored in the field of the
   * same name.
   */
  protected DialogPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView availableCoupons, TextView boxRate, TextView boxRemind,
      SdhFontTextView fiveTimesPrice, ImageView close, View line, View llCoupon,
      LinearLayout llLable, TextView priceTv, TextView payText, TextView productCoupon,
      ImageView productCouponarrow, TextView productCouponvalue, SdhFontTextView productDiscount,
      TextView productIntroduce, ImageView productPic, TextView productPrice,
      SdhFontTextView productReopencard, TextView reopenCardTv, TextView remind,
      ScrollView scrollView, SdhFontTextView title, CheckBox userAgreeCk, TextView userAgreeSkip,
      TextView userAgreeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableCoupons = availableCoupons;
    this.boxRate = boxRate;
    this.boxRemind = boxRemind;
    this.fiveTimesPrice = fiveTimesPrice;
    this.close = close;
    this.line = line;
    this.llCoupon = llCoupon;
    this.llLable = llLable;
    this.payText = payText;
    this.priceTv = priceTv;
    this.productCoupon = productCoupon;
    this.productCouponarrow = productCouponarrow;
    this.productCouponvalue = productCouponvalue;
    this.productDiscount = productDiscount;
    this.productIntroduce = productIntroduce;
    this.productPic = productPic;
    this.productPrice = productPrice;
    this.productReopencard = productReopencard;
    this.reopenCardTv = reopenCardTv;
    this.remind = remind;
    this.scrollView = scrollView;
    this.title = title;
    this.userAgreeCk = userAgreeCk;
    this.userAgreeSkip = userAgreeSkip;
    this.userAgreeTxt = userAgreeTxt;
  }

  @Deprecated
  @NonNull
  public static DialogPayBinding inflateComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, null, false, component);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the application-wide default component from DataBindingUtil.
    return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayBinding inflateComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root as part of inflation.
    return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayBinding bindComponent(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from dialog_pay.
    return (DialogPayBinding)bind(component, view, R.layout.dialog_pay);
  }

  public static DialogPayBinding bind(@NonNull View view) {
    // Same as bindComponent, using the default component.
    return bindComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * An implementation has to store the value in mBoxListBean and schedule a rebind, because
   * getBoxListBean only reads that field.
   */
  public abstract void setBoxListBean(@Nullable BoxListBean.ListBean boxListBean);

  @Nullable
  public BoxListBean.ListBean getBoxListBean() {
    return mBoxListBean;
  }

  /**
   * As with setBoxListBean, the implementation must write mOpenCount, which getOpenCount returns
   * unchanged.
   */
  public abstract void setOpenCount(@Nullable Integer openCount);

  @Nullable
  public Integer getOpenCount() {
    return mOpenCount;
  }
}
