/*
 * Chains the splash screen's two remote loads: the tab-list request starts inside
 * getConfigLiveData, and the config request starts only after the tab-list callback has finished,
 * whichever way it went. A successful tab list is serialized to JSON and saved through
 * MainLocalDataSource under the TAB_ICON loading type. Its outcome is posted as a Boolean. The
 * config result is stored in AppConfigInfo before it is posted.
 */
package com.ralrotix.savemoney;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.savemoney.data.MainLocalDataSource;

import common.util.log.Logger;

/**
 * Splash loading: first the tab list from the backend (kept in preferences, where the main screen
 * reads it), then the app config. The config is posted either way, so the splash always moves on.
 */
public class SplashViewHolder extends BaseViewModel {
    /**
     * Holds true when the tab list loaded and was saved, and false when its request failed.
     * Nothing is posted here until getConfigLiveData has started the chain.
     */
    private MutableLiveData<Boolean> tabListLiveData;
    private MutableLiveData<ConfigBean> configLiveData;

    public SplashViewHolder(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
    }

    public MutableLiveData<Boolean> getTabListLiveData() {
        if (tabListLiveData == null) {
            tabListLiveData = new MutableLiveData<>();
        }
        return tabListLiveData;
    }

    /**
     * The first call starts loading.
     */
    public MutableLiveData<ConfigBean> getConfigLiveData() {
        // The field is assigned before loadTabList runs. loadConfig later posts into
        // configLiveData without a null check, so this order is required.
        if (configLiveData == null) {
            configLiveData = new MutableLiveData<>();
            loadTabList();
        }
        return configLiveData;
    }

    private void loadTabList() {
        Task task = new Task();
        task.setLoadingType(LoadingKeys.MainActivityKeys.TAB_ICON);
        repository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                Task saveTask = new Task();
                saveTask.setLoadingType(LoadingKeys.MainActivityKeys.TAB_ICON);
                saveTask.setObject(GsonUtil.toJson(data));
                new MainLocalDataSource().saveData(saveTask);
                // Posted before loadConfig is called, so the tab-list value is queued ahead of the
                // config value.
                getTabListLiveData().postValue(true);
                loadConfig();
            }

            @Override
            public void onLoadingFailed(String msg) {
                Logger.log("SplashViewHolder", "tab list failed: " + msg);
                getTabListLiveData().postValue(false);
                loadConfig();
            }
        }, TasksRepository.MODE_REMOTE);
    }

    private void loadConfig() {
        Task task = new Task();
        task.setLoadingType(LoadingKeys.MainActivityKeys.APP_CONFIG);
        repository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                // The cast assumes the APP_CONFIG load delivers a ConfigBean.
                ConfigBean config = (ConfigBean) data;
                AppConfigInfo.getIntance().saveConfigSync(config);
                configLiveData.postValue(config);
            }

            @Override
            public void onLoadingFailed(String msg) {
                Logger.log("SplashViewHolder", "config failed: " + msg);
                configLiveData.postValue(AppConfigInfo.getIntance().getConfig());
            }
        }, TasksRepository.MODE_REMOTE);
    }
}
