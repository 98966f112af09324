/*
 * Builds the "mine" screen: a header with the avatar, nickname and masked phone number, three
 * account figures that can be hidden behind an eye toggle, and a config-driven list of entries
 * shown through a MultiTypeAsyncAdapter. onCreateView inflates the binding, takes the
 * activity-scoped MyViewModel, registers LiveData observers and LiveDataBus account events, then
 * wires the list and the header clicks. A user-info result makes the fragment request account
 * info, the page modules and the three figures, and each reply is drawn by its own observer. The
 * loggedIn and userInfo fields decide, on every click, whether to navigate, start login or start
 * phone binding. Navigation goes through ARouter, SchemeRouter or NativeJumpUtil, based on the
 * launch path found in each item's action JSON.
 */
package com.ralrotix.savemoney.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.util.log.Logger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ralrotix.account.AccountManager;
import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.AccountInfoBean;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bean.UserInfoBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.consts.ConfigManger;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.stat.Analytics;
import com.ralrotix.base.stat.StatManager;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.NotificationStateUtils;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.WxAuthLoginHelper;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.ViewModelFactory;
import com.ralrotix.savemoney.databinding.MyFragmentBinding;
import com.ralrotix.savemoney.my.bean.IconInnerItem;
import com.ralrotix.savemoney.my.bean.MineBuyInnerItem;
import com.ralrotix.savemoney.my.bean.MineComPowerItem;
import com.ralrotix.savemoney.my.bean.MineIconItem;
import com.ralrotix.savemoney.my.bean.MineInnerItem;
import com.ralrotix.savemoney.my.bean.MineLifePowerInnerItem;
import com.ralrotix.savemoney.my.bean.MineLifePowerItem;
import com.ralrotix.savemoney.my.bean.MinePageBean;
import com.ralrotix.savemoney.my.bean.MinePushItem;
import com.ralrotix.savemoney.my.listener.ItemClickListener;
import com.ralrotix.savemoney.my.listener.PowerItemListener;
import com.ralrotix.savemoney.my.listener.ViewActionListener;
import com.ralrotix.savemoney.my.view.SpacesItemDecoration;
import com.ralrotix.savemoney.router.SchemeRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends BaseFragment implements ViewActionListener, ItemClickListener, PowerItemListener {
    /**
     * Preference key for a one-time flag: onShown runs the pull-to-refresh animation only while
     * this key has not been saved as true.
     */
    private static final String FIRST_AUTO_KEY = "firstAuto";

    // 用户是否登录
    private boolean loggedIn = false;

    // 手机号是否绑定
    private boolean phoneBound = false;

    /**
     * Last value passed to applyAccountInfo, stored even when it is null.
     */
    private AccountInfoBean accountInfo;

    /**
     * Set by userInfoObserver; onConfirm, onViewClick and jumpWithdrawAction treat null as "no
     * user loaded yet".
     */
    private UserInfo userInfo;

    /**
     * Taken from each MinePageBean; onCancel reads its member module to decide the member-page
     * jump.
     */
    private MinePageBean.MemberDescInfoBean memberDescInfo;

    private Observer<String> nicknameObserver;

    private Observer<Double> magicNumberObserver;
    private Observer<Double> withdrawObserver;
    private Observer<Double> balanceObserver;
    //绑定手机号监听
    private Observer<Object> bindPhoneObserver;
    private Observer<AccountInfoBean> accountInfoObserver;
    private Observer<MinePageBean> minePageObserver;
    private Observer<UserInfoBean> userInfoObserver;
    private MyFragmentBinding binding;

    private MyViewModel viewModel;

    private MultiTypeAsyncAdapter adapter;

    /**
     * Fragment-owned backing list that is handed to the adapter; minePageObserver clears and
     * refills it in place.
     */
    private List<MultiTypeAsyncAdapter.Item> mineItems = new ArrayList<>();

    // 是否是会员
    private boolean isMember = false;
    //通知开关是否改变
    private boolean notificationOpened;

    /**
     * Logged-in state only changes the detail label here; the name and avatar are filled later by
     * applyAccountInfo. The logged-out state resets the name, avatar and coin text, and makes the
     * name start login.
     */
    private void updateLoginView() {
        if (loggedIn) {
            binding.tvMagicDetail.setText("查看明细");
        } else {
            binding.tvName.setText("登录");
            GlideApp.with(hostActivity).load(R.drawable.user_default_ic)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.avatar);
            binding.tvName.setOnClickListener(v -> {
                // The listener is checked again at click time, because loggedIn may have changed
                // since the listener was attached.
                if (!loggedIn) viewModel.getPushListener().onConfirm();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            binding.tvMagicDetail.setText("登录查看明细");
            binding.tvMagicCoin.setText("--");
        }
    }

    //金额处理
    private void setFormattedAmount(TextView formatNumber, double value) {
        // Locale.ENGLISH keeps "." as the decimal separator, which setDecimalText splits on; for
        // example, 1234.5 becomes "1234.50".
        String formatedNumber = String.format(Locale.ENGLISH, "%.2f", value);
        setDecimalText(formatNumber, formatedNumber);
    }

    //精度处理
    private void setDecimalText(TextView input, String value) {
        if (TextUtils.isEmpty(value)) {
            Logger.log(tag, "formatNumber fail for value illegal");
            return;
        }
        // The text is split at the dot: "1234.50" gives "1234" at full size and "50" at 0.68 of
        // the size, joined again with a plain ".".
        String[] str = value.split("\\.");
        String integerStr = str[0];
        String decimalStr = str[1];
        SpannableStringBuilder spBuilder = new SpannableStringBuilder();
        SpannableString integerSp = new SpannableString(integerStr);
        integerSp.setSpan(new RelativeSizeSpan(1f), 0, integerStr.length(), 0);
        spBuilder.append(integerSp);
        SpannableString decimalSp = new SpannableString(decimalStr);
        decimalSp.setSpan(new RelativeSizeSpan(0.68f), 0, decimalStr.length(), 0);
        spBuilder.append(".");
        spBuilder.append(decimalSp);
        input.setText(spBuilder);
    }

    /**
     * Reads the withdraw action JSON from the loaded user, parses it into an Action for its launch
     * path, and passes the raw JSON on as the "action" extra. It does nothing when no user is
     * loaded or the JSON is empty.
     */
    private void jumpWithdrawAction() {
        if (null == userInfo) {
            return;
        }

        String withDraw = userInfo.getWithdraw_action();

        if (null == withDraw) {
            return;
        }

        if (TextUtils.isEmpty(withDraw)) {
            return;
        }

        Action action = GsonUtil.fromJson(withDraw, Action.class);

        Uri uri = Uri.parse(action.getLaunch());

        ARouter.getInstance()
                .build(uri)
                .withString("action", withDraw)
                .navigation();


    }

    /**
     * @param item 跳转
     */
    private void handleItemWithAccount(SdhBaseItem item) {
        // Items that need WeChat authorisation send the user to WeChat instead when no union id is
        // stored yet, and the item's own action is not run.
        String unionid = ARouterUtils.newAccountService().getWechatUnionId();

        if (item.isMust_wechat_auth() && TextUtils.isEmpty(unionid)) {
            WxAuthLoginHelper helper = new WxAuthLoginHelper();
            helper.gotoWeiXin();
            return;
        }

        Action action = item.getAction();

        // Only the secondLaunch path is used here. An empty path shows the not-implemented toast
        // and logs no statistic.
        if (TextUtils.isEmpty(action.getSecondLaunch())) {
            toastNotImplemented();
        } else {
            // Chat-activity paths are not navigated, but the click statistic below is still logged
            // for them.
            if (!action.getSecondLaunch().contains("/qmchat/ChatActivity")) {
                ARouter.getInstance().build(Uri.parse(action.getSecondLaunch()))
                        .withString("action", item.getAction_json_str())
                        .navigation();
            }

            StatManager.getInstance().logEventDouble("click", "list_entry", "mine", item.getPosition(), item.getName(), item.getTitle());
        }
    }

    private void checkBindPhone() {

        // Binding is asked for only when the remote switch is on, AppUtils.isComDay() is false and
        // the phone is unbound. In every other case the withdraw jump happens at once.
        if (isMineBindPhoneEnabled() && !AppUtils.isComDay() && !AccountManager.getInstance().isPhoneBound()) {
            //需要绑定手机号
            LiveDataBus.get().with("bind_phone_state").observe(this, bindPhoneObserver);
            ARouterUtils.newIMallService().startBindPhone(hostActivity, 1);
        } else {
            jumpWithdrawAction();
        }
    }

    /**
     * Subscribes to the account events on the LiveDataBus. The first four observers use the
     * fragment's lifecycle; freshMember is tied to the host activity instead.
     */
    private void observeLoginEvents() {
        //登陆
        LiveDataBus.get().with("login_success")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object accountInfoBean) {
                        loggedIn = true;
                        // Sets the flag before refreshData, because refreshData loads the figures
                        // only when loggedIn is true.
                        refreshData();
                    }
                });
        //退出登陆
        LiveDataBus.get().with("logout_success")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object accountInfoBean) {
                        loggedIn = false;
                        isMember = false;
                        // Resets the member flag and reloads user info, so that userInfoObserver
                        // redraws the screen for the logged-out state.
                        viewModel.refreshUserInfo();
                    }
                });
        //切换账号
        LiveDataBus.get().with("user_change_success")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        // After an account switch the header is filled straight from the account
                        // service's cached user and account info, not from a network reload.
                        IAccountService service = ARouterUtils.newAccountService();
                        UserInfo userInfo = service.getUserInfo();
                        if (userInfo != null) {
                            applyUserInfo(userInfo);
                        }

                        AccountInfoBean accountInfo = service.getAccountInfo();
                        applyAccountInfo(accountInfo);
                    }
                });


        LiveDataBus.get().with("account_info_change_success")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object accountInfoBean) {
                        if (accountInfoBean != null) {
                            applyAccountInfo((AccountInfoBean) accountInfoBean);
                        }
                    }
                });
        //开通会员
        LiveDataBus.get().with("freshMember")
                .observe(getActivity(), new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object accountInfoBean) {
                        viewModel.refreshUserInfo();
                    }
                });
        // Reads the starting login state once. onCreateView calls this before updateLoginView,
        // which depends on it.
        loggedIn = AccountManager.getInstance().isLoggedIn();
    }

    private void initObservers() {
        // Some layout variants have no eye icon; the ViewModel is told whether one exists.
        boolean hasEyesIcon = binding.getRoot().findViewById(R.id.iv_eyes) != null;
        viewModel.hasEyesIcon = hasEyesIcon;
        // A user-info result starts the rest of the loading: account info, page modules, card
        // coin, wallet balance and pickup count. A null result replaces the content with the
        // no-data error view.
        userInfoObserver = new Observer<UserInfoBean>() {
            @Override
            public void onChanged(@Nullable UserInfoBean userInfoBean) {

                if (userInfoBean != null) {

                    userInfo = userInfoBean.getUserInfo();
                    if (userInfo != null) {
                        applyUserInfo(userInfo);
                    }

                    viewModel.loadAccountInfo();

                    //加载自定义模块
                    viewModel.loadMyPage();

                    viewModel.loadCardCoin();

                    viewModel.loadWalletBalance();
                    viewModel.loadPickUpOrderNum();

                    // update login UI
                    updateLoginView();
                } else {
                    hideNoData();
                    showNoDataError();
                }

            }
        };

        // Draws the header from the account info and loads the page and figures again. A null
        // result shows the error view, the same as a null user result.
        accountInfoObserver = new Observer<AccountInfoBean>() {
            @Override
            public void onChanged(@Nullable AccountInfoBean accountInfoBean) {
                if (accountInfoBean != null) {

                    applyAccountInfo(accountInfoBean);
                    viewModel.loadMyPage();

                    viewModel.loadCardCoin();

                    viewModel.loadWalletBalance();
                    viewModel.loadPickUpOrderNum();
                    updateLoginView();
                } else {
                    hideNoData();
                    showNoDataError();
                }

            }
        };

        // Writes the card-coin value into tvMagicCoin; an empty or null value keeps the text
        // already shown.
        nicknameObserver = new Observer<String>() {
            @Override
            public void onChanged(String nickname) {
                if (!TextUtils.isEmpty(nickname)) {
                    binding.tvMagicCoin.setText(nickname);
                }
            }
        };

        // Swaps the list contents only when a non-empty module list arrives; a null or empty list
        // keeps the previous entries. Because of notifyDataSetChanged every row is bound again.
        minePageObserver = new Observer<MinePageBean>() {

            @Override
            public void onChanged(@Nullable MinePageBean minePageBean) {
                hideNoData();
                if (minePageBean == null) {
                    showNoDataError();
                    return;
                }

                memberDescInfo = minePageBean.getMember_desc_info();

                if (adapter != null && minePageBean.getMineItems() != null && minePageBean.getMineItems().size() > 0) {
                    if (mineItems.size() > 0) {
                        mineItems.clear();
                    }
                    mineItems.addAll(minePageBean.getMineItems());
                    adapter.setDataList(mineItems);
                    adapter.notifyDataSetChanged();
                }

                isPausedState = true;
            }
        };

        // Continues to the withdraw page only when binding succeeded and the old flow is still
        // enabled. The value is cast to boolean, so a non-Boolean bus value would throw.
        bindPhoneObserver = new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                if ((boolean) o && AppUtils.isKeepOldLogic()) {
                    jumpWithdrawAction();
                }
            }
        };

        // Fed by the balance-text LiveData and written to tvMagicValue. intValue truncates, so
        // 12.9 is shown as "12", and null is shown as 0.
        magicNumberObserver = new Observer<Double>() {
            @Override
            public void onChanged(Double magicNumber) {

                if (!viewModel.isEyesOpen()) {
                    binding.tvMagicValue.setText("****");
                    return;
                }
                //显示魔币数量
                if (magicNumber == null) {
                    Logger.log(tag, "magicNumberInfo change null");
                    magicNumber = 0.00;
                }
                // "%d" needs an integer argument, hence the intValue conversion of the Double.
                binding.tvMagicValue.setText(String.format(Locale.ENGLISH, "%d", magicNumber.intValue()));

            }
        };


        // Fed by the pickup-order count and shown as a truncated whole number. While the eye
        // toggle is closed it is masked as "****".
        withdrawObserver = new Observer<Double>() {
            @Override
            public void onChanged(Double withdrawMoney) {
                if (!viewModel.isEyesOpen()) {
                    binding.tvGetUp.setText("****");
                    return;
                }
                if (withdrawMoney == null) {
                    Logger.log(tag, "待提货数据异常");
                    withdrawMoney = 0.00;
                }

                binding.tvGetUp.setText(String.format(Locale.ENGLISH, "%d", withdrawMoney.intValue()));
            }
        };

        // Unlike the two counts, the wallet balance keeps two decimals and is rendered through
        // setFormattedAmount.
        balanceObserver = new Observer<Double>() {
            @Override
            public void onChanged(Double balance) {
                if (!viewModel.isEyesOpen()) {
                    binding.tvBalance.setText("****");
                    return;
                }
                if (balance == null) {
                    Logger.log(tag, "余额数据异常");
                    balance = 0.00;
                }
                setFormattedAmount(binding.tvBalance, balance);
            }
        };

        if (viewModel != null) {
            // The notification prompt module is requested only while app notifications are
            // switched off.
            viewModel.displayGetuiConfig = !NotificationStateUtils.isNotificationEnabled();
        }
        // All observers use the fragment as lifecycle owner, so they stop when the fragment is
        // destroyed.
        viewModel.getMinePageLiveData().observe(this, minePageObserver);
        viewModel.getUserInfoLiveData().observe(this, userInfoObserver);
        viewModel.getAccountInfoLiveData().observe(this, accountInfoObserver);
        viewModel.getCardCoinLiveData().observe(this, nicknameObserver);
        viewModel.getBalanceTextLiveData().observe(this, magicNumberObserver);
        viewModel.getPickUpOrderNumLiveData().observe(this, withdrawObserver);
        viewModel.getWalletBalanceLiveData().observe(this, balanceObserver);
        // Opening the eye reloads all three figures so the real values replace "****". Closing it
        // masks them at once, without waiting for new data.
        viewModel.getOpenEyesLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEyesOpen) {
                ImageView ivEyes = (ImageView) binding.getRoot().findViewById(R.id.iv_eyes);
                if (ivEyes != null) {
                    ivEyes.setImageResource(isEyesOpen ? R.drawable.mine_eyes_open : R.drawable.mine_eyes_close);
                }
                if (isEyesOpen) {
                    viewModel.loadCardCoin();
                    viewModel.loadWalletBalance();
                    viewModel.loadPickUpOrderNum();
                } else {
                    binding.tvMagicValue.setText("****");
                    binding.tvGetUp.setText("****");
                    binding.tvBalance.setText("****");
                }
            }
        });
    }

    private void initListAndClicks() {
        // Items match by equals, and areContentsTheSame always returns false, so any matching item
        // is treated as changed and bound again.
        adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.Item>() {
            @Override
            public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.Item oldItem, @NonNull MultiTypeAsyncAdapter.Item newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.Item oldItem, @NonNull MultiTypeAsyncAdapter.Item newItem) {
                return false;
            }
        });

        binding.myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        //添加分割线
        binding.myRecyclerView.addItemDecoration(new SpacesItemDecoration());

        binding.myRecyclerView.setAdapter(adapter);

        // Focus is taken away from the list and then requested on it, and item animations are
        // turned off, so that refreshing the list does not scroll it or animate the rows.
        binding.myRecyclerView.setFocusableInTouchMode(false);
        binding.myRecyclerView.setFocusable(false);
        binding.myRecyclerView.setHasFixedSize(true);
        binding.myRecyclerView.setItemViewCacheSize(1);
        binding.myRecyclerView.setItemAnimator(null);
        binding.myRecyclerView.requestFocus();

        // Each header shortcut below follows the same rule: open the target when logged in,
        // otherwise start the login or bind flow through the ViewModel's push listener, which
        // onCreateView sets to this fragment.
        binding.tvMagicDetail.setOnClickListener(v -> {
            if (loggedIn) NativeJumpUtil.jumpMagicStoneDetail();
            else viewModel.getPushListener().onConfirm();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        binding.ivWallet.setOnClickListener(v -> {
            if (loggedIn) {
                // The "card" app type shows coupons instead of the wallet. The click is tracked
                // before the early return, so each path tracks the click exactly once.
                if (ConfigManger.getConfig().getAppType().equalsIgnoreCase("card")) {
                    NativeJumpUtil.jumpCouponDetail();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                NativeJumpUtil.jumpMyWalletDetail();
            } else viewModel.getPushListener().onConfirm();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        binding.llBalance.setOnClickListener(v -> {
            if (loggedIn) NativeJumpUtil.jumpMyWalletDetail();
            else viewModel.getPushListener().onConfirm();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        binding.llWaitToGetUp.setOnClickListener(v -> {
            if (loggedIn) NativeJumpUtil
                    .jumpWebLink(ConfigManger.getConfig().getUrlWaitToGet(), getString(R.string.str_wait_to_get_up), false);
            else viewModel.getPushListener().onConfirm();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        binding.llMagicCoin.setOnClickListener(v -> {
            // The last argument to jumpWebLink differs here from the pickup link above (true here,
            // false there).
            if (loggedIn) NativeJumpUtil.jumpWebLink(ConfigManger.getConfig().getUrlCoin(), getString(R.string.str_magic_coin), true);
            else viewModel.getPushListener().onConfirm();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        //跳到设置页面
        binding.ivAccountInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Returns false when the app config or its switch block has not been loaded, so phone binding
     * is then skipped.
     */
    private boolean isMineBindPhoneEnabled() {
        ConfigBean config = AppConfigInfo.getIntance().getConfig();
        if (config != null && config.getConfig_switch() != null) {
            return config.getConfig_switch().isMineBindPhone();
        }
        return false;
    }

    /**
     * Static click handler for the head row of an icon group. It reads the first child of rl_head
     * as the title label and does nothing while that label is GONE.
     */
    public static void onHeadItemClick(View view, MineIconItem item) {
        Logger.log("MyFragment", view.toString());
        if (view == null)
            return;
        if (view instanceof RelativeLayout && view.getId() == R.id.rl_head) {
            TextView textView = (TextView) ((RelativeLayout) view).getChildAt(0);
            if (textView.getVisibility() == View.GONE) {
                return;
            }
            String text = textView.getText().toString();
            // The 我的盒柜 title opens a fixed web path. Any other title routes the action JSON of the
            // group's first inner item, and only when that item is an IconInnerItem.
            if ("我的盒柜".equals(text)) {
                NativeJumpUtil.jumpWebLink("box_service/common?appid=3&funid=7&isapp=1", "我的盒柜", false);
            } else {
                if (item.getList().size() > 0) {
                    MultiTypeAsyncAdapter.Item mItem = item.getList().get(0);
                    if (mItem instanceof IconInnerItem) {
                        // The view's context is cast to Activity, so this handler expects to be
                        // called from views hosted directly in an activity.
                        new SchemeRouter((Activity) view.getContext()).route(((IconInnerItem) mItem).getAction_json_str());
                    }
                }
            }
        }
    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    /**
     * Shows the loading view, then reloads user and account info; the magic-stone and figure
     * requests are sent only when logged in and magic is initialised.
     */
    private void refreshData() {
        showLoadingNoData();
        if (viewModel != null) {
            viewModel.refreshUserInfo();
            viewModel.loadAccountInfo();
            //登录才能加载魔石服务数据
            if (loggedIn && AccountManager.getInstance().isMagicInit()) {
                viewModel.loadMaginstoneInfo();
                viewModel.loadWalletBalance();
                viewModel.loadCardCoin();
                viewModel.loadPickUpOrderNum();
            }
        }
    }

    /**
     * Scoping the ViewModel to the activity means this fragment and anything else in the same
     * activity that uses this method share one instance.
     */
    public static MyViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(MyViewModel.class);
    }

    /**
     * First adds "mine" as the upper-level page to the launch JSON, then dispatches on substrings
     * of its "launch" path. go_to_tab opens the main activity on the tab named by secondLaunch.
     * Chat, shopping cart and JD paths do nothing. Web, search and live-detail paths have their
     * own launchers, and every other path goes to ARouterUtils.launchAction.
     */
    private void jumpByLaunchJson(String launchJson) {
        String processed = appendLaunchParams("mine", null, launchJson);
        try {
            JSONObject jsonObject = new JSONObject(processed);
            String path = jsonObject.optString("launch");
            if (path.contains("go_to_tab")) {
                String second_launch = jsonObject.optString("secondLaunch");
                Uri uri = Uri.parse("/main/MainActivity");
                ARouter.getInstance().build(uri).withString("tabName", second_launch).navigation();
            } else if (path.contains("/qmchat/ChatActivity")) {
                //不做处理
            } else if (path.contains("/web/CommonWebViewActivity")) {
                NativeJumpUtil.jumpCommweb(processed);
            } else if (path.contains("/search/SearchActivity")) {
                ARouterUtils.launchSearch(processed);
            } else if (path.contains("/alibaichuan/shoppingCart")) {
                //不做处理
            } else if (path.contains("/mall/jd")) {
                //不做处理
            } else if (path.contains("/alibaichuan/dgLiveDetail")) {
                // Created lazily on first use and shared with the other click handlers that route
                // action JSON.
                if (actionRouter == null) {
                    actionRouter = new SchemeRouter(getActivity());
                }
                actionRouter.route(processed);
            } else {
                ARouterUtils.launchAction(processed);
            }

        } catch (Exception e) {
            e.printStackTrace();
            toastNotImplemented();
        }
    }

    private SchemeRouter actionRouter;

    /**
     * Any user passed here counts as logged in. Phone binding and membership are read again each
     * time, and is_member equal to 1 means member.
     */
    private void applyUserInfo(UserInfo userInfo) {
        loggedIn = true;
        if (!TextUtils.isEmpty(userInfo.getPhone_number())) {
            // Masks the middle four digits of any 11-digit run: "12345678901" becomes
            // "123****8901".
            String replacedNumber = userInfo.getPhone_number().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            binding.tvPhoneNumber.setText(replacedNumber);
        }
        phoneBound = AccountManager.getInstance().isPhoneBound();
        isMember = userInfo.getIs_member() == 1;

    }

    /**
     * 拼接跳转落地页的启动参数
     */
    public static String appendLaunchParams(String sdhUpperLevelPage, String advertId, String launchJson) {
        // The JSON is changed only when it already has a "launchParams" key; empty page or advert
        // ids are not written. For example, {"launchParams":{}} with "mine" becomes
        // {"launchParams":{"sdhUpperLevelPage":"mine"}}.
        try {
            JSONObject jsonObject = new JSONObject(launchJson);
            if (jsonObject.has("launchParams")) {
                JSONObject jsonObjectParams = jsonObject.optJSONObject("launchParams");
                if (!TextUtils.isEmpty(sdhUpperLevelPage))
                    jsonObjectParams.put("sdhUpperLevelPage", sdhUpperLevelPage);
                if (!TextUtils.isEmpty(advertId)) jsonObjectParams.put("advertId", advertId);
                launchJson = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return launchJson;
    }

    private void applyAccountInfo(AccountInfoBean accountInfoBean) {
        accountInfo = accountInfoBean;
        if (accountInfoBean == null) {
            Logger.log(tag, "accountInfoBean is null");
            return;
        }
        // Account info that arrives after logout is stored but not drawn, so the logged-out header
        // from updateLoginView stays in place.
        if (!loggedIn) {
            Logger.log(tag, "logout!");
            return;
        }
        if (TextUtils.isEmpty(accountInfoBean.getNickName())) {
            binding.tvName.setText("");
        } else {
            binding.tvName.setText(accountInfoBean.getNickName());
        }
        BitmapTransformation transformation;
        // Card-type apps show a rounded-square avatar with dp_16 corners; the others show a
        // circle. The same shape is used for the default image.
        if (ConfigManger.getConfig().getAppType().equalsIgnoreCase("card")) {
            transformation = new RoundedCorners(requireActivity().getResources().getDimensionPixelOffset(R.dimen.dp_16));
        } else {
            transformation = new CircleCrop();
        }
        if (TextUtils.isEmpty(accountInfoBean.getHeadImgUrl())) {
            GlideApp.with(hostActivity).load(R.drawable.user_default_ic)
                    .apply(RequestOptions.bitmapTransform(transformation))
                    .into(binding.avatar);
        } else {
            GlideApp.with(hostActivity).load(accountInfoBean.getHeadImgUrl())
                    .apply(RequestOptions.bitmapTransform(transformation))
                    .into(binding.avatar);
        }
    }

    /**
     * Acts as the shared login or bind entry point. With no user loaded it requests login. With a
     * user but no bound phone it starts binding in mode 0. With a bound phone it does nothing.
     */
    @Override
    public void onConfirm() {
        IMallService service = (IMallService) ARouter.getInstance()
                .build("/mall/provider/MallService")
                .navigation();

        if (userInfo != null) {
            if (!ARouterUtils.newAccountService().isPhoneBound()) {
                ARouterUtils.newIMallService().startBindPhone(hostActivity, 0);
                StatManager.getInstance().logEventDouble("click", "to_bind", "mine", -1, null, null);
            }
        } else {
            // The login callbacks are empty; the screen is updated through the login_success bus
            // event instead.
            service.requestLogin(2, getActivity(), new LoginCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(int code, String msg) {

                }
            }, true);
            StatManager.getInstance().logEventDouble("click", "to_login", "mine", -1, null, null);
        }
    }

    /**
     * Routes the privilege item's action and saves it as the web location data. The click is
     * counted only for logged-in users.
     */
    @Override
    public void onLifePowerClick(MineLifePowerInnerItem item) {
        if (actionRouter == null) {
            actionRouter = new SchemeRouter(getActivity());
        }

        actionRouter.route(item.getAction_json_str());
        AppUtils.saveWebLocationData(item.getAction_json_str());
        if (loggedIn)
            Analytics.onClickDouble("mine", "vip_partner_privilege", 2, item.getTitle(), "");
    }

    /**
     * Member banner: a module that needs login goes through onConfirm, otherwise its action JSON
     * is launched. The click is logged even when no member module is configured.
     */
    @Override
    public void onCancel() {
        if (memberDescInfo != null) {
            if (memberDescInfo.getMember_module() != null) {
                SdhBaseBean baseBean = memberDescInfo.getMember_module();
                if (baseBean.isMust_login()) {
                    onConfirm();
                } else {
                    jumpByLaunchJson(baseBean.getAction_json_str());
                }


            }
        }
        // The value after "to_vippage" is 1 for members and 0 otherwise.
        Analytics.onClickDouble("mine", "to_vippage", isMember ? 1 : 0, null, null);
    }

    @Override
    public void onItemClick(SdhBaseItem item) {
        // Inner items and main-tab launches go through the account checks below. All other items
        // are routed directly by SchemeRouter.
        if (item instanceof MineInnerItem || "launch_main_tab".equals(item.getAction().getLaunch())) {
            if (item.isMust_login()) {
                if (loggedIn) {
                    try {
                        IMallService service = (IMallService) ARouter.getInstance()
                                .build("/mall/provider/MallService")
                                .navigation();
                        // When the mall service reports a relation record for the action, it has
                        // handled the click and nothing else runs.
                        if (service.checkRelationRecord(hostActivity, item.getAction_json_str())) {
                            return;
                        }
                        handleItemWithAccount(item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    onConfirm();
                }
            } else {
                IMallService service = (IMallService) ARouter.getInstance()
                        .build("/mall/provider/MallService")
                        .navigation();
                if (service.checkRelationRecord(hostActivity, item.getAction_json_str())) {
                    return;
                }
                handleItemWithAccount(item);
            }
        } else {
            if (actionRouter == null) {
                actionRouter = new SchemeRouter(getActivity());
            }
            actionRouter.route(item.getAction_json_str());
            // The statistic type is chosen from tjType: 2 gives "banner", 8 gives "Commonly_icon"
            // and any other value gives "main_icon".
            int tjType = item.getTjType();
            String clickType = "main_icon";
            if (tjType == 2) {
                clickType = "banner";
            } else if (tjType == 8) {
                clickType = "Commonly_icon";
            }
            Analytics.onClickDouble("mine", clickType, item.getListPositon(), item.getTitle(), null);
        }
    }

    /**
     * Routes the power item's jump action and saves it as the web location data. The logged-in
     * statistic depends on the item: life-power items log the privilege event with 1, type 51 logs
     * "vip_seconds_kill" and other types log "zerobuy".
     */
    @Override
    public void onComPowerClick(MineComPowerItem item) {
        if (actionRouter == null) {
            actionRouter = new SchemeRouter(getActivity());
        }

        actionRouter.route(item.getJump_action());
        AppUtils.saveWebLocationData(item.getJump_action());
        if (loggedIn)
            if (item instanceof MineLifePowerItem) {
                Analytics.onClickDouble("mine", "vip_partner_privilege", 1, item.getTitle(), "");
            } else {
                Analytics.onClickDouble("mine", item.getType() == 51 ? "vip_seconds_kill" : "zerobuy", 2, "", item.getTitle());
            }

    }

    @Override
    public void onBuyItemClick(MineBuyInnerItem item) {
    }

    @Override
    public void onViewClick(View view) {
        // Opening notification settings sets notificationOpened so that onResume reloads the page
        // afterwards. It returns early, so the generic click statistic at the end is not logged.
        if (view.getId() == R.id.mine_noti_open_lt) {
            notificationOpened = true;
            NotificationStateUtils.openDetailSettingIntent(getActivity());
            Analytics.onClickDouble("mine", "message", 0, null, null);
            return;
        } else if (view.getId() == R.id.mine_noti_open_close) {
            if (adapter != null && adapter.getDataList() != null) {
                int position = -1;
                // The loop does not break, so the last MinePushItem in the list is the one
                // removed.
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    if (adapter.getDataList().get(i) instanceof MinePushItem) {
                        position = i;
                    }
                }

                if (position != -1) {
                    adapter.removeItem(position);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Any other view is the rebate entry. Without a loaded user or an active login, login
            // is requested first and the phone-binding check runs only after login succeeds.
            if (userInfo == null || !AccountManager.getInstance().isLoggedIn()) {
                ((IMallService) ARouter.getInstance()
                        .build("/mall/provider/MallService")
                        .navigation())
                        .requestLogin(2, getActivity(), new LoginCallback() {
                            @Override
                            public void onSuccess() {
                                checkBindPhone();
                            }

                            @Override
                            public void onFailure(int code, String msg) {

                            }
                        }, true);


            } else {
                checkBindPhone();
            }

            Analytics.onClickDouble("mine", "to_myrebate", 0, null, null);
        }
        StatManager.getInstance().logEventDouble("click", null, "mine", -1, null, null);
    }

    /**
     * Runs each time the tab is shown: it makes the status bar translucent, reloads the data and
     * logs a page view.
     */
    @Override
    public void onShown() {
        super.onShown();
        StatusBarUtil.setTranslate(getActivity(), true);
        refreshData();
        StatManager.getInstance().logEventDouble("view", null, "mine", -1, null, null);

        PreferencesManager instance = PreferencesManager.getDefaultSharedPreference(ContextUtil.get().getContext());
        boolean hasInit = instance.getBoolean(FIRST_AUTO_KEY, false);
        // Runs the pull-to-refresh animation only the first time the tab is shown, then saves the
        // flag so later visits skip it.
        if (!hasInit && binding != null && binding.swipeLayout != null) {
            // delayed 200 ms, 500 ms animation, drag rate 0.7, not animation-only.
            binding.swipeLayout.autoRefresh(200, 500, 0.7f, false);
            PreferencesManager i = PreferencesManager.getDefaultSharedPreference(ContextUtil.get().getContext());
            i.putBoolean(FIRST_AUTO_KEY, true);
            i.commit();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding must exist before the ViewModel and the observers are set up, because they
        // write to its views.
        binding = (MyFragmentBinding) DataBindingUtil
                .inflate(
                        inflater, R.layout.my_fragment,
                        container,
                        false);
        viewModel = obtainViewModel(Objects.requireNonNull(getActivity()));
        //绑定数据
        binding.setViewModel(viewModel);

        viewModel.setPushListener(this);

        viewModel.setIconListener(this);
        // This fragment is set as the push, icon and life-power listener, so the ViewModel's rows
        // call back into the handlers above.
        viewModel.lifePowerListener = this;

        // Pulling to refresh only closes the indicator after 100 ms; it does not reload any data.
        binding.swipeLayout.setOnRefreshListener(refreshLayout -> binding.swipeLayout.finishRefresh(100));
        //初始化观察者
        initObservers();
        //观察登录 退出登录的消息
        observeLoginEvents();

        initListAndClicks();

        //无数据的默认视图绑定
        bindNoDataView(binding.noDataView, 2, () -> {
            viewModel.refreshUserInfo();
            viewModel.loadAccountInfo();
            if (loggedIn && AccountManager.getInstance().isMagicInit()) {
                viewModel.loadMaginstoneInfo();
                viewModel.loadCardCoin();
                viewModel.loadWalletBalance();
                viewModel.loadPickUpOrderNum();
            }
        });

        // Drawn last, once observeLoginEvents has read the starting login state.
        updateLoginView();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only on return from the notification settings opened in onViewClick. The flag is
        // cleared so the reload happens once per visit.
        if (viewModel != null && notificationOpened) {
            viewModel.displayGetuiConfig = !NotificationStateUtils.isNotificationEnabled();
            viewModel.loadMyPage();
            notificationOpened = false;
            viewModel.loadCardCoin();
            viewModel.loadPickUpOrderNum();
            viewModel.loadWalletBalance();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
