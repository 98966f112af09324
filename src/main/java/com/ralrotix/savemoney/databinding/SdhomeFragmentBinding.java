/*
 * Holds typed handles to every view with an id in sdhome_fragment, plus the binding of the
 * included top layout. The long constructor fills them once, and they are never reassigned.
 * Callers get an instance from inflate or bind, reach views through the public final fields, and
 * attach an SDHHomeViewModel through setViewModel, which the subclass implements. getViewModel
 * only returns the viewModel field, which is null until a model is set.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

/**
 * Base binding for sdhome_fragment: the home page with its search bar, tabs, pages, category panel and floating buttons.
 */
public abstract class SdhomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View activateGuideRoot;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final com.ralrotix.base.widge.refresh.ClassicsHeader homeClassHeader;

  @NonNull
  public final com.ralrotix.base.widge.ResizaBaseLottieView homeLottieView;

  @NonNull
  public final android.view.View homeRefreshBg;

  @NonNull
  public final android.widget.RelativeLayout homeSearchFloat;

  @NonNull
  public final com.ralrotix.base.widge.ResizaBaseImageView homeSearchPic;

  @NonNull
  public final android.widget.FrameLayout homeSearchPicFt;

  @NonNull
  public final android.widget.RelativeLayout homeSearchTabRt;

  @NonNull
  public final android.widget.RelativeLayout homeSearchTopRt;

  @NonNull
  public final android.widget.ImageView ivCategory;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivSearch;

  @NonNull
  public final android.widget.RelativeLayout llCategory;

  @NonNull
  public final com.ralrotix.base.widge.NoDataView noDataView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleViewCategory;

  @NonNull
  public final android.widget.RelativeLayout rlAllCategory;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout sdhCoolt;

  @NonNull
  public final android.widget.ImageView sdhHomeBackTop;

  @NonNull
  public final android.widget.LinearLayout sdhHomeBackTopLt;

  @NonNull
  public final android.widget.ImageView sdhHomeFloat;

  @NonNull
  public final android.widget.ImageView sdhHomeFloatCart;

  /**
   * This is a nested binding for an included layout, not a view: reach its views through its own
   * fields, and its root view through its getRoot().
   */
  @NonNull
  public final com.ralrotix.savemoney.databinding.SdhWhiteTopLayoutBinding topLayout;

  @NonNull
  public final com.ralrotix.savemoney.home.view.TbMarqueeView searchFlipper;

  @NonNull
  public final android.widget.FrameLayout secondFloorContent;

  @NonNull
  public final com.ralrotix.base.widge.AlignBottomImageView secondFloorIv;

  /**
   * A LottieAnimationView from the Lottie library; this binding does not set its animation.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView secondFloorLottieView;

  /**
   * swipeLayout is the refresh container; swipeLoadMoreFooter and twoLevelHeader come from the
   * scwang smart refresh library. Which views they wrap is decided by the layout, not by this
   * class.
   */
  @NonNull
  public final com.ralrotix.web.view.CustomSmartRefreshLayout swipeLayout;

  @NonNull
  public final com.scwang.smart.refresh.footer.ClassicsFooter swipeLoadMoreFooter;

  @NonNull
  public final com.ralrotix.base.widge.tablayout.TabLayout tabLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvCategory;

  @NonNull
  public final android.widget.TextView tvSearch;

  @NonNull
  public final com.scwang.smart.refresh.header.TwoLevelHeader twoLevelHeader;

  @NonNull
  public final android.view.View viewMark;

  @NonNull
  public final com.ralrotix.base.widge.SdhViewPager viewPager;

  @Bindable
  protected com.ralrotix.savemoney.home.SDHHomeViewModel viewModel;

  /**
   * The subclass must pass the views in exactly this order. Swapping two parameters of the same
   * type, such as the ImageViews ivCategory, ivClose and ivSearch or the several RelativeLayouts,
   * still compiles but wires the wrong views to the fields.
   */
  protected SdhomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View activateGuideRoot, com.google.android.material.appbar.AppBarLayout appBar, com.ralrotix.base.widge.refresh.ClassicsHeader homeClassHeader, com.ralrotix.base.widge.ResizaBaseLottieView homeLottieView, android.view.View homeRefreshBg, android.widget.RelativeLayout homeSearchFloat, com.ralrotix.base.widge.ResizaBaseImageView homeSearchPic, android.widget.FrameLayout homeSearchPicFt, android.widget.RelativeLayout homeSearchTabRt, android.widget.RelativeLayout homeSearchTopRt, android.widget.ImageView ivCategory, android.widget.ImageView ivClose, android.widget.ImageView ivSearch, android.widget.RelativeLayout llCategory, com.ralrotix.base.widge.NoDataView noDataView, androidx.recyclerview.widget.RecyclerView recycleViewCategory, android.widget.RelativeLayout rlAllCategory, androidx.coordinatorlayout.widget.CoordinatorLayout sdhCoolt, android.widget.ImageView sdhHomeBackTop, android.widget.LinearLayout sdhHomeBackTopLt, android.widget.ImageView sdhHomeFloat, android.widget.ImageView sdhHomeFloatCart, com.ralrotix.savemoney.databinding.SdhWhiteTopLayoutBinding topLayout, com.ralrotix.savemoney.home.view.TbMarqueeView searchFlipper, android.widget.FrameLayout secondFloorContent, com.ralrotix.base.widge.AlignBottomImageView secondFloorIv, com.airbnb.lottie.LottieAnimationView secondFloorLottieView, com.ralrotix.web.view.CustomSmartRefreshLayout swipeLayout, com.scwang.smart.refresh.footer.ClassicsFooter swipeLoadMoreFooter, com.ralrotix.base.widge.tablayout.TabLayout tabLayout, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvCategory, android.widget.TextView tvSearch, com.scwang.smart.refresh.header.TwoLevelHeader twoLevelHeader, android.view.View viewMark, com.ralrotix.base.widge.SdhViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateGuideRoot = activateGuideRoot;
    this.appBar = appBar;
    this.homeClassHeader = homeClassHeader;
    this.homeLottieView = homeLottieView;
    this.homeRefreshBg = homeRefreshBg;
    this.homeSearchFloat = homeSearchFloat;
    this.homeSearchPic = homeSearchPic;
    this.homeSearchPicFt = homeSearchPicFt;
    this.homeSearchTabRt = homeSearchTabRt;
    this.homeSearchTopRt = homeSearchTopRt;
    this.ivCategory = ivCategory;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.llCategory = llCategory;
    this.noDataView = noDataView;
    this.recycleViewCategory = recycleViewCategory;
    this.rlAllCategory = rlAllCategory;
    this.sdhCoolt = sdhCoolt;
    this.sdhHomeBackTop = sdhHomeBackTop;
    this.sdhHomeBackTopLt = sdhHomeBackTopLt;
    this.sdhHomeFloat = sdhHomeFloat;
    this.sdhHomeFloatCart = sdhHomeFloatCart;
    this.topLayout = topLayout;
    this.searchFlipper = searchFlipper;
    this.secondFloorContent = secondFloorContent;
    this.secondFloorIv = secondFloorIv;
    this.secondFloorLottieView = secondFloorLottieView;
    this.swipeLayout = swipeLayout;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCategory = tvCategory;
    this.tvSearch = tvSearch;
    this.twoLevelHeader = twoLevelHeader;
    this.viewMark = viewMark;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable com.ralrotix.savemoney.home.SDHHomeViewModel viewModel);

  @Nullable
  public com.ralrotix.savemoney.home.SDHHomeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SdhomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller attaches the
    // returned getRoot().
    return ViewDataBinding.<SdhomeFragmentBinding>inflateInternal(inflater, R.layout.sdhome_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdhomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<SdhomeFragmentBinding>inflateInternal(inflater, R.layout.sdhome_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SdhomeFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from sdhome_fragment instead of inflating a new one.
    return (SdhomeFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sdhome_fragment);
  }
}
