/*
 * Declares the typed surface for main_webview_item: the webContainer FrameLayout, plus static
 * factories that inflate or bind that layout with the default component. It declares no bindable
 * variable, so the implementation keeps its own item field and fills the container in
 * executeBindings.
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
 * Base binding for main_webview_item: the container a web page delegate fills.
 */
public abstract class MainWebviewItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout webContainer;

  protected MainWebviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContainer = webContainer;
  }

  @NonNull
  public static MainWebviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to the given parent. With false, the
    // parent only supplies layout parameters.
    return ViewDataBinding.<MainWebviewItemBinding>inflateInternal(inflater, R.layout.main_webview_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainWebviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the root comes back unattached and without
    // parent layout parameters.
    return ViewDataBinding.<MainWebviewItemBinding>inflateInternal(inflater, R.layout.main_webview_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MainWebviewItemBinding bind(@NonNull View view) {
    return (MainWebviewItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.main_webview_item);
  }
}
