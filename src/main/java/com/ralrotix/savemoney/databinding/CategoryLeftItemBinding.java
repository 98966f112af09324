package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for category_left_item: the name of a top category in the left column.
 */
public abstract class CategoryLeftItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView categoryLeftName;

  protected CategoryLeftItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView categoryLeftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryLeftName = categoryLeftName;
  }
}
