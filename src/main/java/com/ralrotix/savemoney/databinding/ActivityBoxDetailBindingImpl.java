/*
 * Concrete binding for activity_box_detail. mapBindings walks the inflated tree and fills a
 * 31-slot array: views with ids go to the slots the static table assigns, and the tagged root and
 * two shot buttons go to slots 0 to 2. The private constructor casts each slot in the parent
 * constructor's argument order, then clears the tags and marks everything dirty. The only binding
 * work is in executeBindings, which applies bindClickScale with 0.9 to both shot buttons. The view
 * model is stored, but no expression reads it.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.savemoney.R;

public class ActivityBoxDetailBindingImpl extends ActivityBoxDetailBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;

    sViewsWithIds = new android.util.SparseIntArray();

    // Slots begin at 3 because slots 0 to 2 hold the views found by tag.
    sViewsWithIds.put(R.id.container, 3);

    sViewsWithIds.put(R.id.banner, 4);

    sViewsWithIds.put(R.id.left, 5);

    sViewsWithIds.put(R.id.right, 6);

    sViewsWithIds.put(R.id.back, 7);

    sViewsWithIds.put(R.id.product_title, 8);

    sViewsWithIds.put(R.id.tv_oneCouponSpan, 9);

    sViewsWithIds.put(R.id.tv_oneDiscount, 10);

    sViewsWithIds.put(R.id.tv_fiveCouponSpan, 11);

    sViewsWithIds.put(R.id.tv_fiveDiscount, 12);

    sViewsWithIds.put(R.id.ll_rate, 13);

    sViewsWithIds.put(R.id.title, 14);

    sViewsWithIds.put(R.id.pic_ssr, 15);

    sViewsWithIds.put(R.id.ssr_name, 16);

    sViewsWithIds.put(R.id.ssr_rate, 17);

    sViewsWithIds.put(R.id.pic_sr, 18);

    sViewsWithIds.put(R.id.sr_name, 19);

    sViewsWithIds.put(R.id.sr_rate, 20);

    sViewsWithIds.put(R.id.pic_r, 21);

    sViewsWithIds.put(R.id.r_name, 22);

    sViewsWithIds.put(R.id.r_rate, 23);

    sViewsWithIds.put(R.id.pic_n, 24);

    sViewsWithIds.put(R.id.n_name, 25);

    sViewsWithIds.put(R.id.n_rate, 26);

    sViewsWithIds.put(R.id.pic_allgoodthings, 27);

    sViewsWithIds.put(R.id.allproduction, 28);

    sViewsWithIds.put(R.id.recyclerView, 29);

    sViewsWithIds.put(R.id.no_data_view, 30);

  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before any
   * binding pass runs.
   */
  private long mDirtyFlags = -1L;
  public ActivityBoxDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 31 is the slot count, indices 0 through 30 as used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  private ActivityBoxDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the parent constructor, not the slot order. For example, slot 16
    // (ssr_name) becomes tvLabelOneDesc, and slots 2 and 1 go last as btnOneShot and btnFiveShot.
    super(bindingComponent, root, 0
        , (com.ralrotix.base.widge.SdhFontTextView) bindings[28]
        , (android.widget.ImageView) bindings[7]
        , (com.ralrotix.savemoney.widget.SdhBannerView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (com.ralrotix.base.widge.SdhFontTextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (com.ralrotix.base.widge.NoDataView) bindings[30]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[8]
        , (com.ralrotix.base.widge.SdhFontTextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (androidx.recyclerview.widget.RecyclerView) bindings[29]
        , (android.widget.LinearLayout) bindings[6]
        , (com.ralrotix.base.widge.SdhFontTextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (com.ralrotix.base.widge.SdhFontTextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (com.ralrotix.base.widge.SdhFontTextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[1]
        );
    // Clears the tags mapBindings used to find these three views, since they carry no ids.
    this.root.setTag(null);
    this.btnOneShot.setTag(null);
    this.btnFiveShot.setTag(null);
    // Stores this binding on the root, so a later bind on the same view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only this one variable id is recognised and routed to setViewModel; any other id returns
    // false.
    if (2 == variableId) {
      setViewModel((com.ralrotix.savemoney.home.box.RecommendViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralrotix.savemoney.home.box.RecommendViewModel ViewModel) {
    // Stores the model only; nothing marks the flags dirty or requests a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent was given a local field count of 0, so there are no observed fields to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the same lock invalidateAll takes. An invalidation
    // arriving after this point therefore leaves its bit set for the next pass instead of being
    // lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // After construction dirtyFlags is 0x2, so the test passes and both buttons get scale 0.9.
        // A pass with no new invalidation sees 0 and does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            com.ralrotix.savemoney.home.adapter.ViewBindingAdapters.bindClickScale(this.btnOneShot, 0.9f);
            com.ralrotix.savemoney.home.adapter.ViewBindingAdapters.bindClickScale(this.btnFiveShot, 0.9f);
        }
  }
}
