/*
 * Declares the typed binding for the select-classify fragment layout. It exposes the root frame,
 * the refresh layout with its load-more footer, the recycler view and an empty-state view as
 * public final fields, and it holds a bindable view model. The static inflate overloads and bind
 * create or attach an instance for R.layout.select_classify_fragment. The concrete subclass fills
 * the fields through the protected constructor and implements setViewModel.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.classification.SelectClassifyViewModel;
import com.ralrotix.web.view.SdhRecyclerView;

public abstract class SelectClassifyFragmentBinding extends ViewDataBinding {
  /**
   * These view references are set once in the constructor and never reassigned.
   */
  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final ClassicsFooter swipeLoadMoreFooter;

  @NonNull
  public final SdhRecyclerView swipeTarget;

  /**
   * Bindable, so property notifications can be sent for the view model.
   */
  @Bindable
  protected SelectClassifyViewModel viewModel;

  /**
   * The local field count tells the base class how many observed fields to track; the views arrive
   * in the order the subclass passes them.
   */
  protected SelectClassifyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataView noDataView, FrameLayout rootLayout, SmartRefreshLayout swipeLayout,
      ClassicsFooter swipeLoadMoreFooter, SdhRecyclerView swipeTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataView = noDataView;
    this.rootLayout = rootLayout;
    this.swipeLayout = swipeLayout;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeTarget = swipeTarget;
  }

  @NonNull
  public static SelectClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; with attachToRoot true the new view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectClassifyFragmentBinding>inflateInternal(inflater, R.layout.select_classify_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SelectClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<SelectClassifyFragmentBinding>inflateInternal(inflater, R.layout.select_classify_fragment, null, false, component);
  }

  public static SelectClassifyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectClassifyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (SelectClassifyFragmentBinding)bind(component, view, R.layout.select_classify_fragment);
  }

  @Nullable
  public SelectClassifyViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable SelectClassifyViewModel viewModel);
}
