/*
 * Turns string-keyed Task requests into calls on the HomePageService and MainPageService Retrofit
 * interfaces and hands each outcome back through a LoadDataCallback. beginTask reads the task's
 * loading type and builds a JSON request body from the task's payload, which may be a Bundle, a
 * ready JsonObject, the task's username or code, or nothing. It wraps that body with
 * CustomBody.getData and subscribes to the resulting Observable on the io scheduler. Most cases
 * pass the stream through ResponseTransformer.handleResult with the expected result type, while
 * two hand the raw ResponseBody straight to the callback. The only shared state is the Retrofit
 * instance, fetched from NetWorkManager on the first call and reused afterward.
 */
package com.ralrotix.savemoney.data;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralrotix.base.bean.AccountInfoBean;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.NewAppVersionInfo;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.bean.UserInfoBean;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.remote.RemoteDataSource;
import com.ralrotix.base.net.CustomBody;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.net.transformer.ResponseTransformer;
import com.ralrotix.savemoney.data.request.HomePageService;
import com.ralrotix.savemoney.data.request.MainPageService;
import com.ralrotix.savemoney.home.bean.BoxDetailBean;
import com.ralrotix.savemoney.home.bean.BoxListBean;
import com.ralrotix.savemoney.home.bean.BoxOrderBean;
import com.ralrotix.savemoney.home.bean.ClassifyBean;
import com.ralrotix.savemoney.home.bean.CouponBean;
import com.ralrotix.savemoney.home.bean.CouponListBean;
import com.ralrotix.savemoney.home.bean.HomeThemeBean;
import com.ralrotix.savemoney.home.bean.PayBean;
import com.ralrotix.savemoney.home.bean.ReopenCardBean;
import com.ralrotix.savemoney.main.bean.AdScreenBean;
import com.ralrotix.savemoney.main.bean.AdvertiseGuideBean;
import com.ralrotix.savemoney.main.bean.MainTab;
import com.ralrotix.savemoney.my.bean.MinePageBean;

import common.util.log.Logger;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/**
 * Implements RemoteDataSource through one entry point, with the endpoint chosen by the task's
 * loading-type string. Adding an endpoint means adding a case whose label matches the caller's
 * string exactly, because a switch on String compares with equals, so spelling and letter case
 * both matter.
 */
public class MainRemoteDataSource implements RemoteDataSource {

    /**
     * Set on the first beginTask call and kept for the object's lifetime. Every case calls create
     * on it, so each request builds a new service proxy from the same Retrofit configuration.
     */
    private Retrofit mRetrofit;

    /**
     * Dispatches on task.getLoadingType(). Each handled type builds a request body, subscribes on
     * Schedulers.io() and forwards the single result or error to the callback. The call returns as soon as
     * the request is subscribed, so results arrive later and not on the calling thread. Unknown
     * types, and the types whose case is empty, never reach the callback.
     */
    @Override
    public void beginTask(Task task, final LoadDataCallback callback) {
        // The instance is fetched on first use rather than in a constructor, so building this
        // object does not touch NetWorkManager. Later calls keep using this cached instance
        // instead of asking NetWorkManager again.
        if (mRetrofit == null)
            mRetrofit = NetWorkManager.getInstance().getRetrofit();
        String loadingTypeStr = task.getLoadingType();
        // The null check has to come before the switch, because a switch on a null String throws
        // NullPointerException. This failure is reported synchronously on the calling thread with
        // a fixed text, unlike network failures, which arrive later from the io scheduler.
        if (loadingTypeStr == null) {
            callback.onLoadingFailed("请设置task请求类型");
            return;
        }
        // Each case casts or reads the task's payload on the calling thread before subscribing. A
        // wrong payload type therefore throws here, out of beginTask, instead of reaching
        // onLoadingFailed.
        switch (loadingTypeStr) {
            // The top-level classify list is requested with an empty JSON object, so nothing from
            // the task is read and the request carries only what CustomBody.getData wraps around
            // it.
            case "sdm_fragment_loading_data":
                JsonObject customJsonObject = new JsonObject();
                // subscribeOn moves the subscription, and with it the network call, onto an io
                // thread. There is no observeOn, so both consumers run on whichever thread emits,
                // and callback code that touches views must switch to the main thread itself. The
                // Disposable returned by subscribe is not kept, so nothing here can cancel the
                // request.
                mRetrofit.create(HomePageService.class)
                        .getTopClassifyList(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<ClassifyBean>>handleResult())
                        .subscribe(new Consumer<List<ClassifyBean>>() {
                            @Override
                            public void accept(List<ClassifyBean> classifyBeans) throws Exception {
                                // If onLoadingSuccess throws, RxJava 2 disposes the stream and
                                // routes that exception to the error consumer. The same callback
                                // can then also receive onLoadingFailed for a request whose
                                // response did arrive.
                                callback.onLoadingSuccess(classifyBeans);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // getMessage can be null, for example for an exception built
                                // without a message, so onLoadingFailed must accept a null string.
                                // Cases that use getLocalizedMessage behave the same unless the
                                // throwable overrides that method.
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            // Three values are copied out of the task's Bundle into the body: the string
            // category_id and the ints parent and is_all.
            case "sub_classify_fragment_loading_data":
                customJsonObject = new JsonObject();
                // This case needs task.getObject() to be a Bundle. Any other type throws
                // ClassCastException, and a null object throws NullPointerException at the first
                // getString, both before a request starts.
                Bundle bundle = (Bundle) task.getObject();
                // Missing keys do not fail: getString yields null and getInt yields 0. A Bundle
                // holding only category_id "5" therefore sends parent 0 and is_all 0.
                customJsonObject.addProperty("category_id", bundle.getString("category_id"));
                customJsonObject.addProperty("parent", bundle.getInt("parent"));
                customJsonObject.addProperty("is_all", bundle.getInt("is_all"));
                mRetrofit.create(HomePageService.class)
                        .getSubClassifyList(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<ClassifyBean>>handleResult())
                        .subscribe(new Consumer<List<ClassifyBean>>() {
                            @Override
                            public void accept(List<ClassifyBean> classifyBeans) throws Exception {
                                callback.onLoadingSuccess(classifyBeans);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            // Tab icons come back as a list of MainTab. The mine-item, home-float and box-tab-icon
            // cases use the same element type, so the callback cannot tell these results apart by
            // type and must go by which task it started.
            case "main_activity_get_tab_icon":
                customJsonObject = new JsonObject();
                mRetrofit.create(MainPageService.class)
                        .getTabIcon(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<MainTab>>handleResult())
                        .subscribe(new Consumer<List<MainTab>>() {
                            @Override
                            public void accept(List<MainTab> classifyBeans) throws Exception {
                                callback.onLoadingSuccess(classifyBeans);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            // Same shape as the tab-icon request, with an empty body and a List<MainTab> result,
            // but aimed at a different endpoint.
            case "loading_mine_item":
                customJsonObject = new JsonObject();
                mRetrofit.create(MainPageService.class)
                        .getMyPageIcon(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<MainTab>>handleResult())
                        .subscribe(new Consumer<List<MainTab>>() {
                            @Override
                            public void accept(List<MainTab> classifyBeans) throws Exception {
                                callback.onLoadingSuccess(classifyBeans);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "loading_my_page":
                // Here the caller supplies the whole request body. task.getObject() must already
                // be a JsonObject and is passed on as is, so the caller has to set every field the
                // endpoint needs. The advertise-guide, wallet-balance, card-coin and magic-coin
                // cases follow the same rule.
                customJsonObject = (JsonObject) task.getObject();
                mRetrofit.create(MainPageService.class)
                        .getMyPageNew(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<MinePageBean>handleResult())
                        .subscribe(new Consumer<MinePageBean>() {
                            @Override
                            public void accept(MinePageBean classifyBeans) throws Exception {
                                callback.onLoadingSuccess(classifyBeans);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            // The result is typed only as Object, so the callback receives whatever the
            // transformer yields and must cast or inspect it itself. The same holds for every case
            // composed with Object.
            case "loading_maginstone_info":
                customJsonObject = new JsonObject();
                mRetrofit.create(MainPageService.class)
                        .getMagicStoneInfo(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<Object>handleResult())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object classifyBeans) throws Exception {
                                callback.onLoadingSuccess(classifyBeans);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "classify_fragment_loading_data":
                break;
            case "sdm_fragment_select_data":
                break;
            case "main_activity_get_home_float":
                // Home float items are delivered as List<MainTab>, the same type as the tab-icon
                // results.
                customJsonObject = new JsonObject();
                mRetrofit.create(MainPageService.class)
                        .getHomeFloat(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<MainTab>>handleResult())
                        .subscribe(new Consumer<List<MainTab>>() {
                            @Override
                            public void accept( List<MainTab> tmpDateBean) throws Exception {

                                callback.onLoadingSuccess(tmpDateBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;

            // The caller's JsonObject is sent unchanged, and the reply is a single
            // AdvertiseGuideBean rather than a list.
            case "main_activity_get_home_adver_guide":
                customJsonObject = (JsonObject) task.getObject();
                mRetrofit.create(MainPageService.class)
                        .getAdvertiseGuide(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<AdvertiseGuideBean>handleResult())
                        .subscribe(new Consumer<AdvertiseGuideBean>() {
                            @Override
                            public void accept( AdvertiseGuideBean tmpDateBean) throws Exception {

                                callback.onLoadingSuccess(tmpDateBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "main_activity_get_app_version":
                // This endpoint takes no request body at all, unlike the config case below, yet
                // both deliver a ConfigBean. Their failures are reported with getLocalizedMessage.
                mRetrofit.create(MainPageService.class)
                        .getApkVersion()
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<ConfigBean>handleResult())
                        .subscribe(new Consumer<ConfigBean>() {
                            @Override
                            public void accept( ConfigBean contentBeans) throws Exception {

                                callback.onLoadingSuccess(contentBeans);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getLocalizedMessage());
                            }
                        });
                break;
            case "main_activity_get_app_config":
                // A new empty JsonObject is built inline, so nothing from the task is sent.
                mRetrofit.create(MainPageService.class)
                        .getConfig(CustomBody.getData(new JsonObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<ConfigBean>handleResult())
                        .subscribe(new Consumer<ConfigBean>() {
                            @Override
                            public void accept( ConfigBean contentBeans) throws Exception {

                                callback.onLoadingSuccess(contentBeans);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getLocalizedMessage());
                            }
                        });
                break;
            //开屏广告
            case "main_activity_get_start_adver":
                // Holding the proxy in a local changes nothing compared with the inline create
                // calls elsewhere: each call still builds a new proxy.
                MainPageService mainPageService = mRetrofit.create(MainPageService.class);
                JsonObject params = new JsonObject();
                // The value in the task's username field is sent as type. getObject is not read in
                // this case, so a Bundle or JsonObject set on the task is ignored.
                params.addProperty("type", task.getUsername());
                mainPageService
                        .getStartAdvertise(CustomBody.getData(params))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<AdScreenBean>handleResult())
                        .subscribe(new Consumer<AdScreenBean>() {
                            @Override
                            public void accept( AdScreenBean tmpDateBean) throws Exception {

                                callback.onLoadingSuccess(tmpDateBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            //导流接口
            case "main_activity_get_home_export":
                // The task's code goes to getExportData as a separate argument next to an empty
                // body. How it reaches the server is therefore set by the MainPageService
                // declaration, not by the JSON here.
                mRetrofit.create(MainPageService.class)
                        .getExportData(task.getCode(), CustomBody.getData(new JsonObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<SdhBaseBean>>handleResult())
                        .subscribe(new Consumer<List<SdhBaseBean>>() {
                            @Override
                            public void accept(List<SdhBaseBean> tmpDateBean) throws Exception {

                                callback.onLoadingSuccess(tmpDateBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "main_activity_homeTheme":
                // Home theme, second floor and float cart each send an empty body. The last two
                // share the List<SdhBaseBean> result type with the export case.
                mRetrofit.create(MainPageService.class)
                        .getHomeTheme(CustomBody.getData(new JsonObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<HomeThemeBean>handleResult())
                        .subscribe(new Consumer<HomeThemeBean>() {
                            @Override
                            public void accept( HomeThemeBean tmpDateBean) throws Exception {

                                callback.onLoadingSuccess(tmpDateBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "main_activity_SecondFloor":
                mRetrofit.create(MainPageService.class)
                        .getHomeSecondFloor(CustomBody.getData(new JsonObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<SdhBaseBean>>handleResult())
                        .subscribe(new Consumer<List<SdhBaseBean>>() {
                            @Override
                            public void accept( List<SdhBaseBean> tmpDateBean) throws Exception {

                                callback.onLoadingSuccess(tmpDateBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "main_activity_get_home_float_cart":
                mRetrofit.create(MainPageService.class)
                        .getHomeFloatCart(CustomBody.getData(new JsonObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<SdhBaseBean>>handleResult())
                        .subscribe(new Consumer<List<SdhBaseBean>>() {
                            @Override
                            public void accept( List<SdhBaseBean> tmpDateBean) throws Exception {

                                callback.onLoadingSuccess(tmpDateBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            // Box tab icons reuse the List<MainTab> type and send an empty body.
            case "mainhome_fragment_get_box_tab_icon":
                mRetrofit.create(MainPageService.class)
                        .getBoxTabIcon(CustomBody.getData(new JsonObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<MainTab>>handleResult())
                        .subscribe(new Consumer<List<MainTab>>() {
                            @Override
                            public void accept( List<MainTab> mainTabs) throws Exception {
                                callback.onLoadingSuccess(mainTabs);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "mainhome_fragment_box_list_data":
                // The box list reads nothing from the task, so every call sends the same empty
                // body and gets a single BoxListBean.
                mRetrofit.create(MainPageService.class)
                        .getBoxList(CustomBody.getData(new JsonObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<BoxListBean>handleResult())
                        .subscribe(new Consumer<BoxListBean>() {
                            @Override
                            public void accept( BoxListBean mainTabs) throws Exception {
                                callback.onLoadingSuccess(mainTabs);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "mainhome_fragment_box_detail_data":
                customJsonObject = new JsonObject();
                // The Bundle's boxId is the only field. If the key is absent, getString returns
                // null and Gson stores a JSON null for boxId rather than leaving it out.
                customJsonObject.addProperty("boxId", ((Bundle) task.getObject()).getString("boxId"));
                mRetrofit.create(MainPageService.class)
                        .getBoxDetailInfo(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<BoxDetailBean>handleResult())
                        .subscribe(new Consumer<BoxDetailBean>() {
                            @Override
                            public void accept( BoxDetailBean mainTabs) throws Exception {
                                callback.onLoadingSuccess(mainTabs);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "mainhome_fragment_submit_box_order":
                customJsonObject = new JsonObject();
                // All order fields come from one Bundle, which must be present. The four int
                // fields fall back to 0 when absent, so a caller that forgets payWay sends payWay
                // 0 rather than failing.
                Bundle orderBundle = (Bundle) task.getObject();
                customJsonObject.addProperty("boxId", orderBundle.getString("boxId"));
                customJsonObject.addProperty("entryType", orderBundle.getInt("entryType"));
                customJsonObject.addProperty("orderType", orderBundle.getInt("orderType"));
                customJsonObject.addProperty("payType", orderBundle.getInt("payType"));
                customJsonObject.addProperty("payWay", orderBundle.getInt("payWay"));
                // userCouponId is added only when the key exists. A Bundle without it sends five
                // fields, while one that holds the key, even with a null value, sends a sixth
                // field set to JSON null.
                if (orderBundle.containsKey("userCouponId"))
                    customJsonObject.addProperty("userCouponId", orderBundle.getString("userCouponId"));
                // The reply is a PayBean. Checking the payment afterward is the separate
                // mainhome_fragment_query_order_status task, and nothing here chains the two.
                mRetrofit.create(MainPageService.class)
                        .submitBoxOrder(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<PayBean>handleResult())
                        .subscribe(new Consumer<PayBean>() {
                            @Override
                            public void accept( PayBean mainTabs) throws Exception {
                                callback.onLoadingSuccess(mainTabs);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "mainhome_fragment_coupon_list_data":
                customJsonObject = new JsonObject();
                // task.getObject() is cast twice, but both reads hit the same Bundle. boxId is
                // read as a String and type as an int, and a missing type key sends 0.
                customJsonObject.addProperty("boxId",
                        ((Bundle) task.getObject()).getString("boxId"));
                customJsonObject.addProperty("type",
                        ((Bundle) task.getObject()).getInt("type"));
                mRetrofit.create(MainPageService.class)
                        .getCouponList(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<CouponListBean>handleResult())
                        .subscribe(new Consumer<CouponListBean>() {
                            @Override
                            public void accept( CouponListBean mainTabs) throws Exception {
                                callback.onLoadingSuccess(mainTabs);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "mainhome_fragment_query_order_status":
                customJsonObject = new JsonObject();
                // bizType is the fixed value 13 on every call, and only the id varies: the
                // Bundle's payOrderId string is sent as bizId.
                customJsonObject.addProperty("bizType", 13);
                customJsonObject.addProperty("bizId",
                        ((Bundle) task.getObject()).getString("payOrderId"));
                mRetrofit.create(MainPageService.class)
                        .queryOrderStatus(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<Object>handleResult())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept( Object mainTabs) throws Exception {
                                callback.onLoadingSuccess(mainTabs);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "mainhome_fragment_get_box_order_detail":
                customJsonObject = new JsonObject();
                // The order id is read under the key orderId. The recycle-data and submit-recycle
                // cases read the same key, so one Bundle can serve all three.
                customJsonObject.addProperty("orderId",
                        ((Bundle) task.getObject()).getString("orderId"));
                mRetrofit.create(MainPageService.class)
                        .getBoxOrderDetailInfo(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<BoxOrderBean>handleResult())
                        .subscribe(new Consumer<BoxOrderBean>() {
                            @Override
                            public void accept( BoxOrderBean mainTabs) throws Exception {
                                callback.onLoadingSuccess(mainTabs);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            // Recycle data is fetched by that order id and delivered as an untyped Object.
            case "mainhome_fragment_get_box_recycle_data":
                customJsonObject = new JsonObject();
                customJsonObject.addProperty("orderId",
                        ((Bundle) task.getObject()).getString("orderId"));
                mRetrofit.create(MainPageService.class)
                        .getBoxRecycleData(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<Object>handleResult())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept( Object mainTabs) throws Exception {
                                callback.onLoadingSuccess(mainTabs);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            // Submitting a recycle sends the same single orderId field as the recycle-data query
            // and also returns Object.
            case "mainhome_fragment_submit_box_recycle":
                customJsonObject = new JsonObject();
                customJsonObject.addProperty("orderId",
                        ((Bundle) task.getObject()).getString("orderId"));
                mRetrofit.create(MainPageService.class)
                        .submitBoxRecycle(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<Object>handleResult())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object mainTabs) throws Exception {
                                callback.onLoadingSuccess(mainTabs);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "mainhome_fragment_get_box_order_demo_data":
                // No parameters are read from the task, and the Object result is passed on
                // untouched.
                mRetrofit.create(MainPageService.class)
                        .getBoxOrderDemoData(CustomBody.getData(new JsonObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<Object>handleResult())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object mainTabs) throws Exception {
                                callback.onLoadingSuccess(mainTabs);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "mainhome_fragment_reopencard_list_data":
                customJsonObject = new JsonObject();
                // The type is always the constant HOME_PAGE, so this case cannot request the list
                // for any other type.
                customJsonObject.addProperty("type", "HOME_PAGE");
                mRetrofit.create(MainPageService.class)
                        .getReopenCardList(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<ReopenCardBean>handleResult())
                        .subscribe(new Consumer<ReopenCardBean>() {
                            @Override
                            public void accept(ReopenCardBean mainTabs) throws Exception {
                                callback.onLoadingSuccess(mainTabs);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "mainhome_fragment_receive_reopencard":
                customJsonObject = new JsonObject();
                // reopenCardId is read with getInt, so the Bundle must hold it as an int. A value
                // stored under that key as a String or long makes getInt return 0.
                customJsonObject.addProperty("reopenCardId",
                        ((Bundle) task.getObject()).getInt("reopenCardId"));
                // With no ResponseTransformer, the success consumer gets the raw okhttp
                // ResponseBody, so any result code inside the body is not checked here and goes to
                // onLoadingSuccess. Only Observable errors reach onLoadingFailed. The receiver
                // owns the body and should read or close it, because OkHttp bodies hold resources
                // until closed.
                mRetrofit.create(MainPageService.class)
                        .receiveReopenCard(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody mainTabs) throws Exception {
                                callback.onLoadingSuccess(mainTabs);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "mainhome_fragment_use_reopencard":
                customJsonObject = new JsonObject();
                // orderItemId is read with getInt, like reopenCardId above. The result is typed as
                // BoxOrderBean.ItemListBean, a single item rather than a whole order.
                customJsonObject.addProperty("orderItemId",
                        ((Bundle) task.getObject()).getInt("orderItemId"));
                mRetrofit.create(MainPageService.class)
                        .useReopenCard(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<BoxOrderBean.ItemListBean>handleResult())
                        .subscribe(new Consumer<BoxOrderBean.ItemListBean>() {
                            @Override
                            public void accept(BoxOrderBean.ItemListBean mainTabs) throws Exception {
                                callback.onLoadingSuccess(mainTabs);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "mainhome_fragment_receive_coupon":
                customJsonObject = new JsonObject();
                // couponIds must be a non-null comma-separated string. A null value makes split
                // throw NullPointerException on the calling thread.
                String couponIds = ((Bundle) task.getObject()).getString("couponIds");
                // split drops trailing empty strings but keeps inner ones. "12,34" gives
                // ["12","34"], and "12,34," gives the same two. "12,,34" gives three with an empty
                // middle, and an empty string gives one empty element.
                String[] couponIdArr = couponIds.split(",");
                if (couponIdArr != null) {
                    // Each id is added as a JSON string, not a number, so "12,34" is sent as
                    // couponIds ["12","34"].
                    JsonArray arr = new JsonArray();
                    for (String couponId : couponIdArr)
                        arr.add(couponId);
                    customJsonObject.add("couponIds", arr);
                }
                // As in the reopen-card receive case, the raw ResponseBody goes to the callback
                // without ResponseTransformer.
                mRetrofit.create(MainPageService.class)
                        .receiveCoupon(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody mainTabs) throws Exception {
                                callback.onLoadingSuccess(mainTabs);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "mainhome_fragment_get_box_activity_coupon_data":
                customJsonObject = new JsonObject();
                // type is read as a String here, while the coupon-list case reads its type with
                // getInt, so the two tasks need Bundles built differently.
                customJsonObject.addProperty("type",
                        ((Bundle) task.getObject()).getString("type"));
                String boxId = ((Bundle) task.getObject()).getString("boxId");
                // TextUtils.isEmpty is true for both null and "", so boxId is left out of the body
                // unless it has at least one character.
                if (!TextUtils.isEmpty(boxId))
                    customJsonObject.addProperty("boxId", boxId);
                mRetrofit.create(MainPageService.class)
                        .getActivityCouponList(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<CouponBean>handleResult())
                        .subscribe(new Consumer<CouponBean>() {
                            @Override
                            public void accept( CouponBean mainTabs) throws Exception {
                                callback.onLoadingSuccess(mainTabs);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "mainhome_fragment_get_home_video":
                // getBoxHomeVideo takes no body, and the transformer is typed to String, so the
                // callback receives a single string value.
                mRetrofit.create(MainPageService.class).getBoxHomeVideo()
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<String>handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept( String url) throws Exception {
                                callback.onLoadingSuccess(url);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "main_activity_get_home_hotword":
                break;
            case "loading_user_info":
                mRetrofit.create(MainPageService.class).getUserInfo(CustomBody.getData(new JsonObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<UserInfoBean>handleResult())
                        .subscribe(new Consumer<UserInfoBean>() {
                            @Override
                            public void accept( UserInfoBean userInfoBean) throws Exception {
                                // The bean is logged through Logger before it reaches the
                                // callback, as in the account-info case. A throw from Logger.log
                                // would skip onLoadingSuccess and go to the error consumer
                                // instead.
                                Logger.log(userInfoBean);
                                callback.onLoadingSuccess(userInfoBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures here use getLocalizedMessage, as do the account,
                                // config, apk-version and new-version cases. Every other case uses
                                // getMessage.
                                callback.onLoadingFailed(throwable.getLocalizedMessage());
                            }
                        });
                break;
            case "loading_account_info":
                mRetrofit.create(MainPageService.class).getAccountInfo(CustomBody.getData(new JsonObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<AccountInfoBean>handleResult())
                        .subscribe(new Consumer<AccountInfoBean>() {
                            @Override
                            public void accept( AccountInfoBean mineBeans) throws Exception {
                                Logger.log(mineBeans);
                                callback.onLoadingSuccess(mineBeans);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getLocalizedMessage());
                            }
                        });
                break;
            // Wallet balance, card coin and magic coin all take the caller's JsonObject and return
            // Object, so they differ only in the endpoint called.
            case "loading_wallet_balance":
                customJsonObject = (JsonObject) task.getObject();
                mRetrofit.create(MainPageService.class)
                        .getWalletBalance(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<Object>handleResult())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept( Object classifyBeans) throws Exception {
                                callback.onLoadingSuccess(classifyBeans);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "loading_card_coin":
                customJsonObject = (JsonObject) task.getObject();
                mRetrofit.create(MainPageService.class)
                        .getCarCoinNum(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<Object>handleResult())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept( Object classifyBeans) throws Exception {
                                callback.onLoadingSuccess(classifyBeans);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "loading_magic_coin":
                customJsonObject = (JsonObject) task.getObject();
                mRetrofit.create(MainPageService.class)
                        .getMagicCoinNum(CustomBody.getData(customJsonObject))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<Object>handleResult())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept( Object classifyBeans) throws Exception {
                                callback.onLoadingSuccess(classifyBeans);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "loading_waiting_for_pick_up_order_num":
                // The pickup-order count needs no parameters and arrives as an untyped Object.
                mRetrofit.create(MainPageService.class)
                        .getWaitForPickUpOrderNum(CustomBody.getData(new JsonObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<Object>handleResult())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept( Object classifyBeans) throws Exception {
                                callback.onLoadingSuccess(classifyBeans);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "main_activity_get_new_version":
                // The new-version result is a NewAppVersionInfo, a different type from the
                // ConfigBean returned by the apk-version and config cases.
                mRetrofit.create(MainPageService.class)
                        .getNewVersion(CustomBody.getData(new JsonObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<NewAppVersionInfo>handleResult())
                        .subscribe(new Consumer<NewAppVersionInfo>() {
                            @Override
                            public void accept(NewAppVersionInfo classifyBeans) throws Exception {
                                callback.onLoadingSuccess(classifyBeans);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.getStackTraceString(throwable);
                                callback.onLoadingFailed(throwable.getLocalizedMessage());
                            }
                        });
                break;
        }
    }
}
