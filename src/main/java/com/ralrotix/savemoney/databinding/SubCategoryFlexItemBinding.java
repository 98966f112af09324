/*
 * Declares the typed binding for a sub-category grid item. It exposes an image view and a title
 * view as public final fields and holds a bindable CategoryGridItem. The static inflate overloads
 * and bind build or attach an instance for R.layout.sub_category_flex_item. The concrete subclass
 * supplies the views through the protected constructor and implements setItem.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.classification.item.CategoryGridItem;

public abstract class SubCategoryFlexItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  /**
   * Bindable, so changes can be announced through notifyPropertyChanged; getItem returns it
   * directly.
   */
  @Bindable
  protected CategoryGridItem item;

  /**
   * The two views are stored once here and never reassigned.
   */
  protected SubCategoryFlexItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @NonNull
  public static SubCategoryFlexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubCategoryFlexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubCategoryFlexItemBinding>inflateInternal(inflater, R.layout.sub_category_flex_item, root, attachToRoot, component);
  }

  @NonNull
  public static SubCategoryFlexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubCategoryFlexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving attachment to the caller.
    return ViewDataBinding.<SubCategoryFlexItemBinding>inflateInternal(inflater, R.layout.sub_category_flex_item, null, false, component);
  }

  public static SubCategoryFlexItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubCategoryFlexItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (SubCategoryFlexItemBinding)bind(component, view, R.layout.sub_category_flex_item);
  }

  @Nullable
  public CategoryGridItem getItem() {
    return item;
  }

  public abstract void setItem(@Nullable CategoryGridItem item);
}
