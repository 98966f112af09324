/*
 * Implements IMainService and is registered as an ARouter provider at
 * "/main/provider/MainService", so other modules reach main-module features through the interface.
 * Start-up is delegated to AppInitializer.init. Data calls build a Task whose loading type is a
 * LoadingKeys constant and hand it to MainRemoteDataSource, either directly or through a
 * TasksRepository. Dialog ordering lives in the shared DialogQueueManager singleton. Logout clears
 * the account preferences, notifies the push provider and posts "logout_success" on LiveEventBus.
 */
package com.ralrotix.savemoney;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.DialogInfo;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.provider.IMainService;
import com.ralrotix.base.provider.IPushService;
import com.ralrotix.base.provider.IWebService;
import com.ralrotix.base.stat.StatManager;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.savemoney.data.MainLocalDataSource;
import com.ralrotix.savemoney.data.MainRemoteDataSource;
import com.ralrotix.savemoney.main.DialogQueueManager;
import com.ralrotix.savemoney.main.GoodComDialogFragment;
import com.ralrotix.savemoney.router.SchemeRouter;

@Route(path = "/main/provider/MainService")
public class MainServiceImpl implements IMainService {

    /**
     * Left empty; setup happens in initApplication.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void initApplication(Application application) {
        AppInitializer.init(application);
    }

    @Override
    public void refreshUserInfo(LoadDataCallback listener) {
        Task mTask = new Task();
        mTask.setLoadingType(LoadingKeys.MinePageKeys.USER_INFO);
        // Goes straight to the remote source, bypassing TasksRepository and its local source. The
        // listener receives whatever the remote source reports.
        new MainRemoteDataSource().beginTask(mTask, listener);
    }

    @Override
    public void addDialog(DialogInfo dialogInfo) {
        // This only enqueues. showNextDialog acts on the same singleton queue, so callers add
        // dialogs here and then ask for the next one to be shown.
        DialogQueueManager.getInstance().enqueueDialog(dialogInfo);
    }

    @Override
    public void showNextDialog() {
        DialogQueueManager.getInstance().showNext();
    }

    @Override
    public void logout() {
        // Returns early when the account service has no user info. In that case the push callback,
        // preference clear, stat event and bus message are all skipped.
        if (ARouterUtils.newAccountService().getUserInfo() == null) return;
        PreferencesManager managerPre = PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext());
        IPushService mPushProviderService = (IPushService) ARouter.getInstance().build("/push/provider/PushProviderService").navigation();
        // The push provider is notified before the account preferences are cleared.
        mPushProviderService.onLogout();
        if (managerPre != null) {
            managerPre.clear();
        }
        //埋点
        StatManager.getInstance().logEvent("click", "sure", "out_login_pop", -1, null, null);
        // The null payload carries no data; the "logout_success" channel itself is the signal.
        LiveEventBus.get().with("logout_success").postValue(null);
    }

    @Override
    public void showGoodCommentDialog(final FragmentManager fragmentManager, final String extraData) {
        if (AppUtils.isNeedComment()) {
            // Nothing is scheduled unless AppUtils.isNeedComment() holds. The dialog is built and
            // shown inside the posted runnable, and any exception there is printed instead of
            // thrown.
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        GoodComDialogFragment rateDialog = new GoodComDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("ExtraData", extraData);
                        rateDialog.setArguments(bundle);
                        rateDialog.show(fragmentManager, "GoodShow");
                        ThreadUtils.removeFromUIThread(this::run);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


    }

    @Override
    public void handleAction(Context context, String targetUrl) {
        // An AppCompatActivity context gives the router that activity. Any other context,
        // including null, falls back to the SchemeRouter(true) constructor.
        SchemeRouter router = (context != null && context instanceof AppCompatActivity) ? new SchemeRouter((AppCompatActivity) context) : new SchemeRouter(true);
        router.route(targetUrl);
    }

    @Override
    public void openWebPage(Activity activity, String url) {
        ARouter.getInstance().navigation(IWebService.class).openWebPage(activity, url);
    }

    @Override
    public void refreshConfig(LoginCallback callback) {
        // Unlike fetchConfig, this method goes through a TasksRepository with both remote and
        // local sources. The trailing 1 is passed to loadingData as given.
        TasksRepository tasksRepository = new TasksRepository(ContextUtil.get().getContext(), new MainRemoteDataSource(), new MainLocalDataSource());
        Task mTask = new Task();
        mTask.setLoadingType(LoadingKeys.MainActivityKeys.APP_CONFIG);
        tasksRepository.loadingData(mTask, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object obj) {
                // The result is cast to ConfigBean without a type check and stored with
                // saveConfig. A failure reaches the LoginCallback as code 1000 with the error
                // text.
                ConfigBean config = (ConfigBean) obj;
                AppConfigInfo.getIntance().saveConfig(config);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onLoadingFailed(String errorData) {
                if (callback != null) {
                    callback.onFailure(1000, errorData);
                }
            }
        }, 1);
    }

    @Override
    public void fetchConfig(LoadDataCallback listener) {
        Task mTask = new Task();
        mTask.setLoadingType(LoadingKeys.MainActivityKeys.APP_CONFIG);
        MainRemoteDataSource remoteDataSource = new MainRemoteDataSource();
        remoteDataSource.beginTask(mTask, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object obj) {
                // A null or non-ConfigBean result is reported as a failure with null data. Remote
                // errors are also forwarded as null, so the listener never receives the error
                // text.
                if (obj != null && obj instanceof ConfigBean) {
                    ConfigBean config = (ConfigBean) obj;
                    // The config is saved before the listener is told, so the success callback
                    // runs after saveConfigSync returns.
                    AppConfigInfo.getIntance().saveConfigSync(config);
                    if (listener != null) {
                        listener.onLoadingSuccess(obj);
                    }
                } else {
                    if (listener != null) {
                        listener.onLoadingFailed(null);
                    }
                }
            }

            @Override
            public void onLoadingFailed(String errorData) {
                if (listener != null) {
                    listener.onLoadingFailed(null);
                }
            }
        });
    }
}
