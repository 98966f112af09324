/*
 * View model that loads main-screen data through the repository, chosen by loading-type strings,
 * and publishes the results through LiveData: the tab list with its fragments, a tab's ad guide
 * and new-version info. Each LiveData is created lazily by its getter, so the matching getter must
 * run before a loader's callback fires, or that callback writes to a null field. loadTabIcons
 * marks tabs to skip and builds fragments from each tab's secondLaunch path. loadHomeExport hands
 * the caller's callback straight to the repository.
 */
package com.ralrotix.savemoney.main.viewholder;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import common.util.log.Logger;

import com.google.gson.JsonObject;
import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.NewAppVersionInfo;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.savemoney.home.MainHomeFragment;
import com.ralrotix.savemoney.home.SDHHomeFragment;
import com.ralrotix.savemoney.main.bean.AdvertiseGuideBean;
import com.ralrotix.savemoney.main.bean.MainTab;
import com.ralrotix.savemoney.main.bean.MainTabBeanList;
import com.ralrotix.savemoney.my.MyFragment;
import com.ralrotix.web.EmptyFragment;
import com.ralrotix.web.ThirdWebFragment;
import com.ralrotix.web.WebFragment;

import java.util.ArrayList;
import java.util.List;

public class MainViewHolder extends BaseViewModel {
    private MutableLiveData<MainTabBeanList> tabBeanLiveData;
    private MutableLiveData<AdvertiseGuideBean> advertiseGuideLiveData;
    private MutableLiveData<NewAppVersionInfo> newVersionLiveData;
    public final ObservableBoolean bottomBarVisible = new ObservableBoolean(false);
    public final ObservableBoolean homeAdVisible = new ObservableBoolean(false);
    /**
     * Picks the last argument of loadTabIcons' repository call: 4 when true, 0 otherwise.
     */
    public boolean forceRefresh = false;
    private PreferencesManager preferences;
    private MutableLiveData<Boolean> visibleLiveData;

    public MainViewHolder(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
        preferences = PreferencesManager.getDefaultSharedPreference(getApplication());
    }

    /**
     * Walks the tabs in order and stops at the first tab without an action. A path that matches
     * none of the five known paths adds no fragment, so the list can be shorter than the tabs and
     * later indices shift. For example, paths "/tab/mainPage", "/x/other", "/tab/myPage" give
     * [SDHHomeFragment, MyFragment].
     */
    private ArrayList<Fragment> buildFragments(List<MainTab> tabs) {
        ArrayList<Fragment> list = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            MainTab.ActionBean actionBean = tabs.get(i).getAction();
            if (actionBean == null) {
                break;
            }
            String secondLaunch = actionBean.getSecondLaunch();
            // Only the URI path is compared, so a secondLaunch with a scheme, host or query still
            // matches when its path is, say, "/tab/myPage".
            String path = secondLaunch == null ? null : Uri.parse(secondLaunch).getPath();
            // The first tab's needLoad is set before serialization, so a web fragment in that slot
            // receives it in its launch JSON.
            if (i == 0 && actionBean.getLaunchParams() != null) {
                // 第一个tab默认加载
                actionBean.getLaunchParams().setNeedLoad(true);
            }
            // A null or empty path gets an EmptyFragment, which keeps that tab's position.
            if (TextUtils.isEmpty(path)) {
                list.add(new EmptyFragment());
            } else {
                if (path.equals("/tab/webPage")) {
                    list.add(WebFragment.newInstance(toLaunchParamsJson(actionBean.getLaunchParams())));
                } else if (path.equals("/web/thirdPartyMall")) {
                    list.add(ThirdWebFragment.newInstance(toLaunchParamsJson(actionBean.getLaunchParams())));
                } else if (path.equals("/tab/mainPage")) {
                    list.add(SDHHomeFragment.newInstance());
                } else if (path.equals("/tab/myPage")) {
                    list.add(MyFragment.newInstance());
                } else if (path.equals("/tab/boxMainPage")) {
                    list.add(MainHomeFragment.newInstance());
                }
            }

        }

        return list;
    }


    private Integer getTabType(boolean isCenterStyle) {
        return isCenterStyle ? 1 : 2;
    }

    private void saveConfig(ConfigBean config) {
        AppConfigInfo.getIntance().saveConfig(config);
    }

    /**
     * Null params become an empty string rather than the JSON text "null".
     */
    private String toLaunchParamsJson(MainTab.ActionBean.LaunchParamsBean launchParams) {
        if (launchParams == null) {
            return "";
        }
        return GsonUtil.toJson(launchParams);
    }

    /**
     * 获取Tab ICON
     */
    public void loadTabIcons() {
        Task task = new Task();
        task.setLoadingType("main_activity_get_tab_icon");
        // The repository result is cast to ArrayList<MainTab>.
        repository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object o) {
                Logger.printWithTag("GET_TAB_ICON", o);
                ArrayList<MainTab> tabs = (ArrayList<MainTab>) o;
                MainTabBeanList mainTabBeanList = new MainTabBeanList();
                if (tabs != null && tabs.size() > 0) {
                    for (int i = 0; i < tabs.size(); i++) {
                        MainTab tab = tabs.get(i);
                        MainTab.ActionBean actionBean = tab.getAction();
                        if (actionBean != null) {
                            // The constant is compared first, so a null launch also counts as not
                            // equal and the tab is marked to skip. Tabs whose action is null are
                            // left unmarked.
                            if (!"launch_main_tab".equals(actionBean.getLaunch())) {
                                tab.setSkip(true);
                            }
                        }
                    }
                }
                mainTabBeanList.setTabData(tabs);
                mainTabBeanList.setPageFragment(buildFragments(tabs));
                // postValue lets this callback run on any thread, and observers receive the list
                // on the main thread.
                tabBeanLiveData.postValue(mainTabBeanList);
            }

            @Override
            public void onLoadingFailed(String msg) {
                // Failure posts null, so observers must handle a null list.
                tabBeanLiveData.postValue(null);
            }
        }, forceRefresh ? 4 : 0);
    }

    public MutableLiveData<AdvertiseGuideBean> getAdvertiseGuideLiveData() {
        if (advertiseGuideLiveData == null) {
            advertiseGuideLiveData = new MutableLiveData<>();
        }
        return advertiseGuideLiveData;
    }

    /**
     * Sends {"from_id": fromId}. On success the same id is stored as tabAdId, so observers can
     * tell which tab the guide belongs to.
     */
    public void loadHomeAdverGuide(String fromId) {
        Task task = new Task();
        task.setLoadingType("main_activity_get_home_adver_guide");
        JsonObject params = new JsonObject();
        params.addProperty("from_id", fromId);
        task.setObject(params);
        repository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object o) {
                AdvertiseGuideBean adverDTO = (AdvertiseGuideBean) o;
                adverDTO.setTabAdId(fromId);
                advertiseGuideLiveData.postValue(adverDTO);
            }

            @Override
            public void onLoadingFailed(String msg) {
                advertiseGuideLiveData.postValue(null);
            }
        }, 1);
    }

    /**
     * Posts true on every call, so each call to this getter also sends the value out again.
     */
    public MutableLiveData<Boolean> getVisibleLiveData(){
        if (visibleLiveData == null){
            visibleLiveData = new MutableLiveData<>();
        }
        visibleLiveData.postValue(true);
        return visibleLiveData;
    }

    /**
     * 获取服务器版本号信息
     *
     */
    public void loadNewVersion() {
        Task task = new Task();
        task.setLoadingType("main_activity_get_new_version");
        repository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(final Object o) {
                final NewAppVersionInfo versionInfo = (NewAppVersionInfo) o;
                // setValue must run on the main thread, so it is wrapped in runInUIThread instead
                // of using postValue.
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        newVersionLiveData.setValue(versionInfo);
                    }
                });

            }

            // Nothing is posted on failure, so observers keep whatever value they had before.
            @Override
            public void onLoadingFailed(String msg) {

            }
        }, 1);
    }

    public MutableLiveData<NewAppVersionInfo> getNewVersionLiveData() {
        if (newVersionLiveData == null) {
            newVersionLiveData = new MutableLiveData<>();
        }
        return newVersionLiveData;
    }

    /**
     * The task carries code "1006", and the caller's raw callback receives the result directly.
     */
    public void loadHomeExport(LoadDataCallback callback) {
        Task task = new Task();
        task.setLoadingType("main_activity_get_home_export");
        task.setCode("1006");
        repository.loadingData(task, callback, 1);
    }

    public MutableLiveData<MainTabBeanList> getTabBeanLiveData() {
        if (tabBeanLiveData == null) {
            tabBeanLiveData = new MutableLiveData<>();
        }
        return tabBeanLiveData;
    }

    /**
     * Returns the first index whose name equals tabName, or -1 for a null or empty list or when no
     * tab matches. For example, names ["home", "my"] with "my" return 1.
     */
    public int indexOfTabName(List<MainTab> tabs, String tabName) {
        if (tabs == null || tabs.size() == 0) {
            return -1;
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getName().equals(tabName)) {
                return i;
            }
        }
        return -1;
    }

}
