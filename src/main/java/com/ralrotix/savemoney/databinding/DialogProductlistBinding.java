/*
 * Exposes the dialog_productlist layout's views as final fields: a title, a recycler view, and
 * four groups of picture, name and rate whose field names carry the prefixes n, r, sr and ssr.
 * Static inflate and bind methods build an instance through ViewDataBinding, by default with
 * DataBindingUtil's default component. There are no bindable variables, so callers fill every view
 * themselves.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.widge.SdhFontTextView;
import com.ralrotix.savemoney.R;

public abstract class DialogProductlistBinding extends ViewDataBinding {
  @NonNull
  public final SdhFontTextView nName;

  @NonNull
  public final TextView nRate;

  @NonNull
  public final ImageView picN;

  @NonNull
  public final ImageView picR;

  @NonNull
  public final ImageView picSr;

  @NonNull
  public final ImageView picSsr;

  @NonNull
  public final SdhFontTextView rName;

  @NonNull
  public final TextView rRate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SdhFontTextView srName;

  @NonNull
  public final TextView srRate;

  @NonNull
  public final SdhFontTextView ssrName;

  @NonNull
  public final TextView ssrRate;

  @NonNull
  public final SdhFontTextView title;

  /**
   * Views arrive in field-declaration order, which differs from the layout order used in the
   * subclass id map; each one is stored in the field of the same name.
   */
  protected DialogProductlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SdhFontTextView nName, TextView nRate, ImageView picN, ImageView picR, ImageView picSr,
      ImageView picSsr, SdhFontTextView rName, TextView rRate, RecyclerView recyclerView,
      SdhFontTextView srName, TextView srRate, SdhFontTextView ssrName, TextView ssrRate,
      SdhFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nName = nName;
    this.nRate = nRate;
    this.picN = picN;
    this.picR = picR;
    this.picSr = picSr;
    this.picSsr = picSsr;
    this.rName = rName;
    this.rRate = rRate;
    this.recyclerView = recyclerView;
    this.srName = srName;
    this.srRate = srRate;
    this.ssrName = ssrName;
    this.ssrRate = ssrRate;
    this.title = title;
  }

  @Deprecated
  @NonNull
  public static DialogProductlistBinding inflateComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the returned root.
    return ViewDataBinding.<DialogProductlistBinding>inflateInternal(inflater, R.layout.dialog_productlist, null, false, component);
  }

  @NonNull
  public static DialogProductlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component.
    return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProductlistBinding inflateComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProductlistBinding>inflateInternal(inflater, R.layout.dialog_productlist, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProductlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProductlistBinding bindComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from dialog_productlist.
    return (DialogProductlistBinding)bind(component, view, R.layout.dialog_productlist);
  }

  public static DialogProductlistBinding bind(@NonNull View view) {
    return bindComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
