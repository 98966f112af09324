/*
 * Holds the view references and the RecommendViewModel variable of the recommend_fragment layout,
 * along with static inflate and bind factories for it. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both with
 * R.layout.recommend_fragment. The constructor stores the views in the order
 * RecommendFragmentBindingImpl passes them. Several fields are filled from views whose ids differ
 * from the field names.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.box.RecommendViewModel;
import com.ralrotix.savemoney.widget.SdhBannerView;

public abstract class RecommendFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SdhBannerView banner;

  @NonNull
  public final View bgOpen;

  /**
   * Filled from the view with id box_rate.
   */
  @NonNull
  public final TextView tvBoxRate;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView tryPlayEntry;

  @NonNull
  public final ImageView couponEntry;

  @NonNull
  public final ImageView minimumEntry;

  @NonNull
  public final ImageView reopenCardEntry;

  /**
   * Filled from the view with id left.
   */
  @NonNull
  public final LinearLayout leftArrow;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Filled from the view with id no_data_view.
   */
  @NonNull
  public final NoDataView loadingView;

  /**
   * The layout's root view itself, slot 0 of the bindings array, rather than a child view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Filled from the view with id recyclerView.
   */
  @NonNull
  public final RecyclerView sortList;

  /**
   * Filled from the view with id remind.
   */
  @NonNull
  public final TextView guideTip;

  /**
   * Filled from the view with id right.
   */
  @NonNull
  public final LinearLayout rightArrow;

  /**
   * Filled from the view with id tv_couponNum.
   */
  @NonNull
  public final RTextView tvCouponCount;

  /**
   * Filled from the view with id tv_fiveCouponSpan.
   */
  @NonNull
  public final TextView tvFiveCoupon;

  /**
   * Filled from the view with id tv_fiveDiscount.
   */
  @NonNull
  public final TextView tvDiscount;

  /**
   * Filled from the view with id tv_oneCouponSpan.
   */
  @NonNull
  public final TextView tvOneCoupon;

  /**
   * Filled from the view with id tv_oneDiscount.
   */
  @NonNull
  public final TextView tvReduce;

  /**
   * A plain View found by its binding tag. It is one of the six views that
   * RecommendFragmentBindingImpl gives a click scale.
   */
  @NonNull
  public final View oneShotButton;

  @NonNull
  public final View fiveShotButton;

  @NonNull
  public final TextView tvPrice;

  /**
   * Filled from the view with id tv_reopenNum.
   */
  @NonNull
  public final RTextView tvReopenCount;

  /**
   * Stored by setViewModel but read by no binding step, so it is reachable only through
   * getViewModel.
   */
  @Bindable
  protected RecommendViewModel mViewModel;

  /**
   * Parameters follow the field order, and RecommendFragmentBindingImpl's super call passes slots
   * in exactly this order.
   */
  protected RecommendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SdhBannerView banner, View bgOpen, TextView tvBoxRate, ConstraintLayout container,
      ImageView tryPlayEntry, ImageView couponEntry, ImageView minimumEntry, ImageView reopenCardEntry,
      LinearLayout leftArrow, LottieAnimationView lottieView, NoDataView loadingView,
      RelativeLayout rootLayout, RecyclerView sortList, TextView guideTip, LinearLayout rightArrow,
      RTextView tvCouponCount, TextView tvFiveCoupon, TextView tvDiscount,
      TextView tvOneCoupon, TextView tvReduce, View oneShotButton, View fiveShotButton,
      TextView tvPrice, RTextView tvReopenCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bgOpen = bgOpen;
    this.tvBoxRate = tvBoxRate;
    this.container = container;
    this.tryPlayEntry = tryPlayEntry;
    this.couponEntry = couponEntry;
    this.minimumEntry = minimumEntry;
    this.reopenCardEntry = reopenCardEntry;
    this.leftArrow = leftArrow;
    this.lottieView = lottieView;
    this.loadingView = loadingView;
    this.rootLayout = rootLayout;
    this.sortList = sortList;
    this.guideTip = guideTip;
    this.rightArrow = rightArrow;
    this.tvCouponCount = tvCouponCount;
    this.tvFiveCoupon = tvFiveCoupon;
    this.tvDiscount = tvDiscount;
    this.tvOneCoupon = tvOneCoupon;
    this.tvReduce = tvReduce;
    this.oneShotButton = oneShotButton;
    this.fiveShotButton = fiveShotButton;
    this.tvPrice = tvPrice;
    this.tvReopenCount = tvReopenCount;
  }

  public abstract void setViewModel(@Nullable RecommendViewModel viewModel);

  @Nullable
  public RecommendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; root may be null.
    return ViewDataBinding.<RecommendFragmentBinding>inflateInternal(inflater, R.layout.recommend_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, layout params that a parent would supply are not applied to
    // the inflated root.
    return ViewDataBinding.<RecommendFragmentBinding>inflateInternal(inflater, R.layout.recommend_fragment, null, false, component);
  }

  public static RecommendFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id selects this layout's binding. A view from another layout does not
    // yield a RecommendFragmentBinding, so the cast would fail.
    return (RecommendFragmentBinding)bind(component, view, R.layout.recommend_fragment);
  }
}
