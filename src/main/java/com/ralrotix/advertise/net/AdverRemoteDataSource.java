/*
 * Turns a Task into one of three POST requests against AdvertiseService and reports the result
 * through the caller's LoadDataCallback. On first use, beginTask builds the Retrofit instance and
 * the service proxy and keeps both in fields for later calls. It then switches on the task's
 * loading type to pick the request and build its JSON body from the task's fields. Each request is
 * subscribed at once: a success value goes to onLoadingSuccess and an error to onLoadingFailed. A
 * type that matches none of the three keys sends nothing and never calls back.
 */
package com.ralrotix.advertise.net;

import android.text.TextUtils;

import common.util.log.Logger;

import com.google.gson.JsonObject;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.remote.RemoteDataSource;
import com.ralrotix.base.net.CustomBody;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.net.exception.ApiException;
import com.ralrotix.base.net.transformer.ResponseTransformer;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class AdverRemoteDataSource implements RemoteDataSource {
    /**
     * Loading-type keys that beginTask matches against Task.getLoadingType(); a task must carry
     * one of the three switch keys to send a request.
     */
    public static final String NET_SUBMIT_TASK = "netSubmitTask";
    public static final String NET_PARAMS_TASKID = "taskId";
    public static final String NET_SIGN_TASK = "netSignTask";
    public static final String NET_SUBMIT_DOUBLE_ELEVEN = "netSubmitDouble";

    /**
     * Both fields start null and are filled on the first beginTask call, so the service proxy is
     * always created from the shared NetWorkManager Retrofit.
     */
    private Retrofit mRetrofit;
    private AdvertiseService advertiseService;

    @Override
    public void beginTask(Task task, LoadDataCallback callback) {
        if (mRetrofit == null) mRetrofit = NetWorkManager.getInstance().getRetrofit();
        if (advertiseService == null)
            advertiseService = mRetrofit.create(AdvertiseService.class);
        String taskType = task.getLoadingType();
        // A switch on a null String would throw, so a missing type is reported through the
        // callback instead.
        if (taskType == null) {
            callback.onLoadingFailed("请设置task请求类型");
            return;
        }
        switch (taskType) {
            case NET_SUBMIT_TASK:
                // task_type carries the task code; extra_parameter is added only for a non-empty
                // user name, so a null or empty name leaves the key out of the body.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("task_type", task.getCode());
                String userName = task.getUsername();
                if (!TextUtils.isEmpty(userName)) {
                    jsonObject.addProperty("extra_parameter", userName);
                }
                advertiseService.submitTask(CustomBody.getData(jsonObject))
                        .compose(ResponseTransformer.<RewardBean>handleResult())
                        .subscribe(new Consumer<RewardBean>() {
                            @Override
                            public void accept(RewardBean rewardBean) throws Exception {
                                callback.onLoadingSuccess(rewardBean);
                                Logger.d("奖励成功");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // ApiException supplies a message meant for display; any other
                                // error falls back to its localized message, which can be null.
                                if (throwable instanceof ApiException) {
                                    ApiException exception = (ApiException) throwable;
                                    callback.onLoadingFailed(exception.getDisplayMessage());
                                } else {
                                    callback.onLoadingFailed(throwable.getLocalizedMessage());
                                }
                            }
                        });
                break;
            case NET_SIGN_TASK:
                // The sign-in body sends the task code together with the task's verify type as
                // request_from.
                JsonObject signBody = new JsonObject();
                signBody.addProperty("task_type", task.getCode());
                signBody.addProperty("request_from", task.getVerifyType());
                advertiseService.signInTask(CustomBody.getData(signBody))
                        .compose(ResponseTransformer.<CheckBean>handleResult())
                        .subscribe(new Consumer<CheckBean>() {
                            @Override
                            public void accept(CheckBean rewardBean) throws Exception {
                                callback.onLoadingSuccess(rewardBean);
                                Logger.d("签到成功");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ApiException) {
                                    ApiException exception = (ApiException) throwable;
                                    callback.onLoadingFailed(exception.getDisplayMessage());
                                } else {
                                    callback.onLoadingFailed(throwable.getLocalizedMessage());
                                }
                            }
                        });
                break;
            case NET_SUBMIT_DOUBLE_ELEVEN:
                JsonObject jsonDouble = new JsonObject();
                // Here the task code fills fanli_order_id and task_enum is fixed, so no other task
                // field reaches this request.
                jsonDouble.addProperty("fanli_order_id", task.getCode());
                jsonDouble.addProperty("task_enum", "new_people_buy");
                // Only this request sets subscribeOn(Schedulers.io()), so the network call starts
                // off the calling thread.
                advertiseService.submitDoubleEleven(CustomBody.getData(jsonDouble))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<String>handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String rewardBean) throws Exception {
                                callback.onLoadingSuccess(rewardBean);
                                Logger.d("双十一任务成功" + rewardBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // This branch passes getMessage for every error, without the
                                // ApiException display-message handling the other two branches
                                // use.
                                callback.onLoadingFailed(throwable.getMessage());
                                Logger.d("双十一失败");
                            }
                        });
                break;
        }
    }
}
