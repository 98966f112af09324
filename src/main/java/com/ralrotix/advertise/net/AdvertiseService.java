/*
 * Declares three POST endpoints for Retrofit to turn into calls; each takes a prebuilt RequestBody
 * and emits a CustomResponse whose payload type differs per endpoint.
 */
package com.ralrotix.advertise.net;

import com.ralrotix.base.net.CustomResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdvertiseService {
    @POST("shop_user/activity/check_in")
    Observable<CustomResponse<CheckBean>> signInTask(@Body RequestBody body);

    /**
     * 完成任务
     */
    @POST("shop_user/mission_center/completed")
    Observable<CustomResponse<RewardBean>> submitTask(@Body RequestBody body);

    /**
     * 双十一
     */
    @POST("shop_user/double_eleven_2020/completeTask")
    Observable<CustomResponse<String>> submitDoubleEleven(@Body RequestBody body);


}
