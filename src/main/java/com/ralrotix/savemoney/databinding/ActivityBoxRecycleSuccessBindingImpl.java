/*
 * Concrete binding for activity_box_recycle_success. mapBindings fills an 8-slot array: the six
 * views with ids go in slots 2 to 7, the root ConstraintLayout in slot 0 and the tagged btnDone in
 * slot 1. The parent has no field for the root, so it is kept privately here. invalidateAll sets
 * bit 0x1, and the next executeBindings applies bindClickScale with 0.9 to btnDone once per
 * invalidation.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.savemoney.R;

public class ActivityBoxRecycleSuccessBindingImpl extends ActivityBoxRecycleSuccessBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;

    sViewsWithIds = new android.util.SparseIntArray();

    sViewsWithIds.put(R.id.back, 2);

    sViewsWithIds.put(R.id.magic_nums, 3);

    sViewsWithIds.put(R.id.pic, 4);

    sViewsWithIds.put(R.id.content, 5);

    sViewsWithIds.put(R.id.stone_value, 6);

    sViewsWithIds.put(R.id.tips, 7);

  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;
  public ActivityBoxRecycleSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityBoxRecycleSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the parent constructor, so slot 1 (btnDone) is passed last and slot 5
    // (content) is passed second, as tvResultDesc.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.ralrotix.base.widge.SdhFontTextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.ralrotix.base.widge.SdhFontTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags used to find the root and btnDone, then setRootTag stores this binding on
    // the root.
    this.mboundView0.setTag(null);
    this.btnDone.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // Right after construction the flags are 0x1, so btnDone gets scale 0.9; later passes with
        // no invalidation find 0 and skip it.
        if ((dirtyFlags & 0x1L) != 0) {
            com.ralrotix.savemoney.home.adapter.ViewBindingAdapters.bindClickScale(this.btnDone, 0.9f);
        }
  }
}
