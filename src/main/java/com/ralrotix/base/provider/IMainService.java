package com.ralrotix.base.provider;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrotix.base.bean.DialogInfo;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.data.LoadDataCallback;

/**
 * 功能描述：首页服务
 */
public interface IMainService extends IProvider {

    /**
     * Obtained through ARouter as an IProvider, so all callers share one instance.
     */
    void showDialog(DialogInfo dialogInfo);

    void loadHomeConfig(LoadDataCallback callback);

    void setMainCallback(LoginCallback callback);

    /**
     * Takes the Application, so it can run before any Activity exists.
     */
    void initSdks(Application application);

    void loadMainData(LoadDataCallback callback);

    void checkUpdate();

    void openScheme(Context context, String schemeUri);

    void onMainResume();

    void showFragment(FragmentManager fragmentManager, String tag);
}
