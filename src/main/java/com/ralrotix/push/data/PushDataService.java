/*
 * Retrofit endpoints for push: uploading the device client ID, binding and unbinding the JPush
 * registration, and fetching a template task by numeric ID. Each takes a prepared request body and
 * returns an RxJava Observable of the wrapped server response.
 */
package com.ralrotix.push.data;

import com.ralrotix.base.net.CustomResponse;
import com.ralrotix.push.bean.MsgTaskResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PushDataService {
    @POST("shop_core/base/pushDevice")
    Observable<CustomResponse<String>> updateClientId(@Body RequestBody requestBody);

    @POST("shop_message/message/push/register")
    Observable<CustomResponse<String>> bindJGRegId(@Body RequestBody requestBody);

    @POST("shop_message/message/push/unbind")
    Observable<CustomResponse<String>> unBindJGRegId(@Body RequestBody requestBody);

    @POST("shop_core/save/home/push/template_task/{id}")
    Observable<CustomResponse<MsgTaskResultBean>> getMsgInfoTask(@Path("id") int id, @Body RequestBody requestBody);
}
