/*
 * Declares the home module's ARouter provider, which covers application setup, config and user
 * info refresh, dialog entries added by addDialog and shown through showNextDialog, scheme
 * handling and logout. fetchConfig reports through a LoadDataCallback while refreshConfig uses a
 * LoginCallback, so the two cannot share a callback object.
 */
package com.ralrotix.base.provider;

import android.app.Activity;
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

    void addDialog(DialogInfo dialogInfo);

    void fetchConfig(LoadDataCallback callback);

    void refreshConfig(LoginCallback callback);

    void initApplication(Application application);

    void refreshUserInfo(LoadDataCallback callback);

    void showNextDialog();

    void handleAction(Context context, String schemeUri);

    void logout();

    void showGoodCommentDialog(FragmentManager fragmentManager, String extraData);

    void openWebPage(Activity activity, String url);
}
