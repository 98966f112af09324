/*
 * Declares two Retrofit POST calls that return classify lists in CustomResponse on an RxJava
 * Observable. Path suffix 1 fetches the top level and suffix 2 the second level, and each call
 * takes a body the caller builds.
 */
package com.ralrotix.savemoney.data.request;

import com.ralrotix.base.net.CustomResponse;
import com.ralrotix.savemoney.home.bean.ClassifyBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomePageService {
    //  顶级分类
    @POST("shop_core/classify/all/1")
    Observable<CustomResponse<List<ClassifyBean>>> getTopClassifyList(@Body RequestBody body);

    //  二级分类
    @POST("shop_core/classify/all/2")
    Observable<CustomResponse<List<ClassifyBean>>> getSubClassifyList(@Body RequestBody body);
}
