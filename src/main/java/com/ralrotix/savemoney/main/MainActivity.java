/*
 * Runs the app's main tabbed screen: a ViewPager of fragments with a custom tab bar, both rebuilt
 * each time the ViewModel publishes a new tab list. onCreate wires everything in a fixed order: it
 * first builds the observers, then registers them and the pager listener, and 40 ms later requests
 * tab data and starts push. Events from a global LiveEventBus (login, logout, refresh requests,
 * sign-in, guide requests) lead either to showLoadingDialog, which reloads the tabs, or to
 * scheduleAutoCheckIn and refreshTabState, which fetch the pop-up guide for the current tab. A
 * back press may show a retain dialog before the two-press exit, and static flags shared with
 * other activities are reset in onDestroy.
 */
package com.ralrotix.savemoney.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.ralrotix.account.main.AgreenPolicyFgDialog;
import com.ralrotix.account.main.AgreePolicyDialog;
import com.ralrotix.account.main.BlackLoginActivity;
import com.ralrotix.advertise.presenter.AdTracker;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.PageListener;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.NewAppVersionInfo;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.consts.ConfigManger;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.pay.Payment;
import com.ralrotix.base.provider.IPushService;
import com.ralrotix.base.stat.Analytics;
import com.ralrotix.base.stat.StatManager;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.NetWorkStateReceiver;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.widge.loading.LoadingDialog;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.SplashActivity;
import com.ralrotix.savemoney.ViewModelFactory;
import com.ralrotix.savemoney.databinding.ActivityMainBinding;
import com.ralrotix.savemoney.home.bean.HomeBotThemeBean;
import com.ralrotix.savemoney.main.adapter.MainSectionsPagerAdapter;
import com.ralrotix.savemoney.main.bean.AdvertiseGuideBean;
import com.ralrotix.savemoney.main.bean.HomeBubbleEvent;
import com.ralrotix.savemoney.main.bean.MainTab;
import com.ralrotix.savemoney.main.bean.MainTabBeanList;
import com.ralrotix.savemoney.main.bean.OperateAdverBean;
import com.ralrotix.savemoney.main.update.VersionUpdateDialog;
import com.ralrotix.savemoney.main.viewholder.MainViewHolder;
import com.ralrotix.savemoney.router.SchemeRouter;
import com.ralrotix.savemoney.widget.MainTabView;
import com.ralrotix.statistics.EventTracker;
import com.ralrotix.push.database.MessageDatabase;
import com.ralrotix.web.ThirdWebFragment;
import com.ralrotix.web.WebFragment;

import java.util.ArrayList;
import java.util.List;

import common.util.log.Logger;

/**
 * Registered with ARouter under this path so other modules can open it by route; it also receives
 * refresh, animation and theme callbacks through HomeRefreshListener.
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity implements HomeRefreshListener {

    /**
     * Used by onLoadingFinished: the guide layout stays visible for this many milliseconds after
     * tab data arrives or fails.
     */
    private static final int DELAY_GUIDE_MS = 800; // 延迟隐藏指导层的时间

    // 静态标志，表示应用是否是首次打开
    public static boolean isFirstOpen;

    /**
     * Created in onCreate only while the privacy policy is unaccepted; showLoginIfNeeded and
     * onRequestPermissionsResult both null-check it before use.
     */
    public AgreenPolicyFgDialog mPolicyDialog;

    /**
     * Created by openPolicy the first time it finds the policy unaccepted, then reused for later
     * calls.
     */
    public AgreePolicyDialog mAndPolicyDialog;

    private ActivityMainBinding binding; // 数据绑定
    /**
     * Shared with any caller of obtainViewModel for this activity; its forceRefresh flag marks a
     * reload in progress and is reset in onDestroy.
     */
    private MainViewHolder viewModel; // 主页面 ViewModel
    private MainSectionsPagerAdapter pagerAdapter; // 主页面适配器
    private boolean isLoading;
    /**
     * Replaced by the list from each tab update; getFragmentAt indexes it by pager position.
     */
    private ArrayList<Fragment> fragments; // 存储 fragment 的列表
    /**
     * Read with selectedTab as the index by refreshTabState and by the guide dialog title lookup,
     * so selectedTab must stay within its size.
     */
    private List<MainTab> tabs; // 存储 tab 数据的列表
    private Fragment currentFragment; // 当前激活的 fragment
    /**
     * Changed only in onPageSelected and starts at 0, matching the first page shown after each
     * rebuild.
     */
    private int selectedTab; // 当前选中的 tab 索引
    private VersionUpdateDialog updateDialog; // 版本更新对话框
    /**
     * True between onPause and onResume; the two dialog-based login types and the retain dialog
     * are skipped while it is set.
     */
    private boolean isPaused; // 活动是否已经暂停
    private ConfigBean config; // 存储配置信息
    private Observer<MainTabBeanList> tabObserver; // 观察主页面 tab 数据的观察者
    private Observer<Boolean> loginObserver; // 观察用户登录状态的观察者
    private Observer<NewAppVersionInfo> versionObserver; // 观察最新版本信息的观察者
    private int loginType; // 登录类型
    /**
     * Built once by scheduleAutoCheckIn and reposted on later calls; onDestroy removes it from the
     * UI thread queue.
     */
    private Runnable checkInTask; // 签到任务
    /**
     * Overwritten with the selected tab's id by refreshTabState; guide dialogs compare against it,
     * so a guide result for a tab the user has left is not shown as a pop-up.
     */
    private String currentTabAdId = "6666"; // 当前 tab 的广告 ID
    /**
     * False until showLoginIfNeeded sets it true; it is then passed to the login routes and to the
     * bind-phone dialog.
     */
    private boolean forceLogin; // 是否强制登录
    private long lastBackTime = 0; // 上一次按下返回键的时间
    private Observer<AdvertiseGuideBean> guideObserver; // 观察广告引导页数据的观察者
    /**
     * Static, so it keeps its value across instances; guide events set it true and onDestroy
     * resets it.
     */
    public static boolean isShowFloorGuide;


    // 检查电话权限
    private void checkPhonePermission() {
        // Only a granted READ_PHONE_STATE changes anything, by telling the account service it no
        // longer needs that permission; a denied permission leaves the service untouched, and any
        // exception is printed and ignored.
        try {
            boolean getTelPermissions = (getPackageManager().checkPermission("android.permission.READ_PHONE_STATE",
                    getPackageName()) == PackageManager.PERMISSION_GRANTED);
            if (getTelPermissions) {
                ARouterUtils.newAccountService().setNeedPhonePermission(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private LoadingDialog loadingDialog; // 加载对话框

    // 显示加载对话框
    private void showLoadingDialog() {
        // forceRefresh doubles as a reload-in-progress flag: once set, further login, logout or
        // refresh events return here without reloading until tabObserver clears it after the new
        // tabs arrive. It is set before loadTabIcons so the observer takes its refresh branch.
        if (viewModel.forceRefresh) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        viewModel.forceRefresh = true;
        viewModel.loadTabIcons();
    }


    // 获取特定 ID 的颜色
    private int getColorById(int colorId) {
        return getResources().getColor(colorId);
    }

    // 根据索引获取 Fragment
    private Fragment getFragmentAt(int index) {
        // Returns null only for a null or empty list; otherwise the index must lie inside the
        // list, as pager positions do.
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(index);
        }
        return null;
    }

    private Intent pendingIntent;
    // 从 Intent 中选择指定的 Tab
    private void selectTabFromIntent(Intent intent) {
        // The tab name is matched to an index through the ViewModel against the current tabs; -1
        // means no match and nothing is selected. This runs from onNewIntent and again after every
        // tab rebuild via pendingIntent, so a requested tab still wins after the tabs are
        // replaced.
        if (intent != null) {
            String tabName = intent.getStringExtra("tabName");
            if (tabName != null && !TextUtils.isEmpty(tabName)) {
                int index = viewModel.indexOfTabName(tabs, tabName);
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if(index != -1){
                            TabLayout.Tab tab = binding.tabView.getTabAt(index);
                            if(tab != null){
                                tab.select();
                            }
                        }
                    }
                });
            }
        }
    }

    // 检查用户登录状态
    private boolean checkLoginState() {
        // Returns the current login state; when the user is logged out it also runs
        // showLoginIfNeeded, which may open a login dialog or page depending on config.
        boolean newIsLogin = ARouterUtils.newAccountService().isLoggedIn();
        if (!newIsLogin) {
            showLoginIfNeeded();
        }
        return newIsLogin;
    }


    // 加载结束时的操作
    private void onLoadingFinished() {

        // The delayed block hides the guide layout, then, for a logged-in user, posts on the
        // "reqestSign" channel, which this activity's own observer turns into scheduleAutoCheckIn.
        // The bubble event is posted only when no start ad is flagged and the login page is not
        // flagged open; in the second case onResume posts it later.
        ThreadUtils.runInUIThreadDelay(new Runnable() {
            @Override
            public void run() {
                binding.guideLayout.setVisibility(View.GONE);
                showFloorGuide();
                if (ARouterUtils.newAccountService().isLoggedIn()) {
                    onLoadingStart();
                }
                if (!StartAdvertiseActivity.isHaveAdver) {
                    if (!BlackLoginActivity.isOpenLogin) {
                        HomeBubbleEvent.postEvent();
                    }
                    AppConfigInfo.getIntance().setHasShowGuideDone(true);
                }
                Logger.log("TAG", "隐藏！");
            }
        }, DELAY_GUIDE_MS);

    }

    /**
     * Goes through the event bus rather than calling scheduleAutoCheckIn directly; the matching
     * observer is registered in observeViewModel with this activity as lifecycle owner.
     */
    private void onLoadingStart() {
        LiveEventBus.getInstance().channel("reqestSign").postValue(null);
    }

    // 处理返回键退出操作
    private void handleBackExit() {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // Two presses within 2000 ms exit. A press at time 10000 shows the toast and
                // records 10000. A second press at 11500 gives 1500, which is not over 2000, so
                // the activity finishes. A press at 12500 instead gives 2500 and only shows the
                // toast again.
                if (System.currentTimeMillis() - lastBackTime > 2000) {
                    ToastUtils.showSysToast("连续点击，退出".concat(getResources().getString(R.string.desk_name)).concat("！"));
                    lastBackTime = System.currentTimeMillis();
                } else {
                    finish();
                }
                ThreadUtils.removeFromUIThread(this::run);
            }
        });
    }

    // 初始化推送服务
    private void initPush() {
        try {
            // DialogQueueManager gets this activity first. Account binding and auth activation run
            // only when the user is logged in, while registerPush runs in every case; any
            // exception is printed and ignored.
            DialogQueueManager.getInstance().setActivity(activity);
            boolean newIsLogin = ARouterUtils.newAccountService().isLoggedIn();

            IPushService pushService = (IPushService) ARouter.getInstance().build("/push/provider/PushProviderService").navigation();
            if (newIsLogin) {
                pushService.bindAccount();
                ARouterUtils.newAccountService().activateAuthLively();
            }
            
            pushService.registerPush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 更新当前展示的 Fragment
    private void updateCurrentFragment() {
        if (pagerAdapter != null && pagerAdapter.getFragments() != null) {
            // Index 0 matches the setCurrentItem(0) call made just before in tabObserver, so after
            // each rebuild currentFragment is the first page.
            currentFragment = pagerAdapter.getFragments().get(0);
        }
    }

    // 获取 ViewModel
    @NonNull
    public static MainViewHolder obtainViewModel(FragmentActivity activity) {
        // Use a Factory to inject dependencies into the ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        // Scoped to the given activity, so every caller passing the same activity gets the same
        // MainViewHolder instance, created once through the factory.
        return ViewModelProviders.of(activity, factory).get(MainViewHolder.class);
    }

    // 观察 ViewModel 中的数据
    private void observeViewModel() {
        // 观察首页 Tab 数据
        tabObserver = new Observer<MainTabBeanList>() {
            @Override
            public void onChanged(@Nullable MainTabBeanList mainTabEntity) {
                // Missing or empty fragment or tab data still calls onLoadingFinished, so the
                // guide layout is hidden and sign-in is triggered even without tabs.
                try {
                    // 检查 mainTabEntity 是否为空以及其中的 fragment 和 tab 数据是否为空
                    if (mainTabEntity == null || mainTabEntity.getPageFragment() == null || mainTabEntity.getTabData() == null ||
                            mainTabEntity.getPageFragment().size() == 0 || mainTabEntity.getTabData().size() == 0) {
                        // 如果数据为空，调用加载结束方法并返回
                        onLoadingFinished();
                        return;
                    }

                    Logger.log("TAG", "tab书记成功");

                    // 清除旧的 tab 视图
                    clearTabs();

                    // 创建新的页面适配器
                    pagerAdapter = new MainSectionsPagerAdapter(getSupportFragmentManager());

                    // 获取页面 fragment 列表并传递给适配器
                    fragments = mainTabEntity.getPageFragment();
                    // clearTabs has already emptied the old adapter, and the new adapter receives
                    // the fragment list straight from the ViewModel's data.
                    pagerAdapter.setFragments(fragments);

                    // 设置 ViewPager 的预加载页数为 fragment 的数量
                    if (fragments != null) {
                        // A limit equal to the page count keeps every page's fragment alive once
                        // created, so switching tabs does not recreate them.
                        binding.viewPager.setOffscreenPageLimit(fragments.size());
                    }

                    // 更新 tab 布局中的适配器
                    binding.tabView.setFragmentAdapter(pagerAdapter);
                    binding.viewPager.setAdapter(pagerAdapter);
                    // The rebuilt pager always starts on page 0 without animation; a tab named in
                    // pendingIntent is selected afterwards by selectTabFromIntent.
                    binding.viewPager.setCurrentItem(0, false);

                    pagerAdapter.notifyDataSetChanged();

                    // 根据数据决定是否更新 tab 布局
                    tabs = mainTabEntity.getTabData();
                    // forceRefresh set means showLoadingDialog started this reload: the dialog is
                    // dismissed, the tab bar is changed in place and the flag is cleared. A plain
                    // load instead builds the tab bar from network data and runs
                    // onLoadingFinished, so guide hiding and sign-in follow only that path.
                    if (viewModel.forceRefresh) {
                        // 如果需要强制刷新，则隐藏加载对话框并更改 tab 列表
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        binding.tabView.changeTabList(tabs);
                        viewModel.forceRefresh = false;
                    } else {
                        // 否则根据网络数据更新 tab 布局并调用加载结束方法
                        binding.tabView.updateTabLayoutFromNet(tabs);
                        onLoadingFinished();
                    }

                    // 更新当前展示的 fragment 和选择的 tab
                    updateCurrentFragment();
                    // pendingIntent holds the last intent from onNewIntent, so a tab requested
                    // while tabs were being rebuilt is applied to the new list.
                    selectTabFromIntent(pendingIntent);
                    Logger.log("TAG", "tab结束了");

                    // 如果 loadingDialog 正在显示，则隐藏它
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    // 捕获异常并打印堆栈信息，然后调用加载结束方法
                    e.printStackTrace();
                    // Any exception during the rebuild still finishes loading, so the guide layout
                    // does not stay on screen.
                    onLoadingFinished();
                }
            }
        };

        Logger.log( "TAG","加载登录方法！");
        loginObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean visible) {
                // Waits 500 ms, then calls checkLoginState on the UI thread; the Boolean value
                // itself is not read.
                ThreadUtils.runInUIThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        checkLoginState();
                    }
                }, 500); // 这里使用了runInUIThreadDelay方法，延迟500毫秒执行
            }
        };

        // 观察首页楼层引导图
        guideObserver = new Observer<AdvertiseGuideBean>() {
            // Marks that the floor guide may be shown and calls showFloorGuide; used whenever no
            // pop-up is displayed for a guide result.
            private void showGuide() {
                isShowFloorGuide = true;
                showFloorGuide();
            }

            @Override
            public void onChanged(@Nullable AdvertiseGuideBean guideBean) {
                try {
                    if(guideBean != null){
                        // A true entry for this tab's ad id means a pop-up already showed for that
                        // tab during this activity's life, so only the floor guide is shown.
                        // shownAdIds stays null until refreshTabState first creates it.
                        if(shownAdIds != null && shownAdIds.get(guideBean.getTabAdId()) != null && shownAdIds.get(guideBean.getTabAdId())){
                            //已展示弹窗
                            showGuide();
                            return;
                        }
                        // Only display_pop_ups equal to 1 looks at the pop-up list; any other
                        // value, or a null guide bean, falls through to showGuide. With the flag
                        // at 1 and an empty list, nothing is shown.
                        if (guideBean.getDisplay_pop_ups() == 1) {
                            if (guideBean.getPop_ups_info_list() != null && guideBean.getPop_ups_info_list().size() > 0) {
                                PreferencesManager popSp = PreferencesManager.getDialogPreference(getApplicationContext());
                                OperateAdverBean adver = null;
                                boolean hasCanShow = false;
                                // The loop picks the first ad that passes its limits and stops. A
                                // display limit of -1 removes the count rule. Otherwise the stored
                                // "guideNum"+id count, defaulting to 0, must be below the limit.
                                // An interval of -1 removes the time rule; otherwise the seconds
                                // since the stored "guideInter"+id time must exceed it. Example:
                                // an interval of 3600 with the last show 1000 s ago gives 1000,
                                // not over 3600, so the next ad is tried.
                                for (int i = 0; i < guideBean.getPop_ups_info_list().size(); i++) {
                                    adver = guideBean.getPop_ups_info_list().get(i);
                                    // Records the ad's index in the list before the bean is
                                    // serialized to JSON for a dialog.
                                    adver.setListPositon(i);
                                    int num = popSp.getInt("guideNum".concat(adver.getId()), 0);
                                    if (adver.getDisplay_limit_time() == -1) {
                                        if (adver.getDisplay_limit_time_duration() != -1) {
                                            long lastShowDate = popSp.getLong("guideInter".concat(adver.getId()), 0L);
                                            long intervalTime = (System.currentTimeMillis() - lastShowDate) / 1000;
                                            if (intervalTime > adver.getDisplay_limit_time_duration()) {
                                                //满足展现
                                                hasCanShow = true;
                                            }
                                        } else {
                                            hasCanShow = true;
                                        }
                                    } else {
                                        // A count that has reached the limit no longer passes.
                                        if (num < adver.getDisplay_limit_time()) {
                                            if (adver.getDisplay_limit_time_duration() != -1) {
                                                long lastShowDate = popSp.getLong("guideInter".concat(adver.getId()), 0L);
                                                long intervalTime = (System.currentTimeMillis() - lastShowDate) / 1000;
                                                if (intervalTime > adver.getDisplay_limit_time_duration()) {
                                                    //满足展现
                                                    hasCanShow = true;
                                                }
                                            } else {
                                                hasCanShow = true;
                                            }
                                        }
                                    }
                                    if (hasCanShow) {
                                        break;
                                    }
                                }
                                // If the loop ends without a match, adver still holds the last
                                // item, but hasCanShow is false, so nothing is shown.
                                if (hasCanShow && adver != null) {
                                    OperateAdverBean bean = adver;
                                    ThreadUtils.runInUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on the UI thread and does nothing once the
                                            // activity is finishing; the selected tab's title
                                            // becomes the dialog's source label.
                                            if (activity != null && !activity.isFinishing()) {
                                                String title = null;
                                                if(tabs != null && !tabs.isEmpty()){
                                                    MainTab tab = tabs.get(selectedTab);
                                                    title = tab.getTitle();
                                                }
                                                // style_type 2 uses OperateAdverDialog; any other
                                                // style uses GuildDialog. Both set isShowFloorGuide
                                                // from their page callbacks and also call
                                                // showFloorGuide when the page is shown.
                                                if (bean.getStyle_type() == 2) {
                                                    OperateAdverDialog dialog = new OperateAdverDialog(activity, GsonUtil.toJson(bean));
                                                    dialog.setPageListener(new PageListener() {
                                                        @Override
                                                        public void pageClick() {
                                                            isShowFloorGuide = true;
                                                        }

                                                        @Override
                                                        public void pageShow() {
                                                            isShowFloorGuide = true;
                                                            showFloorGuide();
                                                        }
                                                    });
                                                    // The dialog appears only when no GuildDialog is
                                                    // already showing and the user is still on the tab
                                                    // this guide was loaded for, since currentTabAdId
                                                    // may have changed during the request. Otherwise the
                                                    // floor guide is shown instead and the tab is not
                                                    // recorded.
                                                    if (!GuildDialog.isShowing && currentTabAdId.equals(guideBean.getTabAdId())) {
                                                        dialog.adTag = currentTabAdId;
                                                        dialog.adSource = title;
                                                        dialog.show();
                                                        shownAdIds.put(guideBean.getTabAdId(), true);
                                                    } else {
                                                        showGuide();
                                                    }
                                                } else {
                                                    GuildDialog dialog = new GuildDialog(activity, GsonUtil.toJson(bean), title);
                                                    dialog.setPageListener(new PageListener() {
                                                        @Override
                                                        public void pageClick() {
                                                            isShowFloorGuide = true;
                                                        }

                                                        @Override
                                                        public void pageShow() {
                                                            isShowFloorGuide = true;
                                                            showFloorGuide();
                                                        }
                                                    });
                                                    // Same rule as the other style: the dialog shows
                                                    // only when no GuildDialog is up and the tab has not
                                                    // changed, and the tab is then recorded so it gets
                                                    // no further pop-up.
                                                    if (!GuildDialog.isShowing && currentTabAdId.equals(guideBean.getTabAdId())) {
                                                        dialog.source = currentTabAdId;
                                                        dialog.show();
                                                        shownAdIds.put(guideBean.getTabAdId(), true);
                                                    } else {
                                                        showGuide();
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                                // This return is reached whether or not an ad was shown, so
                                // showGuide is skipped when every ad fails its limits.
                                return;
                            }
                        } else {
                            showGuide();
                        }
                    }else{
                        showGuide();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        };
        // Bound to this activity's lifecycle; it receives the results of loadHomeAdverGuide
        // requested from refreshTabState.
        viewModel.getAdvertiseGuideLiveData().observe(this, guideObserver);
        //观察浮动按钮点击事件，展示楼层引导图
        LiveEventBus.getInstance().channel("floorGuide").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Any post on "floorGuide" sets the flag and calls showFloorGuide, without the tab
                // pop-up logic.
                isShowFloorGuide = true;
                showFloorGuide();
            }
        });

        // 观察注销成功消息
        LiveEventBus.getInstance().channel("logout_success").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                // After logout, tabs reload through showLoadingDialog, which does nothing while
                // another reload is pending.
                isShowFloorGuide = true;
                showFloorGuide();
                showLoadingDialog();
            }
        });

        // 观察登录成功消息
        LiveEventBus.getInstance().channel("login_success").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Marks the guide as done before reloading tabs and reactivating account auth.
                AppConfigInfo.getIntance().setHasShowGuideDone(true);
                showLoadingDialog();
                ARouterUtils.newAccountService().activateAuthLively();
            }
        });

        // 观察刷新会员信息请求
        LiveEventBus.getInstance().channel("freshMember").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                // freshMember and the freshZeroBuy channel below both reload tabs, with the same
                // in-progress guard.
                showLoadingDialog();
            }
        });

        // 观察刷新零元购信息请求
        LiveEventBus.getInstance().channel("freshZeroBuy").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                showLoadingDialog();
            }
        });

        // 观察显示绑定手机对话框的请求
        LiveEventBus.getInstance().channel("show_bind_phone_dialog").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Binding is forced only when config exists and its constraint_associate switch is
                // on; forceLogin is the activity field, true only after showLoginIfNeeded has run.
                // The cast requires the route to resolve to a DialogFragment.
                ConfigBean bean = AppConfigInfo.getIntance().getConfig();
                boolean forceLoginPhone = false;
                if (bean != null && bean.getConfig_switch() != null) {
                    forceLoginPhone = bean.getConfig_switch().isConstraint_associate();
                }
                DialogFragment bindingPhoneFragment = (DialogFragment) ARouter.getInstance().build("/account/BindingPhoneFragment")
                        .withBoolean("forceLoginPhone", forceLoginPhone)
                        .withBoolean("forceLogin", forceLogin)
                        .withString("entryType", "register_bindphone")
                        .withTransition(R.anim.enter_anim, R.anim.exit_anim)
                        .navigation();
                bindingPhoneFragment.show(getSupportFragmentManager(), "bind_phone");
            }
        });

        // 观察签到请求
        LiveEventBus.getInstance().channel("reqestSign").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Posted by onLoadingStart; starts the auto check-in path, which refreshes the tab
                // guide either directly or after a failed check-in.
                scheduleAutoCheckIn();
            }
        });

        // 观察关闭签到事件
        LiveEventBus.getInstance().channel("signClose").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Refreshes the current tab's guide after a 20 ms delay on the UI thread.
                ThreadUtils.runInUIThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        refreshTabState();
                    }
                }, 20);
            }
        });

        // 观察最新版本信息
        versionObserver = new Observer<NewAppVersionInfo>() {
            @Override
            public void onChanged(@Nullable NewAppVersionInfo newAppVersionInfo) {
                // The dialog is built once with the first version info and reused; later values
                // only show it again if it is hidden, without passing the new info.
                if (updateDialog == null) {
                    updateDialog = new VersionUpdateDialog(activity, newAppVersionInfo);
                }
                if (updateDialog != null && !updateDialog.isShowing()) {
                    updateDialog.show();
                }
            }
        };
        viewModel.getNewVersionLiveData().observe(this, versionObserver);

        // 判断是否需要更新新版本配置
        if (ConfigManger.getConfig().needAppUpdate()) {
            // Version info is requested only when ConfigManger reports that an update is needed;
            // the observer registered above shows the dialog when it arrives.
            viewModel.loadNewVersion();
        }
    }



    // 设置 ViewPager 的页面滑动监听器
    private void setupViewPager() {
        // 设置 ViewPager 的页面滑动监听器
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
            }

            @Override
            public void onPageSelected(int position) {
                // selectedTab follows the pager position and is the index used by
                // getCurrentFragment, refreshTabState and the guide dialog title. BaseFragment
                // pages are told they are shown, then the new tab's guide is requested.
                selectedTab = position;
                // 获取当前页面的 Fragment
                Fragment currentFragment = getFragmentAt(position);
                if(currentFragment != null && currentFragment instanceof BaseFragment){
                    BaseFragment baseFragment = (BaseFragment) currentFragment;
                    if(baseFragment != null){
                        baseFragment.onShown();
                    }
                    Logger.log("SDHSELECT", "onPageSelected onSelected");
                }
                refreshTabState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 将 MainTabView 与 ViewPager 关联起来
        binding.tabView.setViewPager(binding.viewPager);
        // 设置页面跳转监听器
        binding.tabView.setOnSkipPageListener(new MainTabView.onSkipPageListener() {
            @Override
            public void onSkipPage(String link) {
                // The router is created on the first link and reused; the openPolicy callback
                // hands off to the activity's openPolicy, and its boolean result is dropped here.
                if (pageRouter == null) {
                    pageRouter = new SchemeRouter(MainActivity.this);
                }
                pageRouter.route(link);
            }

            @Override
            public void openPolicy() {
                MainActivity.this.openPolicy();
            }
        });
    }

    // 用于管理首选项和观察数据的初始化
    private void initPreferencesAndObserve() {
        // 获取默认的SharedPreferences对象
        preferences = PreferencesManager.getDefaultSharedPreference(this);
        // The first-launch flag defaults to true, is copied into AppConfigInfo, and is written
        // back as false on the first run, so only the first launch reads true.
        if (preferences != null) {
            // 从SharedPreferences中读取标志以检查是否是首次启动应用程序
            isFirstLaunch = preferences.getBoolean("app_is_first_in", true);
            AppConfigInfo.getIntance().setFirstLaunch(isFirstLaunch);

            // 如果是首次启动，更新标志并保存
            if (isFirstLaunch) {
                preferences.putBoolean("app_is_first_in", false);
                preferences.commit();
            }
        }

        // 观察用户登录可见状态并在发生变化时执行登录检查
        viewModel.getVisibleLiveData().observe(this, loginObserver);

        // 观察标签信息的LiveData
        viewModel.getTabBeanLiveData().observe(this, tabObserver);

        StatManager.INSTANCE.init();

        // 检查是否拥有电话权限
        checkPhonePermission();
    }

    // 加载标签图标
    private void loadTabs() {
        // Unlike showLoadingDialog, this neither sets forceRefresh nor shows a dialog; the data
        // arrives later through tabObserver.
        viewModel.loadTabIcons();
    }

    // 显示登录页面（如果需要）
    private void showLoginIfNeeded() {
        // forceLogin becomes true on every call, before any config is checked, so later bind-phone
        // dialogs receive true. loginType defaults to 0 when config or its constant block is
        // missing, which leads to the full-screen login.
        forceLogin = true;
        config = AppConfigInfo.getIntance().getConfig();
        loginType = 0;
        if (config != null) {
            if(config.getConfig_constant() != null){
                loginType = config.getConfig_constant().getLoginType();
            }
        }
        Logger.log("TAG", "加载登录方法成功！");
        if (config != null && config.getConfig_switch() != null) {
            // Nothing happens unless the global login switch is on. When
            // newIMallService().isAgreenPolicy() returns true, mPolicyDialog is shown instead of a
            // login, provided it exists and is not yet added.
            if (config.getConfig_switch().isGlobal_login()) { // 是否全局强制登录APP
                boolean isAgreenPolicy = ARouterUtils.newIMallService().isAgreenPolicy();
                if (isAgreenPolicy) {
                    if (mPolicyDialog != null && !mPolicyDialog.isAdded()) {
                        mPolicyDialog.showSafely(getSupportFragmentManager(), "policyShow");
                    }
                } else {
                    // loginType 1 and 2 open two different auth dialog fragments and are skipped
                    // while the activity is paused; any other value navigates to a full-screen
                    // login activity even when paused.
                    if (loginType == 1) {
                        if (isPaused) {
                            return;
                        }
                        DialogFragment tbLoginFragment = (DialogFragment) ARouter.getInstance().build("/account/TaoBaoAuthFragment")
                                .withBoolean("forceLogin", forceLogin)
                                .navigation();
                        tbLoginFragment.show(getSupportFragmentManager(), "login");
                    } else if (loginType == 2) {
                        if (isPaused) {
                            return;
                        }
                        DialogFragment newPeopleFragment = (DialogFragment) ARouter.getInstance().build("/account/NewPeopleAuthFragment")
                                .withBoolean("forceLogin", forceLogin)
                                .navigation();
                        newPeopleFragment.show(getSupportFragmentManager(), "loginNew");
                    } else {
                        // 全屏登录
                        ARouter.getInstance().build("/account/TaoBaoLoginActivity").withBoolean("forceLogin", forceLogin).navigation();
                    }
                }
            }
        }
    }

    NetWorkStateReceiver networkReceiver;
    // 注册网络状态监听器
    private void registerNetworkReceiver() {
        // Listens for connectivity, Wi-Fi state and network state broadcasts; onDestroy
        // unregisters the receiver when it was created.
        networkReceiver = new NetWorkStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    // 清除旧的适配器数据和 ViewPager 中的视图
    private void clearTabs() {
        // The old adapter is emptied and notified, then the pager's child views are removed, so
        // the previous pages are gone before a new adapter is set.
        if (pagerAdapter != null) {
            pagerAdapter.clearFragments();
            pagerAdapter.notifyDataSetChanged();
        }
        if (binding.viewPager != null) {
            binding.viewPager.removeAllViewsInLayout();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An exception from the superclass onCreate is printed and setup continues.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Static, so it stays true for other classes until onDestroy sets it false.
        isFirstOpen = true;
        Logger.log("TAG", "开始进来！");
        // 1. 设置根布局
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // 2. 设置状态栏样式
        StatusBarUtil.setTranslate(this, false);

        // 3. 初始化 ViewModel
        viewModel = MainActivity.obtainViewModel(this);
        binding.setViewModel(viewModel);


        // From here the order matters: observeViewModel builds loginObserver and tabObserver,
        // which initPreferencesAndObserve then registers, so swapping those two calls would
        // register observers that do not exist yet. The policy dialog is created only while the
        // policy is unaccepted.
        if (!AppUtils.getIsAgreenPolicy()) {
            if(mPolicyDialog == null){
                mPolicyDialog = new AgreenPolicyFgDialog(activity);
            }
        }

        // 5. 观察 ViewModel
        observeViewModel();

        // 6. 初始化偏好设置并观察
        initPreferencesAndObserve();

        // 7. 设置 ViewPager
        setupViewPager();

        // Tab loading and push setup are posted with a 40 ms delay, so they run after onCreate has
        // returned.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTabs();

                // 初始化推送服务
                initPush();
                Logger.log("TAG", "tab数据开始请求！");
            }
        }, 40);

        // Records a page view for the main screen; the network receiver registered next is
        // unregistered in onDestroy.
        Analytics.onViewDouble("main", "view_main", 0.0, null, null);
        registerNetworkReceiver();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to both policy dialogs when they exist and to the
        // current page when it is a WebFragment.
        if (mPolicyDialog != null) {
            mPolicyDialog.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
        if (mAndPolicyDialog != null) {
            mAndPolicyDialog.dispatchPermissionResult(requestCode,permissions,grantResults);
        }
        Fragment f = getCurrentFragment();
        if (f != null && f instanceof WebFragment) {
            ((WebFragment) f).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private PreferencesManager preferences; // SharedPreferences 实例，用于存储应用配置
    private boolean isFirstLaunch; // 是否是首次启动的标志
    private SchemeRouter pageRouter; // 用于处理页面路由的路由器

    /**
     * Keys are tab ad ids; a true value means that tab's pop-up already showed. It is null until
     * refreshTabState creates it, and onDestroy clears and nulls it.
     */
    private ArrayMap<String,Boolean> shownAdIds;//已经展示的弹窗

    // 刷新当前 tab 的广告引导数据
    private void refreshTabState() {
        // Reads tabs at selectedTab, which must be a valid index. The tab's id becomes
        // currentTabAdId, shownAdIds is created on first use, and an empty id skips the guide
        // request.
        if (tabs != null && !tabs.isEmpty()) {
            MainTab tab = tabs.get(selectedTab);
            currentTabAdId = tab.getId();
            if (viewModel != null && !TextUtils.isEmpty(currentTabAdId)) {
                if(shownAdIds == null){
                    shownAdIds = new ArrayMap<>();
                }
                viewModel.loadHomeAdverGuide(currentTabAdId);
            }
        }
    }

    public void showFloorGuide(){
    }

    private boolean flag = true;
    // 定义一个自动签到处理器，在满足条件后安排checkInTask任务在主线程中运行
    private void scheduleAutoCheckIn() {
        // Auto check-in runs only when config and its switch block exist and the switch is on. The
        // task is built once, and each call posts it again after app_delay_check_in_value
        // milliseconds. With auto check-in off or config missing, the tab guide is refreshed right
        // away instead.
        ConfigBean config = AppConfigInfo.getIntance().getConfig();
        boolean appAutoCheckIn = false;
        if (config != null) {
            ConfigBean.ConfigSwitchBean configSwitch = config.getConfig_switch();
            if (configSwitch != null) {
                appAutoCheckIn = configSwitch.isApp_auto_check_in();
                if (appAutoCheckIn) {
                    if (checkInTask == null) {
                        // 创建并初始化checkInTask任务
                        checkInTask = new Runnable() {
                            @Override
                            public void run() {
                                // 创建广告跟踪对象并执行签到操作
                                AdTracker tracker = new AdTracker();
                                // A fixed task payload is sent to AdTracker.doTask; only the
                                // failure callback refreshes the tab guide, and the success
                                // callback does nothing.
                                String json = "{\"taskId\":\"1\",\"taskExtra\":{},\"home\":\"homeSelect\"}";
                                tracker.doTask(MainActivity.this, json, new LoadDataCallback() {

                                    @Override
                                    public void onLoadingSuccess(Object o) {
                                    }

                                    @Override
                                    public void onLoadingFailed(String msg) {
                                        refreshTabState();
                                    }
                                });
                            }
                        };

                    }
                    // 在主线程中延迟启动checkInTask任务
                    ThreadUtils.runInUIThreadDelay(checkInTask, configSwitch.getApp_delay_check_in_value());
                }
            }
        }

        if (!appAutoCheckIn) {
            // 如果不满足自动签到条件，刷新Tab状态
            refreshTabState();
        }
    }

    // 读取适配器当前展示的 Fragment
    private void refreshCurrentPage() {
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.primaryFragment;
        }
    }

    // 获取当前展示的Fragment
    public Fragment getCurrentFragment() {
        // Uses selectedTab rather than the adapter's primary fragment, so it returns null before
        // any tabs are loaded.
        return getFragmentAt(selectedTab);
    }

    @Override
    public void onBackPressed() {
        // A back press is first offered to a ThirdWebFragment on the adapter's primary page; if
        // that page intercepts it, nothing else happens. Back presses are also ignored while the
        // refresh animation runs.
        boolean a = false;

        if (pagerAdapter != null && pagerAdapter.primaryFragment != null) {
            Fragment fragment = pagerAdapter.primaryFragment;
            if(fragment instanceof ThirdWebFragment) {
                ThirdWebFragment webFg = (ThirdWebFragment) fragment;
                a = webFg.interceptBackPress();
            }
        }
        if (a) {
            return;
        }
        if (isAnimating) {
            return;
        }
        // The exit-retain ads are fetched on each press; a failure, a non-list or empty result, or
        // no eligible ad all fall back to the two-press exit.
        viewModel.loadHomeExport(new LoadDataCallback() {
            @Override
            public void onLoadingFailed(String msg) {
                handleBackExit();
            }

            @Override
            public void onLoadingSuccess(Object o) {
                if (o instanceof List) {
                    List<SdhBaseBean> pageBeans = (List<SdhBaseBean>) o;
                    if (pageBeans != null && pageBeans.size() > 0) {
                        PreferencesManager popSp = PreferencesManager.getDialogPreference(getApplicationContext());
                        SdhBaseBean adver = null;
                        boolean hasCanShow = false;
                        // These rules differ from the guide pop-ups: the stored "backNum"+id count
                        // defaults to 1 and must be at most the limit, and a limit of -1 passes at
                        // once without the interval check. Example: a limit of 1 with nothing
                        // stored reads 1, and 1 <= 1, so the ad passes if the interval also allows
                        // it.
                        for (int i = 0; i < pageBeans.size(); i++) {
                            adver = pageBeans.get(i);
                            adver.setListPositon(i);
                            int num = popSp.getInt("backNum".concat(adver.getId()), 1);
                            if (adver.getDisplay_limit_time() == -1) {
                                hasCanShow = true;
                            } else {
                                if (num <= adver.getDisplay_limit_time()) {
                                    if (adver.getDisplay_limit_time_duration() != -1) {
                                        long lastShowDate = popSp.getLong("backInter".concat(adver.getId()), 0L);
                                        long intervalTime = (System.currentTimeMillis() - lastShowDate) / 1000;
                                        if (intervalTime > adver.getDisplay_limit_time_duration()) {
                                            //满足展现
                                            hasCanShow = true;
                                        }
                                    } else {
                                        hasCanShow = true;
                                    }
                                }
                            }
                            if (hasCanShow) {
                                break;
                            }
                        }
                        if (hasCanShow && adver != null) {
                            SdhBaseBean bean = adver;
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Skipped while paused; otherwise a RetainDialogFragment
                                    // receives the ad as JSON under "ExtraData", and its leave
                                    // button finishes the activity.
                                    if(isPaused){
                                        //如果当前页面隐藏则不展示
                                        return;
                                    }
                                    RetainDialogFragment fragment = new RetainDialogFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("ExtraData", GsonUtil.toJson(bean));
                                    fragment.setArguments(bundle);
                                    fragment.setLeaveListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    });
                                    fragment.show(getSupportFragmentManager(), "RetainShow");
                                    ThreadUtils.removeFromUIThread(this::run);
                                }
                            });
                        } else {
                            handleBackExit();
                        }
                    } else {
                        handleBackExit();
                    }
                } else {
                    handleBackExit();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Resets static flags shared with other activities, since statics outlive this instance,
        // then releases the Glide memory cache, the message database, the check-in task, the
        // pop-up record and the network receiver. Everything is in one try, so a failure is
        // printed, the remaining steps are skipped and super.onDestroy still runs.
        try {
            StartAdvertiseActivity.isHaveAdver = false;
            AppConfigInfo.getIntance().setHasShowGuideDone(false);
            Glide.get(getApplicationContext()).clearMemory();

            isShowFloorGuide = false;
            MessageDatabase.getInstance(getApplicationContext()).close();

            if(checkInTask != null){
                ThreadUtils.removeFromUIThread(checkInTask);
            }
            if(shownAdIds != null){
                shownAdIds.clear();
                shownAdIds = null;
            }
            DialogQueueManager.getInstance().clear();
            BlackLoginActivity.isOpenLogin = false;
            // 重置SplashActivity的isNoFirstLaunch标志为false
            SplashActivity.isNoFirstLaunch = false;
            isFirstOpen = false;
            viewModel.forceRefresh = false;
            Payment.clearCallbacks();
            EventTracker.getInstance().saveEvents();
            if(networkReceiver != null){
                unregisterReceiver(networkReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.log("homeTag", "onDestory");
        super.onDestroy();
    }

    private boolean isAnimating;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so tabObserver can reselect the requested tab after the next rebuild, then
        // applied now to the current tabs.
        pendingIntent = intent;
        selectTabFromIntent(intent);
        if (StartAdvertiseActivity.isHaveAdver) {
            StartAdvertiseActivity.isHaveAdver = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onPurposeListener(int purpose) {
        // Starts the refresh animation state: back presses are ignored until the fade in
        // onStateChanged completes and clears isAnimating.
        isAnimating = true;
        binding.tabView.setClickables(true);
        refreshCurrentPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;

        showFloorGuide();

        if (!StartAdvertiseActivity.isHaveAdver && BlackLoginActivity.isOpenLogin) {
            HomeBubbleEvent.postEvent();
            BlackLoginActivity.isOpenLogin = false;
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The content fades to 0.2 alpha over 500 ms, then back to full over 1500 ms. Only at the
        // end are tab clicks reset with setClickables(false) and isAnimating cleared, about 2
        // seconds after the start.
        binding.contentLayout.animate()
                .alpha(0.2f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.contentLayout.animate()
                                .alpha(1f)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        binding.tabView.setClickables(false);
                                        isAnimating = false;
                                        refreshCurrentPage();
                                    }
                                })
                                .setDuration(1500);
                    }
                })
                .setDuration(500);

    }

    @Override
    public void onThemeStyle(HomeBotThemeBean dataBean) {
        int themeStyle = dataBean.themeStyle;
        String url = dataBean.themeBgUrl;
        // themeStyle 0 leaves the header and tab colours unchanged. A value of 2 picks the dark
        // tab colours, any other non-zero value picks the light ones, and a non-empty URL loads
        // the background image. Tab text colours are reapplied in every case.
        if (themeStyle != 0) {
            binding.headerView.setVisibility(View.GONE);
            //设置主题色
            if (themeStyle == 2) {
                binding.tabView.mTabColorSelected = getColorById(R.color.home_dark_tab_selected);
                binding.tabView.mTabColorNormal = getColorById(R.color.home_dark_tab_no_selected);
            } else {
                binding.tabView.mTabColorNormal = getColorById(R.color.home_tab_no_selected);
                binding.tabView.mTabColorSelected = getColorById(R.color.home_tab_selected);
            }
            if (!TextUtils.isEmpty(url)) {
                GlideApp.with(activity).load(url).into(binding.backgroundImage);
            }
        }
        binding.tabView.updateTabTextColors();
    }

    public boolean openPolicy() {
        // Returns true when the policy is not yet agreed, after making sure the dialog exists and
        // is showing; when the policy is already agreed it returns false and shows nothing.
        boolean isAgreenPolicy = AppUtils.getIsAgreenPolicy();
        if (!isAgreenPolicy) {
            if (mAndPolicyDialog == null) {
                mAndPolicyDialog = new AgreePolicyDialog(activity);
            }
            if (mAndPolicyDialog != null && !mAndPolicyDialog.isShowing()) {
                mAndPolicyDialog.show();
            }
        }
        return !isAgreenPolicy;
    }
}
