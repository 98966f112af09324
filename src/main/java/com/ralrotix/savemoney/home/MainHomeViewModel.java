/*
 * Loads the home tab list and an optional video URL through the TasksRepository and turns each tab
 * into a page fragment. loadBoxTabs builds a BoxTabBeanList on the repository callback and
 * publishes it through boxTabLiveData on the UI thread, with null for an empty list or a failure.
 * loadHomeVideo stores only a URL ending in .mp4; the fragment reads it on demand and does not
 * observe it, so the video entrance depends on that load finishing first.
 */
package com.ralrotix.savemoney.home;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import common.util.log.Logger;

import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.savemoney.home.box.RecommendFragment;
import com.ralrotix.savemoney.main.bean.BoxTabBeanList;
import com.ralrotix.savemoney.main.bean.MainTab;
import com.ralrotix.web.EmptyFragment;
import com.ralrotix.web.WebFragment;

import java.util.ArrayList;
import java.util.List;

public class MainHomeViewModel extends BaseViewModel {
    public MainHomeViewModel(@NonNull Application application, TasksRepository tasksRepository) {
        super(application, tasksRepository);
    }

    /**
     * A tab with no action becomes a RecommendFragment, a null or empty route path becomes an
     * EmptyFragment, and the path /tab/webPage becomes a WebFragment built from its launch params
     * as JSON; any other path adds no page, so the page list can be shorter than the tab list.
     */
    private ArrayList<BaseFragment> createFragments(List<MainTab> list) {
        ArrayList<BaseFragment> pageFragment = new ArrayList<BaseFragment>();
        for (int i = 0; i < list.size(); i++) {
            MainTab.ActionBean actionBean = list.get(i).getAction();
            if (actionBean == null) {
                BaseFragment recommendFragment = RecommendFragment.newInstance();
                pageFragment.add(recommendFragment);
            } else {
                //判断是否为有效二级路由地址
                String secondRoute = actionBean.getSecondLaunch();
                String uri = secondRoute == null ? null : Uri.parse(secondRoute).getPath();
                // When the tab at index 0 has an action, its launch params must be non-null;
                // needLoad is set before they are serialized for the WebFragment.
                if (i == 0) {
                    MainTab.ActionBean.LaunchParamsBean launchParams = actionBean.getLaunchParams();
                    launchParams.setNeedLoad(true);
                }

                if (TextUtils.isEmpty(uri)) {
                    //无效路由
                    pageFragment.add(new EmptyFragment());
                } else if (uri.equals("/tab/webPage")) {
                    //盒子中页面的路由
                    pageFragment.add(WebFragment.newInstance(buildLaunchParamsJson(actionBean.getLaunchParams())));
                }
            }
        }
        return pageFragment;
    }


    /**
     * Null params produce an empty string rather than JSON.
     */
    private String buildLaunchParamsJson(MainTab.ActionBean.LaunchParamsBean launchParamsBean) {
        if (launchParamsBean == null) {
            return "";
        }
        return GsonUtil.toJson(launchParamsBean);
    }

    /**
     * 获取盒子中的tab
     */
    public void loadBoxTabs() {
        Task task = new Task();
        task.setLoadingType("mainhome_fragment_get_box_tab_icon");
        repository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object o) {
                Logger.log("GET_BOX_TAB_ICON", o);
                // Fragments are created on the callback's thread, and only the publishing step
                // moves to the UI thread.
                List<MainTab> list = (ArrayList<MainTab>) o;
                BoxTabBeanList listData = new BoxTabBeanList();
                listData.setTabData(list);
                ArrayList<BaseFragment> pageFragment = createFragments(list);
                listData.setPageFragment(pageFragment);
                ThreadUtils.runInUIThread(() -> {

                    // An empty list is published as null, which the fragment shows as its error
                    // state.
                    if (list.size() <= 0) {
                        boxTabLiveData.setValue(null);
                    } else {
                        boxTabLiveData.setValue(listData);
                    }
                });

            }

            @Override
            public void onLoadingFailed(String errorMsg) {
                ThreadUtils.runInUIThread(() -> {
                    //数据异常
                    boxTabLiveData.setValue(null);
                });
            }
        }, 1);
    }

    private MutableLiveData<BoxTabBeanList> boxTabLiveData;

    /**
     * Created on first use; loadBoxTabs writes the field directly, so this getter must have run
     * before any load completes.
     */
    MutableLiveData<BoxTabBeanList> getBoxTabLiveData() {
        if (boxTabLiveData == null) {
            boxTabLiveData = new MutableLiveData<BoxTabBeanList>();
        }
        return boxTabLiveData;
    }


    public void loadHomeVideo() {
        Task task = new Task();
        task.setLoadingType("mainhome_fragment_get_home_video");
        repository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object o) {
                if (o != null) {
                    String videoUrl = (String) o;
                    // A null, empty or non-.mp4 result, or a failed load, keeps the URL stored
                    // before.
                    if (!TextUtils.isEmpty(videoUrl) && videoUrl.endsWith(".mp4")) {
                        MainHomeViewModel.this.videoUrl = videoUrl;
                    }
                }
            }

            @Override
            public void onLoadingFailed(String errorMsg) {
            }
        }, 1);
    }

    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

}
