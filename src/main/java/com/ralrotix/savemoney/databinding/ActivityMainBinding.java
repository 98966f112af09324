/*
 * Declares the typed view references and the MainViewHolder slot for activity_main.
 * ActivityMainBindingImpl fills the fields from its slots and implements setViewModel. It offers
 * only a parentless inflate and a bind, and both use the default binding component.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.main.viewholder.MainViewHolder;
import com.ralrotix.savemoney.widget.MainTabView;

/**
 * Typed view holder for the activity_main layout: the tab pages, the bottom tab bar, the theme
 * header and background, and the start guide overlay.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout guideLayout;

  @NonNull
  public final View headerView;

  @NonNull
  public final MainTabView tabView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Held for the layout's variables. Setting it goes through the subclass's setViewModel, which
   * also notifies property listeners.
   */
  @Bindable
  protected MainViewHolder mViewModel;

  /**
   * Parameters arrive sorted by name, not in the layout's slot order, and the subclass maps each
   * slot to its place.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, FrameLayout contentLayout, FrameLayout guideLayout, View headerView,
      MainTabView tabView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.contentLayout = contentLayout;
    this.guideLayout = guideLayout;
    this.headerView = headerView;
    this.tabView = tabView;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MainViewHolder viewModel);

  @Nullable
  public MainViewHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must set the root as content
    // or add it somewhere itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from activity_main.
    return (ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
