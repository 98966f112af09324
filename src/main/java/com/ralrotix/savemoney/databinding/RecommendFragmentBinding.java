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

/**
 * Base type for recommend_fragment. It exposes the layout's views as final fields and holds the
 * RecommendViewModel variable.
 */
public abstract class RecommendFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SdhBannerView banner;

  @NonNull
  public final View bgOpen;

  @NonNull
  public final TextView boxRate;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivDecorOne;

  @NonNull
  public final ImageView ivDecorTwo;

  @NonNull
  public final ImageView ivDecorThree;

  @NonNull
  public final ImageView ivDecorFour;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remind;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final RTextView tvCouponNum;

  @NonNull
  public final TextView tvFiveCouponSpan;

  @NonNull
  public final TextView tvFiveDiscount;

  @NonNull
  public final TextView tvOneCouponSpan;

  @NonNull
  public final TextView tvOneDiscount;

  @NonNull
  public final View viewBottomLeft;

  @NonNull
  public final View viewBottomRight;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RTextView tvReopenNum;

  /**
   * Assigned by the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable
  protected RecommendViewModel mViewModel;

  /**
   * Parameters are positional. The subclass passes views in this exact order, so adding or
   * reordering a view means changing both sides.
   */
  protected RecommendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SdhBannerView banner, View bgOpen, TextView boxRate, ConstraintLayout container,
      ImageView ivDecorOne, ImageView ivDecorTwo, ImageView ivDecorThree, ImageView ivDecorFour,
      LinearLayout left, LottieAnimationView lottieView, NoDataView noDataView,
      RelativeLayout rootLayout, RecyclerView recyclerView, TextView remind, LinearLayout right,
      RTextView tvCouponNum, TextView tvFiveCouponSpan, TextView tvFiveDiscount,
      TextView tvOneCouponSpan, TextView tvOneDiscount, View viewBottomLeft, View viewBottomRight,
      TextView tvPrice, RTextView tvReopenNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bgOpen = bgOpen;
    this.boxRate = boxRate;
    this.container = container;
    this.ivDecorOne = ivDecorOne;
    this.ivDecorTwo = ivDecorTwo;
    this.ivDecorThree = ivDecorThree;
    this.ivDecorFour = ivDecorFour;
    this.left = left;
    this.lottieView = lottieView;
    this.noDataView = noDataView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.remind = remind;
    this.right = right;
    this.tvCouponNum = tvCouponNum;
    this.tvFiveCouponSpan = tvFiveCouponSpan;
    this.tvFiveDiscount = tvFiveDiscount;
    this.tvOneCouponSpan = tvOneCouponSpan;
    this.tvOneDiscount = tvOneDiscount;
    this.viewBottomLeft = viewBottomLeft;
    this.viewBottomRight = viewBottomRight;
    this.tvPrice = tvPrice;
    this.tvReopenNum = tvReopenNum;
  }

  /**
   * The implementation only stores the model; it does not mark anything dirty or schedule a
   * rebind.
   */
  public abstract void setViewModel(@Nullable RecommendViewModel viewModel);

  @Nullable
  public RecommendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params; the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendFragmentBinding>inflateInternal(inflater, R.layout.recommend_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout params from the XML are not applied.
    return ViewDataBinding.<RecommendFragmentBinding>inflateInternal(inflater, R.layout.recommend_fragment, null, false, component);
  }

  public static RecommendFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated recommend_fragment layout for this cast to hold.
    return (RecommendFragmentBinding)bind(component, view, R.layout.recommend_fragment);
  }
}
