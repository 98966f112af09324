/*
 * Declares the Retrofit endpoints for account login, association, profile updates, avatar upload
 * and activity reporting. Each path is resolved against the base URL of the Retrofit instance that
 * creates the proxy. Every method returns an Observable of CustomResponse around its payload type.
 * Through Retrofit's RxJava adapter, each request is sent only on subscription, and again for each
 * new subscription.
 */
package com.ralrotix.account.data;

import com.ralrotix.account.bean.TbUnBindBean;
import com.ralrotix.base.bean.AccountInfoBean;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bean.YzLoginBean;
import com.ralrotix.base.net.CustomResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 *  retfit请求所需
 */

public interface LoginService {
    @POST("shop_user/user/second_auth_result")
    Observable<CustomResponse<LoginResult>> getSecondAuthResult(@Body RequestBody requestBody);

    @POST("shop_core/user/login")
    Observable<CustomResponse<LoginResult>> gotoLogin(@Body RequestBody requestBody);
    @POST("shop_core/base/pushDevice")
    Observable<CustomResponse<UserInfo>> gotoLogout(@Body RequestBody requestBody);

    @POST("shop_core/user/send/sms")
    Observable<CustomResponse<Object>> getVerify(@Body RequestBody requestBody);
    /**
     * Lives under shop_user, separate from the shop_core associate endpoint below, though both
     * return LoginResult.
     */
    @POST("shop_user/user/associate")
    Observable<CustomResponse<LoginResult>> setUserAssociate(@Body RequestBody requestBody);
    @POST("shop_core/user/associate")
    Observable<CustomResponse<LoginResult>> associate(@Body RequestBody requestBody);
    @POST ("shop_core/user/info/update")
    Observable<CustomResponse<LoginResult>> updateUserInfo(@Body RequestBody requestBody);
    @POST("shop_extra/selfrun/login")
    Observable<CustomResponse<YzLoginBean>> gotoYouZanLogin(@Body RequestBody requestBody);
    @POST("shop_extra/selfrun/logout")
    Observable<CustomResponse<Object>> gotoYouZanLogout(@Body RequestBody requestBody);
    @POST("shop_user/user/untie")
    Observable<CustomResponse<TbUnBindBean>> setTbUnbind(@Body RequestBody requestBody);

    /**
     * 首页活跃统计
     */
    @POST("shop_core/auth/lively")
    Observable<CustomResponse<String>> addAuthLively(@Body RequestBody requestBody);

    /**
     * 活跃统计
     */
    @POST("shop_core/auth/activation")
    Observable<CustomResponse<String>> addAuthActivation(@Body RequestBody requestBody);

    @POST("shop_box/box/account/init")
    Observable<CustomResponse<Boolean>> magicInit(@Body RequestBody requestBody);

    /**
     * 修改魔石用户信息
     */
    @POST ("shop_box/box/account/updateInfo")
    Observable<CustomResponse<AccountInfoBean>> updateAccountInfo(@Body RequestBody requestBody);

    @Multipart
    @POST("shop_box/manager/upload/image")
    Observable<CustomResponse<String>> uploadAvatar(@Part MultipartBody.Part file);
}
