/*
 * Each method maps one server route to a typed stream, and with the RxJava adapter the HTTP call
 * runs only when the returned Observable is subscribed. getExportData puts typeId into the exports
 * route. getTabIcon, getMyPageIcon, getHomeFloat, getHomeSecondFloor, getHomeFloatCart and
 * getBoxTabIcon use that same route with a fixed segment and differ in the element type they parse
 * into. The generic argument drives deserialization, so calls typed Object leave the reading of
 * the reply to the caller. receiveCoupon and receiveReopenCard return the raw ResponseBody with no
 * CustomResponse wrapper. getAccountInfo and getMagicStoneInfo share one route but parse the reply
 * differently.
 */
package com.ralrotix.savemoney.data.request;

import com.ralrotix.base.bean.AccountInfoBean;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.NewAppVersionInfo;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.bean.UserInfoBean;
import com.ralrotix.base.net.CustomResponse;
import com.ralrotix.savemoney.home.bean.BoxDetailBean;
import com.ralrotix.savemoney.home.bean.BoxListBean;
import com.ralrotix.savemoney.home.bean.BoxOrderBean;
import com.ralrotix.savemoney.home.bean.CouponBean;
import com.ralrotix.savemoney.home.bean.CouponListBean;
import com.ralrotix.savemoney.home.bean.FlashRefreshBean;
import com.ralrotix.savemoney.home.bean.HomeThemeBean;
import com.ralrotix.savemoney.home.bean.PayBean;
import com.ralrotix.savemoney.home.bean.ReopenCardBean;
import com.ralrotix.savemoney.main.bean.AdScreenBean;
import com.ralrotix.savemoney.main.bean.AdvertiseGuideBean;
import com.ralrotix.savemoney.main.bean.MainTab;
import com.ralrotix.savemoney.my.bean.MinePageBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit endpoints for the main, mine and box pages. Most calls POST a prebuilt RequestBody, and
 * results arrive wrapped in CustomResponse on RxJava's Observable.
 */
public interface MainPageService {
    /**
     * 获取我的页面
     */

    @POST("shop_user/my_page")
    Observable<CustomResponse<MinePageBean>> getMyPageNew(@Body RequestBody body);

    /**
     * 获取每个tab的数据
     */

    @POST("shop_core/export/exports/{typeId}")
    Observable<CustomResponse<List<SdhBaseBean>>> getExportData(@Path("typeId") String typeId, @Body RequestBody body);

    /**
     * 获取主页面美化tab
     */

    @POST("shop_core/export/exports/1")
    Observable<CustomResponse<List<MainTab>>> getTabIcon(@Body RequestBody body);

    /**
     * 获取主题信息
     */

    @POST("shop_core/save/home/mood")
    Observable<CustomResponse<HomeThemeBean>> getHomeTheme(@Body RequestBody body);

    /**
     * 获取悬浮导航
     */

    @POST("shop_core/export/exports/21")
    Observable<CustomResponse<List<MainTab>>> getHomeFloat(@Body RequestBody body);

    /**
     * 获取购物车icon数据
     */

    @POST("shop_core/export/exports/home_bottom_right_shopping_cart")
    Observable<CustomResponse<List<SdhBaseBean>>> getHomeFloatCart(@Body RequestBody body);

    /**
     * 获取全局二楼
     */

    @POST("shop_core/export/exports/84")
    Observable<CustomResponse<List<SdhBaseBean>>> getHomeSecondFloor(@Body RequestBody body);

    /**
     * 获取开屏广告
     */

    @POST("shop_core/opening/screen/advert")
    Observable<CustomResponse<AdScreenBean>> getStartAdvertise(@Body RequestBody body);

    /**
     * 获取tab图标
     */

    @POST("shop_core/export/exports/2")
    Observable<CustomResponse<List<MainTab>>> getMyPageIcon(@Body RequestBody body);

    /**
     * 查询账户信息
     */

    @POST("shop_box/box/account/info")
    Observable<CustomResponse<AccountInfoBean>> getAccountInfo(@Body RequestBody body);

    /**
     * 获取弹窗引导
     */

    @POST("shop_core/export/pop_ups")
    Observable<CustomResponse<AdvertiseGuideBean>> getAdvertiseGuide(@Body RequestBody body);

    /**
     * 获取用户信息
     */

    @POST("shop_core/user/get")
    Observable<CustomResponse<UserInfoBean>> getUserInfo(@Body RequestBody body);

    /**
     * 获取配置信息
     */

    @POST("shop_core/project/config/version")
    Observable<CustomResponse<ConfigBean>> getConfig(@Body RequestBody body);

    /********************** 盲盒 ***********************/

    /**
     * 首页视频
     */

    @GET("shop_box/box/home/video")
    Observable<CustomResponse<String>> getBoxHomeVideo();

    /**
     * 获取盲盒tab图标
     */

    @POST("shop_core/export/exports/blind_box_index_head_tab")
    Observable<CustomResponse<List<MainTab>>> getBoxTabIcon(@Body RequestBody body);

    /**
     * 获取盲盒列表
     */

    @POST("shop_box/box/list")
    Observable<CustomResponse<BoxListBean>> getBoxList(@Body RequestBody body);

    /**
     * 获取盲盒详情
     */

    @POST("shop_box/box/detail")
    Observable<CustomResponse<BoxDetailBean>> getBoxDetailInfo(@Body RequestBody body);

    /**
     * 提交订单
     */

    @POST("shop_box/box/order/submit")
    Observable<CustomResponse<PayBean>> submitBoxOrder(@Body RequestBody body);

    /**
     * 查询订单
     */

    @POST("shop_extra/payment/query/order")
    Observable<CustomResponse<Object>> queryOrderStatus(@Body RequestBody body);

    /**
     * 获取订单详情
     */

    @POST("shop_box/box/order/detail")
    Observable<CustomResponse<BoxOrderBean>> getBoxOrderDetailInfo(@Body RequestBody body);

    /**
     * 获取魔石信息
     */

    @POST("shop_box/box/account/info")
    Observable<CustomResponse<Object>> getMagicStoneInfo(@Body RequestBody body);

    /**
     * 我的纸币
     */

    @POST("shop_box/box/wallet/queryOrders")
    Observable<CustomResponse<Object>> getWalletBalance(@Body RequestBody body);

    /**
     * 获取回收确认数据
     */

    @POST("shop_box/box/recycle/confirm")
    Observable<CustomResponse<Object>> getBoxRecycleData(@Body RequestBody body);

    /**
     * 提交回收
     */

    @POST("shop_box/box/recycle/submit")
    Observable<CustomResponse<Object>> submitBoxRecycle(@Body RequestBody body);

    /**
     * 试用购申请
     */

    @POST("shop_box/box/try/try_submit")
    Observable<CustomResponse<Object>> getBoxOrderDemoData(@Body RequestBody body);

    /**
     * 获取优惠券列表
     */

    @POST("shop_box/box/coupon/list")
    Observable<CustomResponse<CouponListBean>> getCouponList(@Body RequestBody body);

    /**
     * 领取优惠券
     */

    @POST("shop_box/box/coupon/receive")
    Observable<ResponseBody> receiveCoupon(@Body RequestBody body);

    /**
     * 获取活动优惠券列表
     */

    @POST("shop_box/box/coupon/activity/list")
    Observable<CustomResponse<CouponBean>> getActivityCouponList(@Body RequestBody body);

    /**
     * 领取重开卡
     */

    @POST("shop_box/box/reopen_card/receive")
    Observable<ResponseBody> receiveReopenCard(@Body RequestBody body);

    /**
     * 使用重开卡
     */

    @POST("shop_box/box/reopen_card/reopen")
    Observable<CustomResponse<BoxOrderBean.ItemListBean>> useReopenCard(@Body RequestBody body);

    /**
     * 重开卡列表
     */

    @POST("shop_box/box/reopen_card/list")
    Observable<CustomResponse<ReopenCardBean>> getReopenCardList(@Body RequestBody body);

    /**
     * 首页刷新
     */

    @POST("shop_core/save/home/refresh/fastbuy")
    Observable<CustomResponse<FlashRefreshBean>> getFreshFastBuy(@Body RequestBody body);

    /**
     * 盲盒版本信息
     */

    @POST("shop_box/box/order/v2/push")
    Observable<CustomResponse<NewAppVersionInfo>> getNewVersion(@Body RequestBody body);

    /**
     * GETs the config load route with no request body, while getConfig POSTs a body to the version
     * route. Both deserialize into ConfigBean, so callers handle the two results the same way.
     */
    @GET("shop_core/project/config/load")
    Observable<CustomResponse<ConfigBean>> getApkVersion();

    /**
     * 获取未提货数量
     */

    @POST("shop_box/box/order/v2/myPage/orderNum")
    Observable<CustomResponse<Object>> getWaitForPickUpOrderNum(@Body RequestBody body);

    /**
     * 获取魔石数量
     */

    @POST("shop_box/box/coin/queryOrders")
    Observable<CustomResponse<Object>> getMagicCoinNum(@Body RequestBody body);

    /**
     * 购物车魔石数量计算
     */

    @POST("shop_box/box/reward/balance/cal")
    Observable<CustomResponse<Object>> getCarCoinNum(@Body RequestBody body);

    /**
     * 获取配置登录方式
     */
    @GET("shop_core/project/config/constraintlogin")
    Observable<CustomResponse<Boolean>> getLoginWay();
}
