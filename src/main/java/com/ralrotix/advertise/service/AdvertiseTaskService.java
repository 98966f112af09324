/*
 * Service registered with ARouter that submits reward tasks and plays rewarded video ads. A task
 * submission builds a Task and sends it through AdverRemoteDataSource, then shows a reward toast
 * or passes the response on, and posts "taskSuccess" through LiveEventBus on success. Video
 * playback keeps per-run state in this instance: playAdVideo resets adIndex and stores the config
 * JSON and extra data, requestAd picks the next config and loads it through AdManager with an
 * AdCallback, and each failure calls requestAd again until the list runs out. AdCallback and
 * ShowDialogTask reach extraData, dialog, requestAd and dismissDialog directly within the package.
 */
package com.ralrotix.advertise.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.ralrotix.advertise.listener.AdKeys;
import com.ralrotix.advertise.presenter.AdConfigUtil;
import com.ralrotix.advertise.presenter.AdManager;
import com.ralrotix.advertise.presenter.AdTracker;
import com.ralrotix.advertise.net.AdConfigBean;
import com.ralrotix.advertise.net.AdverRemoteDataSource;
import com.ralrotix.advertise.net.RewardBean;
import com.ralrotix.advertise.ui.FeedAdLayout;
import com.ralrotix.advertise.ui.SignLoadingDialog;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.base.BaseFeedAdLayout;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.provider.IAdverService;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;

import java.util.List;

import org.json.JSONObject;

@Route(path = "/advertise/provider/AdvertiseTaskService")
public class AdvertiseTaskService implements IAdverService {

    @Override
    public void init(Context context) {
    }

    /**
     * Wraps the task id and optional extra parameter into the JSON shape that showJinDouToast(String) parses; an empty
     * extra is left out.
     */
    @Override
    public void showJinDouToast(int taskId, String extraParameter) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("taskId", taskId);
        if (!TextUtils.isEmpty(extraParameter)) {
            jsonObject.addProperty("extra_parameter", extraParameter);
        }
        // Goes through showJinDouToast(String) so both entry points share one submit path.
        showJinDouToast(jsonObject.toString());
    }

    @Override
    public void showJinDouToast(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // taskId is kept as a string here; parseInt below turns it back into an int for
            // notifyReward.
            final String taskId = jsonObject.optString("taskId");

            AdverRemoteDataSource adverRemoteDataSource = new AdverRemoteDataSource();
            Task task = new Task();
            task.setLoadingType("netSubmitTask");
            task.setCode(taskId);
            if (jsonObject.has("extra_parameter")) {
                // The extra parameter travels in the Task's username field.
                task.setUsername(jsonObject.optString("extra_parameter"));
            }
            adverRemoteDataSource.beginTask(task, new LoadDataCallback() {
                @Override
                public void onLoadingSuccess(Object response) {
                    RewardBean reward = (RewardBean) response;
                    if (reward != null && !TextUtils.isEmpty(reward.getRewardValue())) {
                        ToastUtils.showSignToast(reward.getRewardDesc(), reward.getRewardValue());
                        // Looks the service up by its own route and calls notifyReward on the
                        // result; a non-numeric taskId throws and is caught, after the toast has
                        // already shown.
                        try {
                            ((IAdverService) ARouter.getInstance().build("/advertise/provider/AdvertiseTaskService").navigation()).notifyReward(Integer.parseInt(taskId), reward.getRewardValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A missing reward value is reported with a toast only in debug mode.
                        if ((reward == null || TextUtils.isEmpty(reward.getRewardValue())) && TestUtil.isDebugMode()) {
                            ToastUtils.showSingleToast(ContextUtil.get().getContext(), "没有返回锦鲤币的数值");
                        }
                    }
                    // Posted on every success, with or without a reward value.
                    LiveEventBus.get().with("taskSuccess").postValue(null);
                }

                // Failures are ignored; nothing is shown or posted.
                @Override
                public void onLoadingFailed(String msg) {
                }
            });
        } catch (Exception e) {
            // Malformed json ends here, and no task is submitted.
            e.printStackTrace();
        }
    }

    @Override
    public void addGoldCoin(int taskId, String extraParameter, LoadDataCallback callback) {
        addGoldCoin(taskId, extraParameter, callback, true);
    }

    /**
     * post decides whether listeners of "taskSuccess" are notified; the three-argument addGoldCoin always passes true.
     */
    @Override
    public void addGoldCoin(int taskId, String extraParameter, final LoadDataCallback callback, final boolean post) {
        AdverRemoteDataSource adverRemoteDataSource = new AdverRemoteDataSource();
        Task task = new Task();
        task.setLoadingType("netSubmitTask");
        task.setCode(String.valueOf(taskId));
        if (!TextUtils.isEmpty(extraParameter)) {
            task.setUsername(extraParameter);
        }
        adverRemoteDataSource.beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object response) {
                if (callback != null) {
                    // The response object is serialised to a JSON string before it reaches the
                    // caller.
                    callback.onLoadingSuccess(GsonUtil.toJson(response));
                }
                if (post) {
                    LiveEventBus.get().with("taskSuccess").postValue(null);
                }
            }

            @Override
            public void onLoadingFailed(String msg) {
                if (callback != null) {
                    callback.onLoadingFailed(msg);
                }
            }
        });
    }

    @Override
    public void notifyReward(int taskId, String rewardValue) {

    }

    @Override
    public void notifyBindSuccess(int taskId) {
        // An empty extra parameter is dropped in showJinDouToast(int, String), so it never reaches the request.
        showJinDouToast(taskId, "");
    }


    @Override
    public void submitDoubleReward(String doubleId) {
        AdverRemoteDataSource adverRemoteDataSource = new AdverRemoteDataSource();
        Task task = new Task();
        // Uses the double-reward loading type; both outcomes are discarded.
        task.setLoadingType("netSubmitDouble");
        task.setCode(doubleId);
        adverRemoteDataSource.beginTask(task, new LoadDataCallback() {

            @Override
            public void onLoadingSuccess(Object response) {

            }

            @Override
            public void onLoadingFailed(String msg) {

            }
        });

    }

    /**
     * Extra task data from playAdVideo; ShowDialogTask puts it in the dialog's Bundle.
     */
    String extraData;
    private String adConfigJson;
    private AdManager adManager;
    /**
     * Position of the next config to try in the config list; requestAd advances it.
     */
    private int adIndex;

    private AdTracker display;

    @Override
    public void launchTask(Activity activity, String adConfigJson) {
        // One AdTracker is created lazily and reused for every later launch.
        if (display == null) {
            display = new AdTracker();
        }
        display.showAd(activity, adConfigJson);
    }

    @Override
    public BaseFeedAdLayout createFeedAdLayout(Activity activity, String adConfigJson) {
        FeedAdLayout adLayout = new FeedAdLayout(activity);
        adLayout.setAdJson(adConfigJson);
        return adLayout;
    }

    @Override
    public BaseDialog createAdLoadDialog(Activity activity) {
        return new SignLoadingDialog(activity);
    }

    @Override
    public void playAdVideo(Activity activity, String adConfigList, String taskExtra, LoadDataCallback callback) {
        // Each playback starts again from the first config.
        adIndex = 0;
        adConfigJson = adConfigList;
        extraData = taskExtra;
        adManager = new AdManager();
        // Records this activity with a null container; AdManager.load later binds both to the
        // presenter.
        adManager.show(activity, null);
        requestAd(activity, callback);
    }

    /**
     * Re-reads the config list from adConfigJson on each call, so it works only after playAdVideo
     * has stored that JSON and created adManager.
     */
    final void requestAd(Activity activity, final LoadDataCallback callback) {
        String adConfig = null;
        try {
            adConfig = new JSONObject(adConfigJson).optString(AdKeys.AD_CONFIG_LIST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<AdConfigBean> list = GsonUtil.fromJsonArray(adConfig, AdConfigBean.class);
        Object[] adConfigObjs = AdConfigUtil.nextAdConfig(adIndex, list);
        if (adConfigObjs != null) {
            // adIndex moves one past the chosen entry: with two entries, the first call loads
            // entry 0 and sets 1, a failure loads entry 1 and sets 2, and the next failure reaches
            // the else branch.
            int index = (int) adConfigObjs[0];
            adIndex = index;
            AdConfigBean adSettings = (AdConfigBean) adConfigObjs[1];
            // Every video config is sent with task id -1.
            adSettings.setTaskId(-1);
            // Copies advertId and sdhUpperLevelPage from the top level of the config JSON onto the
            // chosen entry.
            AdConfigUtil.applyAdvertInfo(adSettings, adConfigJson);
            // A fresh AdCallback is made for each attempt, and AdManager.load destroys the
            // presenter from the previous attempt.
            adManager.load(adSettings, new AdCallback(this, callback, activity));
        } else {
            if (callback != null) {
                // Reported once, when no config is left; the dialog is then closed with the
                // failure toast.
                callback.onLoadingFailed("VideoError");
            }
            dismissDialog(true);
        }

    }


    /**
     * Runs on the UI thread because it touches the dialog; isError adds a failure toast, which
     * only the exhausted-list case in requestAd asks for.
     */
    final void dismissDialog(final boolean isError) {
        try {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        // Cleared so a later call finds no dialog to close.
                        dialog = null;
                    }
                    if (isError) {
                        ToastUtils.showSysToast("操作失败，稍后重试！");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by ShowDialogTask on the UI thread and cleared by dismissDialog.
     */
    SignLoadingDialog dialog;

}
