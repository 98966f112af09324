/*
 * Declares the typed binding for the sdm_home_test_layout item layout. Static inflate and bind
 * helpers create or attach an instance, getItem reads the bindable item field, and setItem is left
 * to the concrete subclass.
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
import com.ralrotix.savemoney.home.bean.TestItem;

public abstract class SdmHomeTestLayoutBinding extends ViewDataBinding {
  @NonNull
  public static SdmHomeTestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated view is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdmHomeTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SdmHomeTestLayoutBinding>inflateInternal(inflater, R.layout.sdm_home_test_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SdmHomeTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdmHomeTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<SdmHomeTestLayoutBinding>inflateInternal(inflater, R.layout.sdm_home_test_layout, null, false, component);
  }

  public static SdmHomeTestLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdmHomeTestLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (SdmHomeTestLayoutBinding)bind(component, view, R.layout.sdm_home_test_layout);
  }

  @Nullable
  public TestItem getItem() {
    return this.item;
  }

  public abstract void setItem(@Nullable TestItem item);

  protected SdmHomeTestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Bindable, so changes to item can be announced through notifyPropertyChanged.
   */
  @Bindable
  protected TestItem item;
}
