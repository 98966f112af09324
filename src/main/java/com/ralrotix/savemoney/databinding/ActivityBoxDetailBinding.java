/*
 * Abstract data-binding class for the activity_box_detail layout. It holds a final reference to
 * each view the layout exposes, plus one bindable RecommendViewModel, and leaves setViewModel to
 * the concrete subclass. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, which builds the concrete subclass and returns it typed as this class. The
 * overloads that are not deprecated fill in DataBindingUtil's default component, and the
 * deprecated ones take it explicitly. Callers get a binding either by inflating a new view tree or
 * by binding a view already inflated from this layout.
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

import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.base.widge.SdhFontTextView;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.box.RecommendViewModel;
import com.ralrotix.savemoney.widget.SdhBannerView;

public abstract class ActivityBoxDetailBinding extends ViewDataBinding {
  @NonNull
  public final SdhFontTextView allproduction;

  /**
   * The subclass fills this from the view with id back.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SdhBannerView banner;

  /**
   * Typed as plain View and found without a view id. The subclass takes it from slot 2 and
   * btnFiveShot from slot 1, and gives both the click-scale effect.
   */
  @NonNull
  public final View btnOneShot;

  @NonNull
  public final View btnFiveShot;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed LinearLayout; the subclass fills it from the view with id left, and ivArrowRight from id
   * right.
   */
  @NonNull
  public final LinearLayout ivArrowLeft;

  @NonNull
  public final ConstraintLayout llRate;

  /**
   * As the subclass wires them, One takes ssr_name and ssr_rate, Two the sr pair, Three the r
   * pair, and Four the n_name and n_rate views.
   */
  @NonNull
  public final SdhFontTextView tvLabelFourDesc;

  @NonNull
  public final TextView tvLabelFourRate;

  @NonNull
  public final NoDataView noDataView;

  /**
   * The layout's top-level view, taken from slot 0 of the subclass's bindings array; it is not a
   * parent passed to inflate.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView picAllgoodthings;

  @NonNull
  public final ImageView picN;

  @NonNull
  public final ImageView picR;

  @NonNull
  public final ImageView picSr;

  @NonNull
  public final ImageView picSsr;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final SdhFontTextView tvLabelThreeDesc;

  @NonNull
  public final TextView tvLabelThreeRate;

  /**
   * The subclass fills this from the view with id recyclerView.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final LinearLayout ivArrowRight;

  @NonNull
  public final SdhFontTextView tvLabelTwoDesc;

  @NonNull
  public final TextView tvLabelTwoRate;

  @NonNull
  public final SdhFontTextView tvLabelOneDesc;

  @NonNull
  public final TextView tvLabelOneRate;

  @NonNull
  public final SdhFontTextView title;

  /**
   * Filled from the view with id tv_fiveCouponSpan; tvOneCouponTag likewise comes from
   * tv_oneCouponSpan.
   */
  @NonNull
  public final TextView tvFiveCouponTag;

  @NonNull
  public final TextView tvFiveDiscount;

  @NonNull
  public final TextView tvOneCouponTag;

  @NonNull
  public final TextView tvOneDiscount;

  /**
   * Set through the subclass's setViewModel, which only stores it and schedules no rebind, and
   * read back via getViewModel.
   */
  @Bindable
  protected RecommendViewModel mViewModel;

  /**
   * The last two parameters, btnOneShot and btnFiveShot, come after the views in their alphabetical order,
   * so subclasses must pass them in that position, not by field order.
   */
  protected ActivityBoxDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SdhFontTextView allproduction, ImageView ivBack, SdhBannerView banner,
      ConstraintLayout container, LinearLayout ivArrowLeft, ConstraintLayout llRate, SdhFontTextView tvLabelFourDesc,
      TextView tvLabelFourRate, NoDataView noDataView, RelativeLayout root, ImageView picAllgoodthings,
      ImageView picN, ImageView picR, ImageView picSr, ImageView picSsr, TextView tvProductTitle,
      SdhFontTextView tvLabelThreeDesc, TextView tvLabelThreeRate, RecyclerView rvProducts, LinearLayout ivArrowRight,
      SdhFontTextView tvLabelTwoDesc, TextView tvLabelTwoRate, SdhFontTextView tvLabelOneDesc, TextView tvLabelOneRate,
      SdhFontTextView title, TextView tvFiveCouponTag, TextView tvFiveDiscount,
      TextView tvOneCouponTag, TextView tvOneDiscount, View btnOneShot, View btnFiveShot) {
    // The local field count is the number of observable fields the binding tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.allproduction = allproduction;
    this.ivBack = ivBack;
    this.banner = banner;
    this.btnOneShot = btnOneShot;
    this.btnFiveShot = btnFiveShot;
    this.container = container;
    this.ivArrowLeft = ivArrowLeft;
    this.llRate = llRate;
    this.tvLabelFourDesc = tvLabelFourDesc;
    this.tvLabelFourRate = tvLabelFourRate;
    this.noDataView = noDataView;
    this.root = root;
    this.picAllgoodthings = picAllgoodthings;
    this.picN = picN;
    this.picR = picR;
    this.picSr = picSr;
    this.picSsr = picSsr;
    this.tvProductTitle = tvProductTitle;
    this.tvLabelThreeDesc = tvLabelThreeDesc;
    this.tvLabelThreeRate = tvLabelThreeRate;
    this.rvProducts = rvProducts;
    this.ivArrowRight = ivArrowRight;
    this.tvLabelTwoDesc = tvLabelTwoDesc;
    this.tvLabelTwoRate = tvLabelTwoRate;
    this.tvLabelOneDesc = tvLabelOneDesc;
    this.tvLabelOneRate = tvLabelOneRate;
    this.title = title;
    this.tvFiveCouponTag = tvFiveCouponTag;
    this.tvFiveDiscount = tvFiveDiscount;
    this.tvOneCouponTag = tvOneCouponTag;
    this.tvOneDiscount = tvOneDiscount;
  }

  public abstract void setViewModel(@Nullable RecommendViewModel viewModel);

  @Nullable
  public RecommendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated tree comes back detached, so the caller
    // must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityBoxDetailBinding>inflateInternal(inflater, R.layout.activity_box_detail, null, false, component);
  }

  @NonNull
  public static ActivityBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBoxDetailBinding>inflateInternal(inflater, R.layout.activity_box_detail, root, attachToRoot, component);
  }

  public static ActivityBoxDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoxDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_box_detail; the binding found for this layout id is cast to
    // this type.
    return (ActivityBoxDetailBinding)bind(component, view, R.layout.activity_box_detail);
  }
}
