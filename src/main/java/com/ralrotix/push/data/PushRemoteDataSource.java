/*
 * Runs push-related network requests for a Task and picks the endpoint from the task's loading
 * type. Each request is subscribed on the IO scheduler and unwrapped by
 * ResponseTransformer.handleResult before it reaches the consumers. The client-ID upload and the
 * template-task fetch report to the LoadDataCallback; bind and unbind only log their outcome.
 */
package com.ralrotix.push.data;

import common.util.log.Logger;

import com.google.gson.JsonObject;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.remote.RemoteDataSource;
import com.ralrotix.base.net.CustomBody;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.net.transformer.ResponseTransformer;
import com.ralrotix.push.PushActions;
import com.ralrotix.push.bean.MsgTaskResultBean;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class PushRemoteDataSource implements RemoteDataSource {
    /**
     * Fetched from NetWorkManager on the first beginTask call and reused for every later task.
     */
    private Retrofit mRetrofit;

    @Override
    public void beginTask(Task task, final LoadDataCallback callback) {
        if (mRetrofit == null) {
            mRetrofit = NetWorkManager.getInstance().getRetrofit();
        }
        String loadingType = task.getLoadingType();
        // A task without a loading type fails at once through the callback, before any service is
        // created.
        if(loadingType == null) {
            callback.onLoadingFailed("请设置task请求类型");
            return;
        }
        // A new service proxy is created for each task.
        PushDataService dataService = mRetrofit.create(PushDataService.class);
        // A loading type that matches no case sends nothing and never calls the callback.
        switch(loadingType) {
            case PushActions.TaskType.UPDATE_CLIENT_ID: {
                // Expects task.getObject() to be a Gson JsonObject; any other type throws
                // ClassCastException here. CustomBody.getData turns it into the request body.
                dataService.updateClientId(CustomBody.getData((JsonObject) task.getObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String data) throws Exception {
                                // On success the callback gets a fixed message, not the server's
                                // data string.
                                callback.onLoadingSuccess("上传成功");
                                Logger.d("上传成功");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure the callback gets only the throwable's message, which
                                // can be null.
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            }
            case PushActions.TaskType.MESSAGE_TASK_ID:{
                JsonObject jsonObject = new JsonObject();
                // The task's verify type becomes the template-task ID in the URL path, and the
                // body is built from an empty JsonObject.
                dataService.getMsgInfoTask(task.getVerifyType(),CustomBody.getData(jsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.handleResult())
                        .subscribe(new Consumer<MsgTaskResultBean>() {
                            @Override
                            public void accept(MsgTaskResultBean data) throws Exception {
                                // The unwrapped MsgTaskResultBean is passed to the callback as the
                                // result.
                                callback.onLoadingSuccess(data);
                                Logger.d("获取push信息成功");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            }
            case PushActions.TaskType.BIND_JG_ID:{
                // Sends an empty JsonObject body. The callback is not called on success or on
                // failure, so the caller receives no result.
                dataService.bindJGRegId(CustomBody.getData(new JsonObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                Logger.e("绑定极光id成功"+s);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Logger.e("绑定极光id失败");
                            }
                        });
                break;
            }
            case PushActions.TaskType.UNBIND_JG:{
                // Mirrors the bind case against the unbind endpoint and again only logs the
                // outcome.
                dataService.unBindJGRegId(CustomBody.getData(new JsonObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                Logger.e("解绑极光成功"+s);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Logger.e("解绑极光失败");
                            }
                        });
                break;
            }
        }

    }
}
