/*
 * Abstract data-binding class for the activity_box_recycle_success layout, which has no layout
 * variables. It only keeps final references to seven views and offers inflate and bind factories.
 * The factories pass the layout id to ViewDataBinding, which builds the concrete subclass, and the
 * overloads without a component use DataBindingUtil's default.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.base.widge.SdhFontTextView;
import com.ralrotix.savemoney.R;

public abstract class ActivityBoxRecycleSuccessBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the view with id back.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * The subclass fills this from the view with id content.
   */
  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView magicNums;

  @NonNull
  public final ImageView pic;

  /**
   * Filled from the view with id stone_value; magicNums comes from id magic_nums.
   */
  @NonNull
  public final SdhFontTextView tvStoneNums;

  @NonNull
  public final TextView tips;

  @NonNull
  public final SdhFontTextView btnDone;

  /**
   * btnDone is last even though it sits in slot 1; the subclass depends on this parameter
   * order.
   */
  protected ActivityBoxRecycleSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvResultDesc, TextView magicNums, ImageView pic,
      SdhFontTextView tvStoneNums, TextView tips, SdhFontTextView btnDone) {
    // The subclass passes a local field count of 0, as this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvResultDesc = tvResultDesc;
    this.magicNums = magicNums;
    this.pic = pic;
    this.tvStoneNums = tvStoneNums;
    this.tips = tips;
    this.btnDone = btnDone;
  }

  @NonNull
  public static ActivityBoxRecycleSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoxRecycleSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree not attached to any parent; the caller adds the root view itself.
    return ViewDataBinding.<ActivityBoxRecycleSuccessBinding>inflateInternal(inflater, R.layout.activity_box_recycle_success, null, false, component);
  }

  @NonNull
  public static ActivityBoxRecycleSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoxRecycleSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBoxRecycleSuccessBinding>inflateInternal(inflater, R.layout.activity_box_recycle_success, root, attachToRoot, component);
  }

  public static ActivityBoxRecycleSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoxRecycleSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBoxRecycleSuccessBinding)bind(component, view, R.layout.activity_box_recycle_success);
  }
}
