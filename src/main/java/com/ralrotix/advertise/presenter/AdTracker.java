/*
 * showAd parses the task JSON and picks one path by its contents, in a fixed order: the check-in
 * id first, then an ad list, then an action. A task with none of these does nothing. The check-in
 * path calls the server, builds the dialog JSON from the answer and the task's context, and shows
 * SignDialog on the main thread. The video path hands the whole task JSON to the ad service and
 * reacts to the states it reports.
 */
package com.ralrotix.advertise.presenter;

import android.app.Activity;

import com.ralrotix.advertise.listener.AdKeys;
import com.ralrotix.advertise.net.AdverRemoteDataSource;
import com.ralrotix.advertise.ui.SignDialog;
import com.ralrotix.base.consts.IPreferencesConsts;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.provider.IAdverService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.utils.ViewUtil;

import org.json.JSONObject;

/**
 * Runs a task from its JSON (taskId, taskExtra, ad_config_list, action, as AdKeys names them): the
 * check-in (task 1) through shop_user/activity/check_in and SignDialog, a task with an ad list as
 * a rewarded video whose completion submits the task, any other task through its action.
 */
public class AdTracker {
    /** The check-in task id, as SignDialog and the auto check-in use it. */
    private static final String SIGN_TASK_ID = "1";

    /**
     * Checks in; on success shows SignDialog with the answer (plus the task's advertId and
     * sdhUpperLevelPage) and hands the CheckBean to the callback, else the error message.
     */
    public void doTask(final Activity activity, String taskJson, final LoadDataCallback callback) {
        // Parsed once up front. A malformed string sends the parser's message to the callback, and
        // no request is made.
        final JSONObject json;
        try {
            json = new JSONObject(taskJson);
        } catch (Exception e) {
            if (callback != null) callback.onLoadingFailed(e.getMessage());
            return;
        }
        Task task = new Task();
        task.setLoadingType(AdverRemoteDataSource.NET_SIGN_TASK);
        // The task id travels in the Task's code field, which is how the server learns which task
        // is being checked in.
        task.setCode(json.optString(AdKeys.TASK_ID));
        new AdverRemoteDataSource().beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object data) {
                // The dialog JSON is the answer serialised and extended with the task's page
                // context. optString gives empty strings when the task lacks those keys.
                final String dialogJson = AdConfigUtil.appendAdParams(json.optString("sdhUpperLevelPage"),
                        json.optString("advertId"), GsonUtil.toJson(data));
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may be gone by the time the answer arrives. Then no dialog
                        // is shown, though the callback below still gets the data.
                        if (ViewUtil.isDestroy(activity)) return;
                        IPreferencesConsts.mGlobalDialogShow = true;
                        new SignDialog(activity, dialogJson).show();
                    }
                });
                // The callback runs on the thread the answer arrived on, not inside the posted
                // Runnable, so it may fire before the dialog appears.
                if (callback != null) callback.onLoadingSuccess(data);
            }

            @Override
            public void onLoadingFailed(String msg) {
                if (callback != null) callback.onLoadingFailed(msg);
            }
        });
    }

    /**
     * The entry of a launched task (IAdverService.launchTask).
     */
    public void showAd(Activity activity, final String taskJson) {
        JSONObject json;
        try {
            json = new JSONObject(taskJson);
        } catch (Exception e) {
            // A malformed task is only logged; this path has no callback to report to.
            e.printStackTrace();
            return;
        }
        // The id is compared as text, so a numeric 1 in the JSON also matches, because optString
        // renders it as "1".
        if (SIGN_TASK_ID.equals(json.optString(AdKeys.TASK_ID))) {
            // Success is silent here because doTask already shows the dialog; a failure appears as
            // a system toast.
            doTask(activity, taskJson, new LoadDataCallback() {
                @Override
                public void onLoadingSuccess(Object data) {
                }

                @Override
                public void onLoadingFailed(String msg) {
                    ToastUtils.showSysToast(msg);
                }
            });
        } else if (json.has(AdKeys.AD_CONFIG_LIST)) {
            final IAdverService service = ARouterUtils.newAdverService();
            JSONObject extra = json.optJSONObject(AdKeys.TASK_EXTRA);
            // A task without taskExtra passes an empty loading text.
            String loadingContent = extra == null ? "" : extra.optString("loading_content");
            service.playAdVideo(activity, taskJson, loadingContent, new LoadDataCallback() {
                @Override
                public void onLoadingSuccess(Object state) {
                    // "1" is the ad loaded, "2" the video watched to the end: the task is done.
                    if ("2".equals(state)) service.showJinDouToast(taskJson);
                }

                @Override
                public void onLoadingFailed(String msg) {
                }
            });
        } else if (json.has(AdKeys.ACTION)) {
            handleAction(activity, json.optString(AdKeys.ACTION));
        }
    }

    /** Hands an action JSON to the app's action router. */
    public void handleAction(Activity activity, String actionJson) {
        ARouterUtils.newIMainService().handleAction(activity, actionJson);
    }
}
