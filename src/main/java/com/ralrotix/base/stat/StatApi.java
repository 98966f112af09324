/*
 * Retrofit declaration of the statistics upload: the body is POSTed to shop_core/base/stat/log
 * relative to the Retrofit base URL.
 */
package com.ralrotix.base.stat;

import com.ralrotix.base.net.CustomResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StatApi {
    /**
     * 上传操作记录
     */
    @POST("shop_core/base/stat/log")
    Observable<CustomResponse<String>> postLog(@Body RequestBody data);
}
