/*
 * Declares the view references and the MyViewModel variable of the my_fragment layout, along with
 * static factories that inflate or bind that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.my_fragment, and each bind overload ends in
 * ViewDataBinding.bind with the same layout id. The constructor only stores the views it is given.
 * MyFragmentBindingImpl finds those views and must pass them in the order of the parameter list.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.base.widge.SdhFontTextView;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.MyViewModel;

public abstract class MyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarShadow;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivAccountInfo;

  /**
   * The one view in this layout that gets a click listener. In MyFragmentBindingImpl, a tap on it
   * calls toggleEyes on the view model.
   */
  @NonNull
  public final ImageView ivTopAction;

  /**
   * Filled from the view with id iv_maginpic.
   */
  @NonNull
  public final ImageView ivMagicPic;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final ConstraintLayout llInfo;

  @NonNull
  public final LinearLayout llMagicCoin;

  @NonNull
  public final LinearLayout llWaitToGetUp;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final NoDataView noDataView;

  /**
   * Filled from the view with id rl_red_packet, not from one named after this field.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvAccountPreview;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvGetUp;

  @NonNull
  public final TextView tvMagic;

  @NonNull
  public final TextView tvMagicCoin;

  @NonNull
  public final RTextView tvMagicDetail;

  @NonNull
  public final SdhFontTextView tvMagicValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Null until setViewModel is called. The subclass writes it, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected MyViewModel mViewModel;

  /**
   * Parameters follow the field order. MyFragmentBindingImpl passes views by slot in this order,
   * so reordering here means reordering its super call too.
   */
  protected MyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView avatarShadow, CoordinatorLayout coordinator,
      ImageView ivAccountInfo, ImageView ivTopAction, ImageView ivMagicPic, ImageView ivWallet,
      LinearLayout llBalance, ConstraintLayout llInfo, LinearLayout llMagicCoin,
      LinearLayout llWaitToGetUp, RecyclerView myRecyclerView, NoDataView noDataView,
      AppBarLayout appBarLayout, SmartRefreshLayout swipeLayout, TextView tvAccountPreview,
      TextView tvBalance, TextView tvGetUp, TextView tvMagic, TextView tvMagicCoin,
      RTextView tvMagicDetail, SdhFontTextView tvMagicValue, TextView tvName,
      TextView tvPhoneNumber) {
    // MyFragmentBindingImpl passes 0 here, which matches its onFieldChange that reacts to nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarShadow = avatarShadow;
    this.coordinator = coordinator;
    this.ivAccountInfo = ivAccountInfo;
    this.ivTopAction = ivTopAction;
    this.ivMagicPic = ivMagicPic;
    this.ivWallet = ivWallet;
    this.llBalance = llBalance;
    this.llInfo = llInfo;
    this.llMagicCoin = llMagicCoin;
    this.llWaitToGetUp = llWaitToGetUp;
    this.myRecyclerView = myRecyclerView;
    this.noDataView = noDataView;
    this.appBarLayout = appBarLayout;
    this.swipeLayout = swipeLayout;
    this.tvAccountPreview = tvAccountPreview;
    this.tvBalance = tvBalance;
    this.tvGetUp = tvGetUp;
    this.tvMagic = tvMagic;
    this.tvMagicCoin = tvMagicCoin;
    this.tvMagicDetail = tvMagicDetail;
    this.tvMagicValue = tvMagicValue;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  @Nullable
  public MyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; root may be null, as in the
    // overload below.
    return ViewDataBinding.<MyFragmentBinding>inflateInternal(inflater, R.layout.my_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, layout params that a parent would supply are not applied to
    // the inflated root.
    return ViewDataBinding.<MyFragmentBinding>inflateInternal(inflater, R.layout.my_fragment, null, false, component);
  }

  public static MyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id selects this layout's binding for the view. A view inflated from
    // another layout does not yield a MyFragmentBinding, so the cast would fail.
    return (MyFragmentBinding)bind(component, view, R.layout.my_fragment);
  }
}
