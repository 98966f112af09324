/*
 * Shows a banner of boxes, one page per box, with a matching strip of title tabs. For the box on
 * screen it shows the price, rate text, coupon, reopen, discount and guide labels, plus entry
 * icons that open the buy, coupon, reopen-card and guarantee dialogs. Data comes from a ViewModel
 * shared with the host activity: loadData asks it for the box list, coupons and reopen cards, and
 * the LiveData observers in observeData fill the fields that updateBoxInfo, openBuyDialog and
 * autoRecommend read later. updateBoxInfo sets currentPosition, the index into boxes that every
 * click handler uses. Comma-joined box id lists kept through AppUtils record guided boxes,
 * auto-recommended boxes and boxes whose reopen cards reached their limit.
 */
package com.ralrotix.savemoney.home.box;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.AccountManager;
import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.stat.StatManager;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.utils.AmountUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.utils.Utils;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.ViewModelFactory;
import com.ralrotix.savemoney.databinding.RecommendFragmentBinding;
import com.ralrotix.savemoney.home.adapter.BoxBannerImageAdapter;
import com.ralrotix.savemoney.home.bean.BannerSortItem;
import com.ralrotix.savemoney.home.bean.BoxDetailBean;
import com.ralrotix.savemoney.home.bean.BoxListBean;
import com.ralrotix.savemoney.home.bean.CouponBean;
import com.ralrotix.savemoney.home.bean.ReopenCardBean;
import com.ralrotix.savemoney.home.listener.ItemClickListener;
import com.ralrotix.savemoney.widget.CenterLayoutManager;
import com.youth.banner.indicator.CircleIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Implements ItemClickListener so each tab in the title strip calls back into onItemClick with its
 * BannerSortItem.
 */
public class RecommendFragment extends BaseFragment implements ItemClickListener {
    private RecommendFragmentBinding binding;
    private RecommendViewModel viewModel;
    private MultiTypeAsyncAdapter adapter;
    private CenterLayoutManager layoutManager;
    /**
     * Filled in place on each box list delivery; sortItems holds one BannerSortItem per box in the
     * same order, so a tab's position is also an index into boxes.
     */
    private List<BoxListBean.ListBean> boxes = new ArrayList<>();
    private List<MultiTypeAsyncAdapter.AdapterItem> sortItems = new ArrayList<>();
    /**
     * Seeded from AccountManager at the end of observeData and flipped by the login and logout
     * events; buy, coupon and reopen taps request login instead of opening a dialog while it is
     * false.
     */
    private boolean isLogin;
    /**
     * Cleared on every page change and set again by the detail observer, so the guarantee dialog
     * cannot open with another box's detail.
     */
    private BoxDetailBean boxDetail = null;
    private Observer<List<BoxListBean.ListBean>> boxListObserver;

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    /**
     * ViewModelProviders.of(activity, ...) scopes the ViewModel to the activity, so every caller
     * passing the same activity gets one shared instance.
     */
    public static RecommendViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(RecommendViewModel.class);
    }

    @Override
    public void onShown() {
        super.onShown();
        // Once a box list has been shown, loadData runs autoRecommend on the data already held
        // instead of reloading.
        loadData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // A failure here is only printed, and view inflation goes on.
            setRetainInstance(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.recommend_fragment, container, false);
        binding.loadingView.setStyle(2);
        // The retry action requests all three lists directly, bypassing loadData's check, so it
        // reloads even after a list was already shown.
        binding.loadingView.setmListener(() -> {
            binding.loadingView.setLoadingVisible(true);
            binding.loadingView.setErrorTipVisible(false);
            viewModel.loadBoxList();
            viewModel.loadCoupons();
            viewModel.loadReopenCards();
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the ViewModel must exist before observeData subscribes and makes its
        // closing loadData call, and initSortList must run first because the box observer calls
        // refreshSortItems, which uses adapter.
        viewModel = obtainViewModel(Objects.requireNonNull(getActivity()));
        viewModel.setActivity(getActivity());
        binding.setViewModel(viewModel);
        initClickListeners();
        initSortList();
        observeData();
        startArrowAnimations();
    }

    private ObjectAnimator rightArrowAnimator;
    private ObjectAnimator leftArrowAnimator;

    /**
     * Each arrow moves to a translationX of 10 and back over 1000 ms, repeating forever; onPause
     * and onResume pause and resume the animators, and onDestroyView cancels them.
     */
    private void startArrowAnimations() {
        leftArrowAnimator = ObjectAnimator.ofFloat(binding.leftArrow, "translationX", 10f);
        leftArrowAnimator.setDuration(1000);
        leftArrowAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        leftArrowAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        leftArrowAnimator.start();

        rightArrowAnimator = ObjectAnimator.ofFloat(binding.rightArrow, "translationX", 10f);
        rightArrowAnimator.setDuration(1000);
        rightArrowAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rightArrowAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        rightArrowAnimator.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Infinite repeats never end by themselves, so the view teardown must cancel both
        // animators.
        rightArrowAnimator.cancel();
        leftArrowAnimator.cancel();
    }


    private void initClickListeners() {
        binding.oneShotButton.setOnClickListener((view) -> openBuyDialog(1));
        binding.fiveShotButton.setOnClickListener((view) -> openBuyDialog(5));
        binding.leftArrow.setOnClickListener((view) -> {
            // updateBoxInfo makes the left arrow invisible on page 0, so this tap always comes
            // from a page that has a previous one.
            binding.banner.setCurrentItem(currentPosition - 1);
            StatManager.getInstance().logEventDouble("click", "to_arrow ",
                    "mlbox_recomm_page", 0d, null, null);
        });
        binding.rightArrow.setOnClickListener(view -> {
            // Wraps from the last box back to the first instead of stepping past the end.
            if (currentPosition == boxes.size() - 1) {
                binding.banner.setCurrentItem(0);
            } else {
                binding.banner.setCurrentItem(currentPosition + 1);
            }
            StatManager.getInstance().logEventDouble("click", "to_arrow ",
                    "mlbox_recomm_page", 1d, null, null);
        });
        // The try-play entry stays visible until its stored counter reaches 2.
        int count = AppUtils.getBoxShowCount("box_tryplay_count");

        binding.tryPlayEntry.setVisibility(count < 2 ? View.VISIBLE : View.GONE);
        binding.tryPlayEntry.setOnClickListener(view -> {
                    if (boxes == null) {
                        return;
                    }
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    ARouter.getInstance().build("/main/boxResultPage")
                            .withString("boxId", boxes.get(currentPosition).getId())
                            .withInt("type", -1)
                            .navigation(getActivity());

                    // The counter is read before the increment: the first tap saves 1 and keeps
                    // the entry; the second reads 1, saves 2 and hides it.
                    int boxCount = AppUtils.getBoxShowCount("box_tryplay_count");
                    AppUtils.saveBoxShowCount("box_tryplay_count", boxCount + 1);
                    if (boxCount >= 1) {
                        binding.tryPlayEntry.setVisibility(View.GONE);
                    }
                    reportClick("to_try_icon");
                }
        );
        binding.couponEntry.setOnClickListener(view -> {
            // A logged-out user gets a login request from the mall service looked up through
            // ARouter, and no coupon dialog.
            if (!isLogin) {
                IMallService mallService;
                mallService =  (IMallService)ARouter.getInstance().build("/mall/provider/MallService").navigation();
                mallService.requestLogin(2,getActivity(),null,true);
                return;
            }
            if(!Utils.isFastClick()){
                return;
            }
            CouponDialog2 couponDialog = new CouponDialog2(getActivity());
            couponDialog.show();
            reportClick("to_coupon_icon");
        });
        binding.minimumEntry.setOnClickListener(view -> {
            if (!Utils.isFastClick()) {
                return;
            }
            // The tap does nothing until the current box's detail has arrived; the dialog's open
            // action buys five.
            if (boxDetail != null) {
                GuaranteeDialog gDialog = new GuaranteeDialog(getActivity());
                gDialog.setBoxDetail(boxDetail);
                gDialog.setImageUrl(boxes.get(currentPosition).getBodyImg());
                gDialog.setOpenListener(() -> openBuyDialog(5));
                gDialog.show();
                reportClick("to_minimum_icon");
            }
        });
        binding.reopenCardEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                if (!isLogin) {
                    IMallService mallService;
                    mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
                    mallService.requestLogin(2,getActivity(),null,true);
                    return;
                }
                ReopenCardDialog mReopenDialog = new ReopenCardDialog(getActivity());
                mReopenDialog.show();
                reportClick("to_reopen_new_icon");
            }
        });
    }

    /**
     * Written only by updateBoxInfo; all handlers read the current box as
     * boxes.get(currentPosition).
     */
    private int currentPosition = 0;

    /**
     * Moves the banner and appends boxId to the stored auto-recommend list: with autoId "a,b" and
     * boxId "c" it saves "a,b,c", and with an empty autoId it saves just "c".
     */
    private void recommendBox(int position, String boxId, String autoId) {
        binding.banner.setCurrentItem(position);
        AppUtils.saveAutoRecommendBoxIds(TextUtils.isEmpty(autoId) ? boxId : autoId + "," + boxId);
        ToastUtils.showSysToast("已为您推荐魔盒");
    }


    /**
     * Logs the click with the current box's id and short title and a value of -1.
     */
    private void reportClick(String event) {
        if (boxes == null) {
            return;
        }
        StatManager.getInstance().logEventDouble("click", event,
                "mlbox_recomm_page", (double) -1, boxes.get(currentPosition).getId(), boxes.get(currentPosition).getShortTitle());
    }

    private void loadData() {
        // The box observer sets isPausedState once a non-empty list is shown, so later calls
        // auto-recommend rather than reload.
        if (isPausedState) {
            autoRecommend();
            return;
        }
        // viewModel is null before onActivityCreated, so an early onShown does nothing; the
        // loadData call at the end of observeData does the first load.
        if (viewModel != null) {
            showLoadingNoData();
            viewModel.loadBoxList();
            viewModel.loadCoupons();
            viewModel.loadReopenCards();
        }
    }

    private void observeData() {
        boxListObserver = list -> {
            // An empty list has no box to show or recommend: it is answered as no data.
            if (list == null || list.isEmpty()) {
                binding.loadingView.setLoadingVisible(false);
                binding.loadingView.setErrorTipVisible(true);
                return;
            }
            // On a non-empty list: clear loading, rebuild boxes and tabs, rebind the banner, then
            // refresh the labels for the current index.
            hideLoadingState();
            isPausedState = true;
            boxes.clear();
            boxes.addAll(list);
            refreshSortItems();
            binding.banner.setAdapter(new BoxBannerImageAdapter(boxes), false)
                    .setIndicator(new CircleIndicator(binding.banner.getContext()));
            // The indicator set just above is removed here, so the banner shows no indicator.
            binding.banner.removeIndicator();
            binding.banner.setOnBannerListener((data, position) -> {
                if (!Utils.isFastClick()) {
                    return;
                }
                final String boxId = ((BoxListBean.ListBean) data).getId();
                // The first tap on a box with its guide tip showing records that box's id, so
                // updateBoxInfo keeps the tip hidden for it afterwards.
                if (binding.guideTip.getVisibility() == View.VISIBLE) {
                    binding.guideTip.setVisibility(View.GONE);
                    String boxIds = AppUtils.getGuideBoxIds();
                    AppUtils.saveGuideBoxIds(TextUtils.isEmpty(boxIds) ? boxId : boxIds + "," + boxId);
                }
                // hasOneCoupon and hasFiveCoupon are true only when the label shows the claim
                // text; the reopen text set by updateBoxInfo does not count.
                ARouter.getInstance().build("/main/boxDetailPage")
                        .withString("boxId", boxId)
                        .withString("payDesc", viewModel.getPayDesc())
                        .withString("boxRate", boxRateText.toString())
                        .withBoolean("hasOneCoupon", binding.tvOneCoupon.getVisibility() == View.VISIBLE && binding.tvOneCoupon.getText().toString().contains("可领取"))
                        .withBoolean("hasFiveCoupon", binding.tvFiveCoupon.getVisibility() == View.VISIBLE && binding.tvFiveCoupon.getText().toString().contains("可领取"))
                        .navigation(getActivity());
            });
            binding.banner.addOnPageChangeListener(new BannerPageListener(this));
            // With auto loop off, pages change only by swipe, arrows, tabs or the selected_box
            // event.
            binding.banner.isAutoLoop(false);
            binding.banner.start();
            // The index is kept across reloads; on the first delivery it is 0.
            updateBoxInfo(currentPosition);
        };
        Observer boxDetailObserver = (Observer<BoxDetailBean>) data -> {
            if (data != null) {
                boxDetail = data;
                // The guarantee entry is hidden when either getObtainR or getFirstMinimum is zero.
                binding.minimumEntry.setVisibility(data.getObtainR() == 0 || data.getFirstMinimum() == 0 ? View.GONE : View.VISIBLE);
                // boxRateText is shared with the detail page and the buy dialog, so it is emptied
                // and rebuilt; products "A" at 5 and "B" at 95 give "A款5%,B款95%" once the trailing
                // comma below is dropped.
                if (boxRateText.length() > 0) {
                    boxRateText.delete(0, boxRateText.length());
                }
                for (BoxDetailBean.ProductLabelListBean product : boxDetail.getProductLabelList()) {
                    boxRateText.append(product.getDesc()).append("款")
                            .append(product.getPossible()).append("%").append(",");
                }
                if (boxRateText.length() > 0) {
                    boxRateText.deleteCharAt(boxRateText.length() - 1);
                }
                binding.tvBoxRate.setText(boxRateText.toString());
            }
        };
        Observer couponObserver = (Observer<List<CouponBean.CouponListBean.CouponViewListItem>>) data -> {
            if (data == null) {
                couponCount = 0;
                coupons = null;
            } else {
                couponCount = data.size();
                coupons = data;
            }
            // The coupon entry and count show while logged out, so a tap can lead to login, or
            // when coupons exist; counts of 9 or more display as "9".
            binding.couponEntry.setVisibility(!isLogin || couponCount != 0 ? View.VISIBLE : View.GONE);
            binding.tvCouponCount.setVisibility(!isLogin || couponCount != 0 ? View.VISIBLE : View.GONE);
            binding.tvCouponCount.setText(couponCount >= 9 ? "9" : String.valueOf(couponCount));
            if (coupons != null) {
                // couponBoxIds is rebuilt only for a non-null list; a null delivery leaves the
                // previous ids in place.
                couponBoxIds.clear();
                for (int i = 0; i < coupons.size(); i++) {
                    couponBoxIds.add(coupons.get(i).getBoxIdCondition());
                }
            }
        };
        Observer<List<ReopenCardBean.ReopenCardListItem>> reopenCardObserver = new Observer<List<ReopenCardBean.ReopenCardListItem>>() {
            @Override
            public void onChanged(@Nullable List<ReopenCardBean.ReopenCardListItem> reopenCardListItems) {
                // While logged out, the entry shows with no count, and a tap requests login.
                if (!isLogin) {
                    binding.reopenCardEntry.setVisibility(View.VISIBLE);
                    binding.tvReopenCount.setVisibility(View.GONE);
                    return;
                }
                if (reopenCardListItems != null && !reopenCardListItems.isEmpty()) {
                    binding.reopenCardEntry.setVisibility(View.VISIBLE);
                    binding.tvReopenCount.setVisibility(View.VISIBLE);
                    binding.tvReopenCount.setText(reopenCardListItems.size() >= 9 ? "9" : String.valueOf(reopenCardListItems.size()));
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < reopenCardListItems.size(); i++) {
                        // Collects the ids of boxes whose card count has reached its receive
                        // limit; the list is saved only when at least one id qualifies, and an
                        // empty or null card list saves an empty one.
                        if (reopenCardListItems.get(i).getCount() >= reopenCardListItems.get(i).getReceiveLimit()) {
                            sb.append(reopenCardListItems.get(i).getBoxIdCondition()).append(",");
                        }
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                        AppUtils.saveReOpenCardBoxIds(sb.toString());
                    }
                } else {
                    binding.reopenCardEntry.setVisibility(View.GONE);
                    binding.tvReopenCount.setVisibility(View.GONE);
                    AppUtils.saveReOpenCardBoxIds("");
                }
            }
        };
        // All observers are tied to this fragment's lifecycle.
        viewModel.getReopenCardList().observe(this, reopenCardObserver);
        viewModel.getBoxList().observe(this, boxListObserver);
        viewModel.getBoxDetail().observe(this, boxDetailObserver);
        viewModel.getCouponList().observe(this, couponObserver);
        LiveEventBus.get().with("login_success")
                .observe(this, o -> isLogin = true);
        LiveEventBus.get().with("logout_success")
                .observe(this, o -> isLogin = false);
        LiveEventBus.get().with("selected_box")
                .observe(this, o -> {
                    if (boxes == null) {
                        return;
                    }
                    for (int i = 0; i < boxes.size(); i++) {
                        // Ids are compared as strings; if several boxes match, the banner ends on
                        // the last of them.
                        if (String.valueOf(boxes.get(i).getId()).equals(String.valueOf(o))) {
                            binding.banner.setCurrentItem(i);
                        }
                    }
                });
        LiveEventBus.get().with("reopenCardRefresh").observe(this, o -> viewModel.loadReopenCards());
        // isLogin is read before the first loadData, so the first responses see the current login
        // state.
        isLogin = AccountManager.getInstance().isLoggedIn();
        loadData();
    }

    /**
     * Marks only the given tab as selected, pushes the whole list to the adapter and scrolls the
     * strip to that tab.
     */
    private void selectSortItem(int position) {
        for (int i = 0; i < sortItems.size(); i++) {
            if (i == position) {
                ((BannerSortItem) sortItems.get(i)).setSelected(true);
            } else {
                ((BannerSortItem) sortItems.get(i)).setSelected(false);
            }
        }
        adapter.setData(sortItems);
        adapter.notifyDataSetChanged();
        layoutManager.smoothScrollToPosition(binding.sortList, new RecyclerView.State(), position);
    }


    private void initSortList() {
        layoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.sortList.setLayoutManager(layoutManager);
        // areItemsTheSame uses equals, and areContentsTheSame always returns false, so every
        // matched item is treated as changed and rebound.
        adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.AdapterItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                return false;
            }
        });
        binding.sortList.setHasFixedSize(true);
        binding.sortList.setAdapter(adapter);
    }

    /**
     * Builds one tab per box, in box order, with tab 0 selected and each tab holding its box
     * index.
     */
    private void refreshSortItems() {
        sortItems.clear();
        for (int i = 0; i < boxes.size(); i++) {
            BannerSortItem item = new BannerSortItem();
            item.setListener(this);
            if (i == 0) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
            item.setTitle(boxes.get(i).getShortTitle());
            item.setPosition(i);
            sortItems.add(item);
        }
        adapter.setData(sortItems);
        adapter.notifyDataSetChanged();
    }

    private void hideLoadingState() {
        binding.loadingView.setErrorTipVisible(false);
        binding.loadingView.setLoadingVisible(false);
    }


    @Override
    public void onItemClick(MultiTypeAsyncAdapter.Item itemBean) {
        // A tab tap moves the banner and the tab selection to the tab's box index.
        binding.banner.setCurrentItem(((BannerSortItem) itemBean).getPosition());
        selectSortItem(((BannerSortItem) itemBean).getPosition());
        reportClick("to_st_nav");
    }

    /**
     * coupons and couponCount come from the coupon observer; couponBoxIds lists the boxes that
     * have coupons, for autoRecommend; boxRateText holds the current box's rate text.
     */
    private List<CouponBean.CouponListBean.CouponViewListItem> coupons;
    private int couponCount = 0;
    private List<String> couponBoxIds = new ArrayList<>();
    private StringBuilder boxRateText = new StringBuilder();

    /**
     * Resets all labels for the box at position, requests its detail, then decides which coupon,
     * reopen, reduce, discount and guide labels to show.
     */
    final void updateBoxInfo(int position) {
        currentPosition = position;
        binding.leftArrow.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        BoxListBean.ListBean item = boxes.get(position);
        boxDetail = null;
        viewModel.loadBoxDetail(item.getId());
        binding.tvPrice.setText(String.format("%s元/个", AmountUtils.changeF2Y(item.getRealPrice())));
        selectSortItem(position);
        binding.tvOneCoupon.setVisibility(View.GONE);
        binding.tvFiveCoupon.setVisibility(View.GONE);
        binding.tvDiscount.setVisibility(View.GONE);
        binding.tvReduce.setVisibility(View.GONE);

        // oneShotCoupon and fiveShotCoupon record which coupon labels are shown, and they hold
        // back the reduce and discount labels below.
        boolean oneShotCoupon = false, fiveShotCoupon = false, oneKaiOne;
        if (coupons != null) {
            for (int w = 0; w < coupons.size(); w++) {
                if (coupons.get(w).getBoxIdCondition().equals(item.getId())) {
                    // A coupon counts for one open when its type is empty or "1" and its amount
                    // fits under the box's real price, compared as raw numbers: amount "500"
                    // against a real price of "990" qualifies.
                    oneShotCoupon = (TextUtils.isEmpty(coupons.get(w).getBoxTypeCondition()) ||
                            "1".equals(coupons.get(w).getBoxTypeCondition()))
                            && Double.parseDouble(coupons.get(w).getAmount()) <= Double.parseDouble(item.getRealPrice());
                    if (oneShotCoupon) {
                        binding.tvOneCoupon.setVisibility(View.VISIBLE);
                        binding.tvOneCoupon.setText("可领取");
                    }
                    fiveShotCoupon = (TextUtils.isEmpty(coupons.get(w).getBoxTypeCondition()) ||
                            "5".equals(coupons.get(w).getBoxTypeCondition()))
                            && Double.parseDouble(coupons.get(w).getAmount()) <= Double.parseDouble(item.getFiveRealPrice());
                    if (fiveShotCoupon) {
                        binding.tvFiveCoupon.setVisibility(View.VISIBLE);
                        binding.tvFiveCoupon.setText("可领取");
                    }
                    // Only the first coupon for this box is considered.
                    break;
                }
            }
        }
        String[] boxIds = AppUtils.getReOpenCardBoxIds().split(",");
        // The reopen label replaces the one-open label only when no coupon claimed it, and it sets
        // oneShotCoupon so the reduce label stays hidden.
        oneKaiOne = !oneShotCoupon && boxIds != null && Arrays.asList(boxIds).contains(item.getId());
        if (oneKaiOne) {
            binding.tvOneCoupon.setVisibility(View.VISIBLE);
            binding.tvOneCoupon.setText("可重开");
            oneShotCoupon = true;
        }

        if (!oneShotCoupon) {
            // Reduce shows the list price minus the real price after changeF2Y: converted prices
            // of 12.00 and 9.90 give "2.10" through the #0.00 format.
            double nowPrice = Double.parseDouble(AmountUtils.changeF2Y(item.getPrice()))
                    - Double.parseDouble(AmountUtils.changeF2Y(item.getRealPrice()));
            if (nowPrice > 0) {
                binding.tvReduce.setVisibility(View.VISIBLE);
                binding.tvReduce.setText(String.format("立减￥%s", new DecimalFormat("#0.00").format(nowPrice)));
            }
        }
        // The discount label shows only when no coupon label sits on the five-open button.
        if (!fiveShotCoupon) {
            showDiscount(item.getFiveRealPrice(), item.getFivePrice());
        }
        String[] ids = AppUtils.getGuideBoxIds().split(",");
        binding.guideTip.setVisibility(View.GONE);
        // The guide tip shows unless this box's id is already recorded in the guide list.
        if (ids == null || !Arrays.asList(ids).contains(item.getId())) {
            binding.guideTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The click is logged even when the user is logged out; then the user either gets a login
     * request or a buy dialog for the current box with its pay text, count and rate text.
     */
    private void openBuyDialog(int count) {
        if (!Utils.isFastClick()) {
            return;
        }
        reportClick(count == 1 ? "to_one_shot" : "to_five_shot");
        if (!isLogin) {
            IMallService mallService;
            mallService =  (IMallService)ARouter.getInstance().build("/mall/provider/MallService").navigation();
            mallService.requestLogin(2,getActivity(),null,true);
            return;
        }
        BoxOpenDialog boxOpenDialog = new BoxOpenDialog(getActivity());
        boxOpenDialog.setBox(boxes.get(currentPosition));
        boxOpenDialog.setPayDesc(viewModel.getPayDesc());
        boxOpenDialog.setOpenCount(count);
        boxOpenDialog.setBoxRate(boxRateText.toString());
        boxOpenDialog.show();
    }

    public void showDiscount(String realPrice, String price) {
        try {
            // The discount is the real price over the list price times ten, truncated: converted
            // prices of 8.50 and 10.00 give 8.5, which becomes 8 and shows "限时8折"; a result of 10
            // or 0 hides the label.
            int discount = (int) (Double.parseDouble(AmountUtils.changeF2Y(realPrice))
                    / Double.parseDouble(AmountUtils.changeF2Y(price)) * 10);
            binding.tvDiscount.setVisibility(discount < 10 && discount != 0 ? View.VISIBLE : View.GONE);
            SpannableString spannableString = new SpannableString("限时" + discount + "折");
            // The color span covers character index 2, the first character after the two-character
            // prefix, which is the whole number when the discount is one digit.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE545")),
                    2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvDiscount.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse or conversion failure hides the label instead of showing stale text.
            binding.tvDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a running animator is paused, and only a paused one is resumed.
        if (rightArrowAnimator != null && rightArrowAnimator.isRunning())
            rightArrowAnimator.pause();
        if (leftArrowAnimator != null && leftArrowAnimator.isRunning())
            leftArrowAnimator.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (rightArrowAnimator != null && rightArrowAnimator.isPaused())
            rightArrowAnimator.resume();
        if (leftArrowAnimator != null && leftArrowAnimator.isPaused())
            leftArrowAnimator.resume();
    }


    /**
     * Set when a popup opens and cleared by its close listener; autoRecommend skips its work while
     * either flag is set.
     */
    boolean reopenCardDialogShowing = false, couponDialogShowing = false;

    /**
     * The reopen dialog opens when its stored counter is below 1 and the shown reopen count is
     * above zero; otherwise the coupon dialog opens when coupons exist, its own counter is below 1
     * and no reopen dialog is open. Each counter is incremented on showing, so each popup appears
     * once per stored counter.
     */
    public void showPopupIfNeeded() {
        int count = AppUtils.getBoxShowCount("box_reopencard_count");
        if (count < 1 && Integer.parseInt(binding.tvReopenCount.getText().toString()) > 0) {
            reopenCardDialogShowing = true;
            AppUtils.saveBoxShowCount("box_reopencard_count", count + 1);
            ReopenCardDialog reopenCardDialog = new ReopenCardDialog(hostActivity);
            reopenCardDialog.setCloseListener(() -> reopenCardDialogShowing = false);
            reopenCardDialog.show();
        } else {
            int couponCount = AppUtils.getBoxShowCount("box_coupon_count");
            if (this.couponCount > 0 && couponCount < 1 && !reopenCardDialogShowing) {
                AppUtils.saveBoxShowCount("box_coupon_count", couponCount + 1);
                couponDialogShowing = true;
                CouponDialog2 couponDialog = new CouponDialog2(hostActivity);
                couponDialog.setCloseListener(() -> couponDialogShowing = false);
                couponDialog.show();
            }
        }
    }

    /**
     * Picks a box to recommend in this order: a box with a used-up reopen card, then a box with a
     * coupon, then the lowest real price, then the highest buy count. Any box already in the
     * stored list is skipped.
     */
    public void autoRecommend() {
        showPopupIfNeeded();
        if (reopenCardDialogShowing || couponDialogShowing) {
            return;
        }
        String autoIds = AppUtils.getAutoRecommendBoxIds();
        // Recommendations stop once three ids are stored: "a,b" still lets one more through, which
        // saves "a,b,c" and ends later calls here.
        if (!TextUtils.isEmpty(autoIds) && autoIds.split(",").length >= 3) {
            return;
        }
        List<String> autoRecommendIds = new ArrayList<>();
        if (!TextUtils.isEmpty(autoIds)) {
            // The fixed-size list from Arrays.asList is only read with contains.
            autoRecommendIds = Arrays.asList(autoIds.split(","));
        }
        String[] boxIds = AppUtils.getReOpenCardBoxIds().split(",");
        //重开卡
        if (boxIds != null) {
            List<String> reOpenCardBoxIds = Arrays.asList(boxIds);
            for (int m = 0; m < boxes.size(); m++) {
                String boxId = boxes.get(m).getId();
                if (reOpenCardBoxIds.contains(boxId) && !autoRecommendIds.contains(boxId)) {
                    recommendBox(m, boxId, autoIds);
                    return;
                }
            }
        }
        //内购券
        if (couponBoxIds.size() > 0) {
            for (int m = 0; m < boxes.size(); m++) {
                String boxId = boxes.get(m).getId();
                if (couponBoxIds.contains(boxId) && !autoRecommendIds.contains(boxId)) {
                    recommendBox(m, boxId, autoIds);
                    return;
                }
            }
        }
        List<Integer> activesList = new ArrayList<>();
        List<Double> prices = new ArrayList<>();
        for (int m = 0; m < boxes.size(); m++) {
            activesList.add(boxes.get(m).getBuyCount());
            prices.add(Double.parseDouble(boxes.get(m).getRealPrice()));
        }
        //最低价
        int minIndex = prices.indexOf(Collections.min(prices));
        if (!autoRecommendIds.contains(boxes.get(minIndex).getId())) {
            recommendBox(minIndex, boxes.get(minIndex).getId(), autoIds);
        } else {
            // If the cheapest box was already recommended, the most-bought box is tried; if that
            // one is also recorded, nothing is recommended.
            int max = activesList.indexOf(Collections.max(activesList));
            //最高人气
            if (!autoRecommendIds.contains(boxes.get(max).getId())) {
                recommendBox(max, boxes.get(max).getId(), autoIds);
            }
        }
    }

}
