package com.ralrotix.base.provider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.base.BaseFeedAdLayout;
import com.ralrotix.base.data.LoadDataCallback;

/**
 * 功能描述：广告服务
 */
public interface IAdverService extends IProvider {

    /**
     * adConfigList is a JSON String here while the task id is an int in addGoldCoin,
     * notifyReward and showJinDouToast(int, String). The two kinds of value are not interchangeable.
     */
    void playAdVideo(Activity activity, String adConfigList, String taskExtra, LoadDataCallback dataCallback);

    void launchTask(Activity activity, String adConfigJson);

    void addGoldCoin(int taskId, String extraParameter, LoadDataCallback dataCallback);

    void addGoldCoin(int taskId, String extraParameter, LoadDataCallback dataCallback, boolean post);

    BaseDialog createAdLoadDialog(Activity activity);

    BaseFeedAdLayout createFeedAdLayout(Activity activity, String adConfigJson);

    void showJinDouToast(String json);

    void notifyBindSuccess(int taskId);

    void showJinDouToast(int taskId, String extraParameter);

    void notifyReward(int taskId, String rewardValue);

    void submitDoubleReward(String doubleId);
}
