package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for category_right_item: a top category in the right column with the grid of its children.
 */
public abstract class CategoryRightItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView categoryRightName;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView categoryRightGrid;

  protected CategoryRightItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView categoryRightName, androidx.recyclerview.widget.RecyclerView categoryRightGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRightName = categoryRightName;
    this.categoryRightGrid = categoryRightGrid;
  }
}
