/*
 * Declares the single typed view of sdh_white_top_layout, the topBackground ImageView, and a
 * bindable SDHHomeViewModel. The subclass's setViewModel stores into mViewModel and getViewModel
 * reads it back. The static factories inflate or bind this layout with the default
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
 * Base binding for sdh_white_top_layout: the white top area of the home page.
 */
public abstract class SdhWhiteTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView topBackground;

  /**
   * Null until setViewModel runs. It is protected so the implementation can read it.
   */
  @Bindable
  protected com.ralrotix.savemoney.home.SDHHomeViewModel mViewModel;

  protected SdhWhiteTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView topBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBackground = topBackground;
  }

  /**
   * The parameter has the same name as the field, so an implementation must write this.mViewModel
   * to store the value.
   */
  public abstract void setViewModel(@Nullable com.ralrotix.savemoney.home.SDHHomeViewModel mViewModel);

  @Nullable
  public com.ralrotix.savemoney.home.SDHHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SdhWhiteTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SdhWhiteTopLayoutBinding>inflateInternal(inflater, R.layout.sdh_white_top_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdhWhiteTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SdhWhiteTopLayoutBinding>inflateInternal(inflater, R.layout.sdh_white_top_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SdhWhiteTopLayoutBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from sdh_white_top_layout.
    return (SdhWhiteTopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sdh_white_top_layout);
  }
}
