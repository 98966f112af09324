/*
 * Holds typed references to the views of the sub-category screen, plus one bindable variable, a
 * SubClassifyViewModel. It also offers static factories for the activity_sub_classify layout. The
 * subclass finds the views and passes them to the protected constructor, and it implements
 * setViewModel. getViewModel simply reads back the protected field that setter writes. The inflate
 * and bind overloads work like those of the other bindings: missing components become
 * DataBindingUtil's default, and everything ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for this layout.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrotix.base.widge.CommonNorToolbar;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.base.widge.tablayout.TabLayout;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.subclassification.SubClassifyViewModel;

public abstract class ActivitySubClassifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRightCategory;

  @NonNull
  public final ImageView ivCategoryClose;

  @NonNull
  public final RelativeLayout llCategory;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView recycleViewCategory;

  @NonNull
  public final RelativeLayout rlAllCategory;

  @NonNull
  public final RelativeLayout rlScrollTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonNorToolbar toolbar;

  @NonNull
  public final TextView tvCategory;

  /**
   * Typed as a plain View, so any kind of view can sit at this slot. The subclass attaches a click
   * listener to it.
   */
  @NonNull
  public final View markView;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected SubClassifyViewModel viewModel;

  /**
   * Views are matched to fields by argument position alone. Any reorder must be mirrored in the
   * subclass's super call, where adjacent ImageView and RelativeLayout parameters can be swapped
   * without a compile error.
   */
  protected ActivitySubClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRightCategory, ImageView ivCategoryClose, RelativeLayout llCategory,
      NoDataView noDataView, RecyclerView recycleViewCategory, RelativeLayout rlAllCategory,
      RelativeLayout rlScrollTab, TabLayout tabLayout, CommonNorToolbar toolbar, TextView tvCategory,
      View markView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRightCategory = ivRightCategory;
    this.ivCategoryClose = ivCategoryClose;
    this.llCategory = llCategory;
    this.noDataView = noDataView;
    this.recycleViewCategory = recycleViewCategory;
    this.rlAllCategory = rlAllCategory;
    this.rlScrollTab = rlScrollTab;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCategory = tvCategory;
    this.markView = markView;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the implementation can store the value, mark the binding dirty and notify
   * observers in one place.
   */
  public abstract void setViewModel(@Nullable SubClassifyViewModel viewModel);

  /**
   * Returns whatever was last passed to setViewModel or setVariable, and null before the first
   * call.
   */
  @Nullable
  public SubClassifyViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivitySubClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fills in the default component. root supplies layout params and, when attachToRoot is true,
   * also becomes the parent of the inflated tree.
   */
  @NonNull
  public static ActivitySubClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubClassifyBinding>inflateInternal(inflater, R.layout.activity_sub_classify, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root
   * itself.
   */
  @Deprecated
  @NonNull
  public static ActivitySubClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubClassifyBinding>inflateInternal(inflater, R.layout.activity_sub_classify, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from activity_sub_classify.
   */
  public static ActivitySubClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySubClassifyBinding)bind(component, view, R.layout.activity_sub_classify);
  }
}
