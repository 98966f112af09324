/*
 * Exposes native app features to H5 pages running in a Tencent X5 WebView. Each
 * @JavascriptInterface method takes a JSON string or a callback function name from page script and
 * passes the work to a HostBridge container, an ARouter-located service or a utility class.
 * Results go back to the page through onCallbackJs, which evaluates the named callback with
 * formatted arguments on the UI thread. The WebView and container are held weakly and fetched on
 * every use. Bridge calls may arrive off the main thread, so UI work is posted with
 * ThreadUtils.runInUIThread. Some callback names and preloaded data are kept in fields between
 * calls.
 */
package com.ralrotix.web.webinterface;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.ShareBean;
import com.ralrotix.base.bean.UserInfoBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.download.DownloadHelper;
import com.ralrotix.base.pay.Payment;
import com.ralrotix.base.net.NetDataUtil;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.provider.IAdverService;
import com.ralrotix.base.provider.IMainService;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.provider.IPushService;
import com.ralrotix.base.provider.IWebService;
import com.ralrotix.base.stat.Analytics;
import com.ralrotix.base.stat.StatManager;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.CalendarReminderUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.NotificationStateUtils;
import com.ralrotix.base.utils.PictureSelectorUtils;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.utils.UmShareUtils;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.base.utils.WxAuthLoginHelper;
import com.ralrotix.web.R;
import com.ralrotix.web.HostBridge;
import com.ralrotix.web.JsCallUtil;
import com.ralrotix.web.WebJsBridge2;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import common.util.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class WebInterface {

    /**
     * Holds the new-guest popup data as JSON once initNewGuestPop has loaded it. openNewGuestPop
     * reads it later, so the popup can only be shown after a successful preload.
     */
    private String mHotProJson;
    /**
     * Holds the scan callback name given to openScanQRCode. It is stored even when no container is
     * available, and nothing in this class invokes it.
     */
    public String mScanQrBack;
    /**
     * Hold the success and failure callback names passed to sdhGetLocation. They are assigned only
     * after a container has been found.
     */
    public String mGdLocationCallBack, mGdLocationFailCallBack;
    /**
     * Holds the callback name read from the "result" key by openLocationInfo.
     */
    public String mLocationCallBack;
    private boolean mInterceptBackPress;
    /**
     * Holds the share payload that openShare uses. shareComment replaces it only when it receives
     * a non-empty JSON string, so an empty call reuses the previous payload.
     */
    public ShareBean mShareBean;
    /**
     * Holds the "Referer" value set by sdhSetReferer.
     */
    public String mJiReferer;
    /**
     * Weak references let the WebView and its host be collected while this bridge object still
     * exists. Every use goes through getWebView or getContainer and must handle a null result.
     */
    protected WeakReference<WebView> webViewReference;
    protected WeakReference<HostBridge> containerReference;
    /**
     * Held strongly, unlike the WebView and container. It is cleared only by onDestroy, after
     * which every method gated on mContext returns early.
     */
    private Context mContext;
    public String mStepCallBack;
    public boolean isDestory;
    public String phoneLoginCallBack;
    /**
     * Hold the WeChat authorization callback names from wechatAuthorize. This class never invokes
     * them itself.
     */
    public String wxAuthSuccCallBack;
    public String wxAuthFailCallBack;
    /**
     * Lazily created ad-loading dialog. openAdLoadDialog reuses it, so repeated "open" calls
     * update one dialog instead of stacking several.
     */
    public BaseDialog mAdLoadDialog;
    /**
     * A static pool of three threads shared by every WebInterface instance. At most three
     * getImageBase64 encodings run at once; any further requests wait in the queue.
     */
    private static final Executor IMAGE_EXECUTOR = Executors.newFixedThreadPool(3);

    /**
     * Lifecycle callbacks in javascript: URL form, naming page functions the host can evaluate on
     * back press, pause and resume.
     */
    public static final String CALLBACK_JS_ON_BACKPRESSED = "javascript:onBackPressed()";
    public static final String CALLBACK_JS_ON_PAUSE = "javascript:onPause()";
    public static final String CALLBACK_JS_ON_RESUME = "javascript:onResume()";


    /**
     * Only weak references to the WebView and container are created here. The caller keeps
     * ownership of both objects and must keep them alive for as long as the page needs the bridge.
     */
    public WebInterface(Context context, WebView webView, HostBridge container) {
        mContext = context;
        this.webViewReference = new WeakReference<>(webView);
        this.containerReference = new WeakReference<>(container);
    }

    /**
     * 免登录的二级页面
     *
     * @param url
     */
    private void goAutoWeb(String url) {
        // Any failure during ARouter lookup or page opening is caught and printed, so a failed
        // second-step page never reaches the caller.
        try {
            IWebService webService = (IWebService) ARouter.getInstance().build("/web/provider/WebService").navigation();
            // When mContext is not an Activity, null is passed instead. How the web service
            // handles a null Activity is decided on its side.
            if (mContext != null && mContext instanceof Activity) {
                webService.openWebPage((Activity) mContext, url);
            } else {
                webService.openWebPage(null, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 服务台执行 js代码
     *
     * @param js 执行js的代码
     */
    private void onCallbackJs(final String js, final String param, final ValueCallback<String> callback) {
        // Single point where JavaScript is evaluated for the three-argument form. The WebView is
        // fetched inside the posted runnable, so a page torn down in the meantime gets the current
        // reference, not one captured earlier.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                String jsStr = js;
                // A null or empty param leaves js unformatted, so the callback runs with no
                // arguments. Any other param is passed to JsCallUtil.formatJsCallVarargs to build
                // the call string.
                if (param != null && !param.isEmpty()) {
                    jsStr = JsCallUtil.formatJsCallVarargs(js, param);
                }
                WebJsBridge2.evaluateJavascript(getWebView(), jsStr, callback);
            }
        });
    }

    /**
     * 服务器端调用 添加日历事件
     *
     * @param json
     */
    @JavascriptInterface
    public void addCalendarEvent(String json) {
        // Forwarded as-is without a thread switch, so the container receives the call on whatever
        // thread the bridge used.
        HostBridge container = getContainer();
        if (container != null) {
            container.addCalendarEvent(json);
        }
    }

    /**
     * 服务器端调用 加金豆
     *
     * @param json
     */
    @JavascriptInterface
    public void addGoldCoin(String json) {
        // optInt returns 0 for a missing "current_task_id", and optString returns an empty string
        // for missing callback names. The request is still sent in those cases.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            String jdType = jsonObject.optString("value");
            int current_task_id = jsonObject.optInt("current_task_id");
            final String success_callback_js = jsonObject.optString("success_callback_js");
            final String fail_callback_js = jsonObject.optString("fail_callback_js");
            IAdverService provider = (IAdverService) ARouter.getInstance().build("/advertise/provider/AdvertiseTaskService").navigation();
            provider.addGoldCoin(current_task_id, jdType, new LoadDataCallback() {
                @Override
                public void onLoadingSuccess(Object o) {
                    // The cast makes the compiler pick the String overload of onCallbackJs, so an
                    // empty result string calls the success callback with no arguments.
                    onCallbackJs(success_callback_js, (String) o);
                }

                @Override
                public void onLoadingFailed(String error) {
                    onCallbackJs(fail_callback_js);
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加标题栏右侧按钮
     *
     * @param json
     */
    @JavascriptInterface
    public void addRightButton(String json) {
        // The container is fetched once here and captured by the click listener, so later clicks
        // reach this same container object.
        final HostBridge container = getContainer();
        if (container == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            final String style = jsonObject.optString("style");
            final String src = jsonObject.optString("src");
            final String srcEnd = jsonObject.optString("srcEnd");
            final String callback = jsonObject.optString("callback");
            final String color = jsonObject.optString("color");

            // The button is added on the UI thread. Its click evaluates the "callback" function
            // name captured when addRightButton was called.
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    container.addRightButton(style, src, srcEnd, color, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onCallbackJs(callback);
                        }
                    });

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查是否安装微信
     *
     * @param fCallback
     */
    @JavascriptInterface
    public void checkWechatIsExist(String fCallback) {
        // Answers "1" when the WeChat package is installed and "0" otherwise. No exception
        // handling is needed here.
        boolean isApp = AppUtils.isAppInstall(ContextUtil.get().getContext(), "com.tencent.mm");
        onCallbackJs(fCallback, isApp ? "1" : "0");
    }

    /**
     * h5上传图片
     *
     * @param jsonStr  参数  图片选择器 单选或多选 图片大小
     * @param callBack 回调
     */
    @JavascriptInterface
    public void chooseImage(String jsonStr, final String callBack) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Missing "count" or "quality" keys become 0 through optInt. The picker utility
            // decides what 0 means.
            final int count = jsonObject.optInt("count");
            final int quality = jsonObject.optInt("quality");
            // If mContext is not an Activity, for example after onDestroy set it to null, the
            // picker never opens and the callback is never invoked.
            if (mContext != null && mContext instanceof Activity) {
                final Activity activity = (Activity) mContext;
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        PictureSelectorUtils.openPicSelector(activity, count, quality, new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onCancel() {
                                // A cancelled pick reports code 301. A successful pick passes the
                                // JSON built by setPicToJson from the selected media.
                                onCallbackJs(callBack, "{\"code\":301,\"errMsg\":\"用户取消\"}");
                            }

                            @Override
                            public void onResult(List<LocalMedia> result) {
                                String base64Json = PictureSelectorUtils.setPicToJson(result);
                                onCallbackJs(callBack, base64Json);
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void directlyAssociateTBSecondAuth() {
        try {
            // Runs only for a logged-in user with an Activity context. Otherwise the call returns
            // without notifying the page.
            IAccountService accountService = ARouterUtils.newAccountService();
            if (accountService.isLoggedIn()) {
                IMallService mallService = ARouterUtils.newIMallService();
                if (mContext instanceof Activity) {
                    mallService.associateTaobaoAuth((Activity) mContext, new LoadDataCallback() {
                        @Override
                        public void onLoadingSuccess(Object o) {
                            try {
                                // The result is handled on the UI thread. A non-empty
                                // second_auth_url opens that page through goAutoWeb; otherwise the
                                // returned token and user info are saved and a success toast is
                                // shown.
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoginResult result = (LoginResult) o;
                                        if (!TextUtils.isEmpty(result.getSecond_auth_url())) {
                                            goAutoWeb(result.getSecond_auth_url());
                                        } else {
                                            ARouterUtils.newAccountService().saveLoginInfo(result.getAccess_token(), result.getSecond_auth_url(), result.getUser_info(), true);
                                            ToastUtils.showSingleToast(ContextUtil.get().getContext(), "淘宝绑定成功！");
                                        }
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onLoadingFailed(String error) {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showSingleToast(ContextUtil.get().getContext(), "淘宝绑定失败，稍后重试！");
                                }
                            });

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到公共登录
     *
     * @param callBack      回调接口
     * @param aliLoginPanel 为0时需要弹框
     */
    @JavascriptInterface
    public void directlyGotoLogin(final String callBack, final int aliLoginPanel) {
        // An aliLoginPanel of 0 requests the login dialog; any other value skips it. For example,
        // gotoLogin passes 0, so it always asks for the dialog.
        final boolean isNeedDialog = aliLoginPanel == 0;
        // The callback is stored in phoneLoginCallBack only when it is non-empty, so an empty call
        // keeps the previous value.
        if (!TextUtils.isEmpty(callBack)) {
            phoneLoginCallBack = callBack;
        }
        if (mContext instanceof Activity) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    IMallService mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
                    // Only a successful login calls back into the page. A failed login calls
                    // nothing, so the page must not wait for a failure notification.
                    mallService.requestLogin(2, (Activity) mContext, new LoginCallback() {
                        @Override
                        public void onSuccess() {
                            onCallbackJs(callBack);
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {

                        }
                    }, true, isNeedDialog);
                }
            });
        }
    }


    @JavascriptInterface
    public void downloadFile(String url, String fileName) {
        // Requires a context and a file name that is not blank after trimming. The URL itself is
        // passed on unchecked.
        if (mContext == null) {
            return;
        }
        if (fileName == null || TextUtils.isEmpty(fileName.trim())) {
            return;
        }
        DownloadHelper.getInstance(mContext).download(url, fileName, null, false);
        AppUtils.showAppNotify(R.drawable.ic_no_net_tip, mContext, url, url + "开始下载");
        // The toast must be shown on the main thread. It is shown directly when already there and
        // posted otherwise, because this bridge method may run on either thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.showSysToast("应用安装包已经开始下载，您可以在通知栏点击暂停");
        } else {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showSysToast("应用安装包已经开始下载，您可以在通知栏点击暂停");
                }
            });
        }
    }

    /**
     * 服务器端调用
     *
     * @param enabled
     */
    @JavascriptInterface
    public void enableOnResumeOnPause(boolean enabled) {
        HostBridge container = getContainer();
        if (container == null) {
            return;
        }
        // Called directly without posting to the UI thread, unlike enablePullToRefresh.
        container.enableOnResumeOnPause(enabled);
    }

    /**
     * 服务器端调用
     *
     * @param enable 是否允许下拉刷新
     */
    @JavascriptInterface
    public void enablePullToRefresh(final boolean enable) {
        final HostBridge container = getContainer();
        if (container == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                container.enablePullToRefresh(enable);
            }
        });
    }

    /**
     * 上传event事件
     *
     * @param json
     */
    @JavascriptInterface
    public void eventTrack(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // An empty payload is dropped before parsing, so parseEvent never receives null or an
        // empty string.
        parseEvent(json);
    }

    /**
     * 关闭所有页面
     */
    @JavascriptInterface
    public void finishAll() {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // Posts a plain string event through the default EventBus. Any subscriber matching
                // that string closes its screen.
                EventBus.getDefault().post("finishAll");
            }
        });
    }

    /**
     * 解析并上报埋点事件
     *
     * @param js 埋点json
     */
    private synchronized void parseEvent(final String js) {
        // Synchronized on this instance, so two tracking calls cannot interleave the setVersion
        // and upload steps in the StatManager singleton.
        try {
            JSONObject obj = new JSONObject(js);
            JSONObject trackDate = obj.optJSONObject("trackData");
            // A payload without a "trackData" object is ignored silently.
            if (trackDate == null) {
                return;
            }
            String log_type = trackDate.optString("log_type");
            String page = trackDate.optString("page");
            String ck_module = trackDate.optString("ck_module");
            int position = trackDate.optInt("position");
            String functionid = trackDate.optString("functionid");

            // The version is set only when "entrance" is present, and always before upload, so the
            // upload uses the new value. Without the key, the previously set version stays.
            if (obj.has("entrance")) {
                int entrance = obj.optInt("entrance");
                StatManager.getInstance().setVersion(entrance);
            }
            // The whole trackData object is uploaded as one JSON string, not the individual fields
            // read above.
            StatManager.getInstance().upload(trackDate.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void finishSelf() {
        final HostBridge container = getContainer();
        if (container == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // close runs on the UI thread because it tears down views.
                container.close();
            }
        });
    }

    /**
     * 获取剪切板内容
     *
     * @param params 包含回调的json
     * @throws JSONException
     */
    @JavascriptInterface
    public void getClipboardText(String params) throws JSONException {
        // Everything runs inside the posted runnable, including the context check, so a context
        // cleared by onDestroy before it runs is still caught.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    // The callback name comes from the "success" key. There is no separate failure
                    // callback; errors are only printed.
                    String callback = jsonObject.optString("success");
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip text is read first, before the primary clip is replaced with an
                    // empty plain-text clip, so the callback receives the text that was on the
                    // clipboard on entry.
                    String content = clipboard.getText().toString();
                    clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
                    onCallbackJs(callback, content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    /**
     * Returns null if the container was collected or no reference exists. Every caller checks for
     * null before use.
     */
    protected HostBridge getContainer() {
        if (this.containerReference != null) {
            return this.containerReference.get();
        }
        return null;
    }

    /**
     * 服务台调用
     *
     * @param value
     */
    @JavascriptInterface
    public void getContentWidth(final String value) {
        final HostBridge container = getContainer();
        if (container == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Keeps only the integer part of a decimal string. For example, "812.75"
                    // splits on the dot into "812", which becomes 812. Input such as ".5" gives an
                    // empty first part and a NumberFormatException, which is caught here.
                    String heightStr = value.split("[.]")[0];
                    int height = Integer.valueOf(heightStr);
                    // The parsed integer is passed to the container as the HTML height, although
                    // the method is named getContentWidth.
                    container.getHtmlHeight(height);
                    Logger.debug("webHeight", value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * h5上传图片
     *
     * @param jsonStr  包含 localId 的json数据
     * @param callBack 回调函数
     */
    @JavascriptInterface
    public void getImageBase64(final String jsonStr, final String callBack) {
        Executor executor = IMAGE_EXECUTOR;
        // Encoding runs on the shared pool so file reading and base64 work stay off the UI and
        // bridge threads. Only the final callback is posted back through onCallbackJs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String path = jsonObject.optString("localId");
                    String pic64 = PictureSelectorUtils.file2Base64(path);
                    // An empty encoding is treated as an error by throwing, so it takes the same
                    // code-300 path as a parse or I/O failure.
                    if (TextUtils.isEmpty(pic64)) {
                        throw new Exception();
                    }
                    JSONObject obj = new JSONObject();
                    JSONArray array = new JSONArray();
                    array.put(pic64);
                    // On success the page receives {"code":200,"data":[base64]}, with a
                    // one-element array even though only one image is encoded.
                    obj.put("code", 200);
                    obj.put("data", array);
                    onCallbackJs(callBack, obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    onCallbackJs(callBack, "{\"code\":300,\"errMsg\":\"解析出错\"}");
                }

            }
        });
    }

    /**
     * 获取定位信息
     *
     * @param json
     */
    @JavascriptInterface
    public void getLocationInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject call = new JSONObject(json);
            String result = call.optString("result");
            // Always answers "0" to the callback named under "result". No location lookup happens
            // in this method.
            onCallbackJs(result, "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void getNotifyItemId(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            String itemId = obj.optString("itemId");
            IPushService service = (IPushService) ARouter.getInstance().build("/push/provider/PushProviderService").navigation();
            // The push service supplies the tip text for itemId. It is passed to the callback
            // named under "callback".
            String tip=service.getNotifyItemTip(itemId);
            String callBack = obj.optString("callback");
            onCallbackJs(callBack,tip);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return phead的json串
     */
    public String getPhead() {
        // Builds the same phead JSON as getPheadJsonString, but returns it to Java callers instead
        // of sending it to the page.
        return GsonUtil.toJson(NetDataUtil.getPheadGson(mContext));
    }

    /**
     * 获取phead的json串
     *
     * @param callBack 回掉
     */
    @JavascriptInterface
    public void getPheadJsonString(String callBack) {
        String json = GsonUtil.toJson(NetDataUtil.getPheadGson(mContext));
        Logger.info("phead", " getPheadJsonString: ");
        onCallbackJs(callBack, json);
    }

    /**
     * 获取新客红包订单号
     *
     * @param callBack 回掉
     */
    @JavascriptInterface
    public void getRedPacketOrder(String callBack) {
        // Sends the stored new-guest red packet order value from AppUtils to the page callback.
        onCallbackJs(callBack, AppUtils.getRedBagOrder());

    }

    /**
     * 获取状态栏高度(dp)
     *
     * @param callBack 回调
     */
    @JavascriptInterface
    public void getStatusBarHeight(final String callBack) {
        final Context context = ContextUtil.get().getContext();
        // Without an application context, a fixed value of 28 is reported instead of a measured
        // height.
        if (context == null) {
            onCallbackJs(callBack, String.valueOf(28));
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // The height is measured in pixels and converted to dp before being reported, so
                // the page gets density-independent units.
                int height = StatusBarUtil.getStatusBarHeightFit(context.getResources());
                int heightDp = ViewUtil.px2dp(height);
                onCallbackJs(callBack, String.valueOf(heightDp));
            }
        });


    }

    /**
     * Returns null after onDestroy nulls the reference or after the WebView is collected.
     */
    protected WebView getWebView() {
        if (this.webViewReference != null) {
            return this.webViewReference.get();
        }
        return null;
    }

    /**
     * 跳转到首页
     *
     * @param js 首页参数
     */
    @JavascriptInterface
    public void gotoHomePage(String js) {
        NativeJumpUtil.jumpHomePage(js);
    }

    /**
     * 跳转到公共登录
     *
     * @param fCallback
     */
    @JavascriptInterface
    public void gotoLogin(String fCallback) {
        // Passes aliLoginPanel 0, so this path always asks for the login dialog.
        directlyGotoLogin(fCallback, 0);
    }

    /**
     * 预加载新客红包数据
     */
    @JavascriptInterface
    public void initNewGuestPop() {
        IMallService service = ARouterUtils.newIMallService();
        service.loadNewGuestPop(new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object o) {
                // A null result leaves any earlier cached JSON in place. Failures are ignored, so
                // openNewGuestPop then finds either the old value or none.
                if (o != null) {
                    mHotProJson = GsonUtil.toJson(o);
                }
            }

            @Override
            public void onLoadingFailed(String error) {

            }
        });

    }

    /**
     * H5页面退出  跳转到登录页
     */
    @JavascriptInterface
    public void initializedApp() {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // The order matters: log out, close all screens, open the login screen, then close
                // the settings screen. finishAll posts its own UI runnable, so its event runs
                // after this runnable finishes.
                if (mContext != null) {
                    logoutApp();
                    finishAll();
                    ARouterUtils.launchBlackLogin(null, false, mContext);
                    EventBus.getDefault().post("CloseSettingActivity");
                }
            }
        });
    }


    /**
     * 服务器端调用
     *
     * @param intercept
     */
    @JavascriptInterface
    public void interceptBackPress(boolean intercept) {
        final HostBridge container = getContainer();
        if (container != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    // The flag is applied on the UI thread. The container decides whether back
                    // presses go to the page.
                    container.enableOnBackPressed(intercept);
                }
            });
        }
    }


    /**
     * 页面跳转
     *
     * @param jsonObject
     */
    @JavascriptInterface
    public void launch(final String jsonObject) {
        // The privacy check comes before the null check, so a page calling launch before agreement
        // always triggers the policy dialog event, even with no payload.
        if (!AppUtils.getIsAgreenPolicy()) {
            //打开隐私协议弹框
            EventBus.getDefault().post("OPENPOLICY");
            return;
        }
        if (jsonObject == null) {
            return;
        }
        // This try only covers posting the runnable. Exceptions thrown inside run during
        // handleAction are not caught here.
        try {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    IMainService mainService = (IMainService) ARouter.getInstance().build("/main/provider/MainService").navigation();
                    mainService.handleAction(mContext, jsonObject);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 唤起微信
     *
     * @param jsonObject
     */
    @JavascriptInterface
    public void launchApp(String jsonObject) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                String wxName = "com.tencent.mm";
                if (AppUtils.isAppInstall(ContextUtil.get().getContext(), wxName)) {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("weixin://"));
                    // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context
                    // that is not an Activity.
                    if (!(mContext instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    mContext.startActivity(intent);
                }
            }
        }, false);
    }

    /**
     * 打开日历
     */
    @JavascriptInterface
    public void launchCalendar() {
        if (mContext != null) {
            CalendarReminderUtils.openCalendarActivity(mContext);
        }
    }

    /**
     * 打开评论
     *
     * @param json 评论 json
     */
    @JavascriptInterface
    public void launchComment(String json) {
        IMainService mainService = (IMainService) ARouter.getInstance().build("/main/provider/MainService").navigation();
        // The comment dialog needs a support FragmentManager, so nothing happens unless the
        // context is an AppCompatActivity.
        if (mContext instanceof AppCompatActivity) {
            mainService.showGoodCommentDialog(((AppCompatActivity) mContext).getSupportFragmentManager(), json);
        }
    }

    /**
     * 小程序
     *
     * @param json id path
     */
    @JavascriptInterface
    public void launchMiniProgram(String json) {
        // WeChat installation is checked before the JSON, so a missing app shows its toast even
        // for a null payload.
        if (!AppUtils.isAppInstall(ContextUtil.get().getContext(), "com.tencent.mm")) {
            ToastUtils.showSingleToast(ContextUtil.get().getContext(), "你未安装微信！");
            return;
        }
        if (json == null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            String sourceId = obj.optString("sourceId");
            String path = obj.optString("path");
            // A missing "miniType" becomes 0 through optInt before it is passed on.
            int miniType = obj.optInt("miniType");
            WebJsBridge2.launchMiniProgram(mContext, sourceId, path, miniType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开任务
     *
     * @param jsonObject 任务参数
     */
    @JavascriptInterface
    public void launchTask(String jsonObject) {
        if (mContext instanceof Activity) {
            // Nothing happens unless the context is an Activity. The payload is handed to the task
            // service unparsed.
            IAdverService taskService = (IAdverService) ARouter.getInstance().build("/advertise/provider/AdvertiseTaskService").navigation();
            taskService.launchTask((Activity) mContext, jsonObject);
        }
    }

    /**
     * 打开第三方应用
     *
     * @param js 包含包名和提示语的json
     */
    @JavascriptInterface
    public void launchThirdApp(final String js) {
        try {
            JSONObject jsonObject = new JSONObject(js);
            // "androidPath" holds a package name. Its launch intent from PackageManager decides
            // whether the app can be opened.
            String packageName = jsonObject.optString("androidPath");
            String tip = jsonObject.optString("tip");
            if (TextUtils.isEmpty(tip)) {
                tip = "未找到安装应用";
            }
            // With no package name, a generic network toast is shown instead of the tip.
            if (TextUtils.isEmpty(packageName)) {
                ToastUtils.showSingleToast(mContext.getApplicationContext(), "网络不好，稍后重试！");
                return;
            }
            PackageManager packageManager = mContext.getPackageManager();
            Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
            // A null launch intent means no launchable app was found for the package, so the tip
            // (or its default text) is shown instead.
            if (launchIntent == null) {
                ToastUtils.showSingleToast(mContext.getApplicationContext(), tip);
            } else {
                if (!(mContext instanceof Activity)) {
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                mContext.startActivity(launchIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 服务器端调用
     */
    @JavascriptInterface
    public void loadFinish() {
        final HostBridge container = getContainer();
        if (container == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // Ends the pull-to-refresh state on the UI thread. Pages call this after finishing
                // a reload.
                container.onRefreshComplete();
            }
        });
    }

    /**
     * 退出登录
     */
    @JavascriptInterface
    public void logoutApp() {
        ARouterUtils.newIMainService().logout();
    }


    /**
     * 调起原生支付
     *
     * @param js 支付参数json
     */
    @JavascriptInterface
    public void nativePay(final String js) {
        // A non-null context that is an Activity is required, because Payment.pay needs an
        // Activity.
        if (mContext == null || !(mContext instanceof Activity)) {
            return;
        }
        if (TextUtils.isEmpty(js)) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    try {
                        JSONObject js_obj = new JSONObject(js);
                        String channel = js_obj.optString("platform");
                        String orderInfo = js_obj.optString("orderInfo");
                        String success = js_obj.optString("success");
                        String failure = js_obj.optString("failure");
                        Payment.pay((Activity) mContext, channel, orderInfo, new com.ralrotix.base.pay.PayCallback() {
                            @Override
                            public void onBackResult(String status, String result) {
                                // Only the status "9000" counts as success and calls the success
                                // callback with no arguments. Any other status is turned into JSON
                                // by PayResultJson and passed to the failure callback.
                                if ("9000".equals(status)) {
                                    onCallbackJs(success);
                                } else {
                                    String rjson = com.ralrotix.base.pay.PayResultJson.toJsonResult(status, result);
                                    onCallbackJs(failure, rjson);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 查询通知开关状态
     *
     * @param js
     */
    @JavascriptInterface
    public void notifyStatus(String js) {
        String data = "0";
        // The analytics event is recorded only when notifications are enabled. The callback
        // receives "1" or "0".
        if (NotificationStateUtils.isNotificationEnabled()) {
            Analytics.trackEvent("task_center_open_system_inform", null, -1.0, null, null);
            data = "1";
        }
        onCallbackJs(js, data);
    }


    /**
     * Clears the WebView reference and context and sets isDestory. The container reference is left
     * as it is, so container-based methods can still reach a live container after this call.
     */
    public void onDestroy() {
        webViewReference = null;
        mContext = null;
        isDestory = true;
    }

    /**
     * 打开图文信息
     *
     * @param json 广告信息
     */
    @JavascriptInterface
    public void openAdDialog(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        final HostBridge container = getContainer();
        if (container == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // The container lays out the feed ad from the raw JSON on the UI thread.
                container.addFeedAdLayout(json);
            }
        });
    }

    /**
     * 打开或关闭广告加载弹框
     *
     * @param text 弹框参数
     */
    @JavascriptInterface
    public void openAdLoadDialog(String text) {
        try {
            JSONObject jsonObject = new JSONObject(text);
            final String type = jsonObject.optString("type");
            final String title = jsonObject.optString("title");
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (mContext instanceof Activity) {
                        Activity act = (Activity) mContext;
                        // "open" creates the dialog once, shows it if hidden, and passes the title
                        // under the "ExtraData" key through onRestore. Any other type, including a
                        // missing one, dismisses the dialog if it is showing.
                        if ("open".equals(type)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ExtraData", title);
                            if (mAdLoadDialog == null) {
                                mAdLoadDialog = ARouterUtils.newAdverService().createAdLoadDialog(act);
                            }
                            if (mAdLoadDialog != null && !mAdLoadDialog.isShowing()) {
                                mAdLoadDialog.show();
                            }
                            if (mAdLoadDialog != null) {
                                mAdLoadDialog.onRestore(bundle);
                            }
                        } else {
                            if (mAdLoadDialog != null && mAdLoadDialog.isShowing()) {
                                mAdLoadDialog.dismiss();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 服务台调用播放播放广告
     *
     * @param json 广告信息
     */
    @JavascriptInterface
    public void openAdVideo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            final String callBack = jsonObject.optString("callback_js");
            String loadingContent = "";
            // If "taskExtra" exists but is not an object, optJSONObject returns null. The
            // resulting exception is caught below before anything is posted.
            if (jsonObject.has("taskExtra")) {
                JSONObject taskExtra = jsonObject.optJSONObject("taskExtra");
                loadingContent = taskExtra.optString("loading_content");
            }
            final String finalLoadingContent = loadingContent;
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (mContext instanceof Activity) {
                        IAdverService taskService = (IAdverService) ARouter.getInstance().build("/advertise/provider/AdvertiseTaskService").navigation();
                        taskService.playAdVideo((Activity) mContext, json, finalLoadingContent, new LoadDataCallback() {
                            @Override
                            public void onLoadingSuccess(Object o) {
                                // The callback receives "1" when the ad video succeeds and "0"
                                // when it fails.
                                onCallbackJs(callBack, "1");
                            }

                            @Override
                            public void onLoadingFailed(String error) {
                                onCallbackJs(callBack, "0");
                            }
                        });
                    }
                    // After starting playback, this runnable is passed to
                    // ThreadUtils.removeFromUIThread.
                    ThreadUtils.removeFromUIThread(this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提示加金豆
     */
    @JavascriptInterface
    public void openJinDouToast(String text) {
        IAdverService service = (IAdverService) ARouter.getInstance().build("/advertise/provider/AdvertiseTaskService").navigation();
        service.showJinDouToast(text);
    }

    /**
     * 打开location地址信息提醒
     *
     * @param json 包含回调的json
     */
    @JavascriptInterface
    public void openLocationInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject call = new JSONObject(json);
            // The callback name is stored before the container check, so it is kept even when the
            // container is gone and nothing opens.
            mLocationCallBack = call.optString("result");
            final HostBridge container = getContainer();
            if (container == null) {
                return;
            }
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    container.openLocationNotiy();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新客红包
     */
    @JavascriptInterface
    public void openNewGuestPop(final String callBack) {

        // Without cached data from initNewGuestPop, the page receives 0 right away. The int is
        // boxed, so the Object overload of onCallbackJs formats it.
        if (TextUtils.isEmpty(mHotProJson)) {
            onCallbackJs(callBack, 0);
        } else {
            // When data is cached but the context is not an Activity, no callback is made at all.
            if (mContext != null && (mContext instanceof Activity)) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        IMallService mMallService = ARouterUtils.newIMallService();
                        mMallService.showNewGuestPop((Activity) mContext, mHotProJson, 1, new LoadDataCallback() {
                            @Override
                            public void onLoadingSuccess(Object o) {
                                onCallbackJs(callBack, 1);
                            }

                            @Override
                            public void onLoadingFailed(String error) {
                                onCallbackJs(callBack, 0);
                            }
                        });
                    }
                });
            }
        }
    }

    /***
     * 打开通知设置
     */
    @JavascriptInterface
    public void openNotify() {
        // mContext may be null after onDestroy. NotificationStateUtils receives it unchecked.
        NotificationStateUtils.openDetailSettingIntent(mContext);
    }


    /**
     * 服务台 调用扫一扫
     *
     * @param scanQrBack 扫描成功回调
     */
    @JavascriptInterface
    public void openScanQRCode(String scanQrBack) {
        // The callback is stored before the container check, so it is kept even if no scanner
        // opens.
        mScanQrBack = scanQrBack;
        HostBridge container = getContainer();
        if (container == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                container.openScanQr();
            }
        });
    }

    /**
     * A public helper called by shareComment. Style "1" shares an image decoded from base64 in
     * imgUrl, style "2" shares a mini program, and any other value does a normal share. All three
     * need an Activity context.
     */
    public void openShare() {
        if (mShareBean == null) {
            return;
        }
        if ("1".equals(mShareBean.getShareStyle())) { //生成图片分享
            if (mContext instanceof Activity) {
                byte[] decode = Base64.decode(mShareBean.getImgUrl(), Base64.DEFAULT);
                UmShareUtils.sharePic((Activity) mContext, decode, mShareBean.getPlatform());
            }
        } else if ("2".equals(mShareBean.getShareStyle())) { //小程序分享
            if (mContext instanceof Activity) {
                UmShareUtils.shareUMMin((Activity) mContext, mShareBean);
            }
        } else {
            if (mContext instanceof Activity) {
                UmShareUtils.shareNormal((Activity) mContext, mShareBean);
            }
        }
    }

    /**
     * h5页面打开通知
     *
     * @param jsonString
     */
    @JavascriptInterface
    public void openSignNotify(String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            String type = object.optString("openType");
            // Only openType "1" turns sign-in notifications on. Any other value, or a missing key,
            // turns them off.
            if ("1".equals(type)) {
                Analytics.trackEvent("task_center_open_sign_in_inform", null, -1.0, null, null);
                AppUtils.setOpenSignNotify(true);
            } else {
                Analytics.trackEvent("task_center_close_sign_in_inform", null, -1.0, null, null);
                AppUtils.setOpenSignNotify(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 刷新用户信息
     */
    @JavascriptInterface
    public void rateApp() {
        // Delegates to the one-argument form. Despite its name, it refreshes user info rather than
        // rating anything.
        rateApp(null);
    }

    /**
     * 注册消息
     */
    @JavascriptInterface
    public void registerMessage(String message) {
        // Null and empty names are rejected. Other values go to the container on the calling
        // thread.
        if (message == null || message.isEmpty()) {
            return;
        }
        HostBridge container = getContainer();
        if (container != null) {
            container.registerMessage(message);
        }
    }

    /**
     * 重新加载页面
     */
    @JavascriptInterface
    public void reloadAll() throws JSONException {
        // The container is looked up inside the UI runnable, so a container collected before it
        // runs is skipped.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                final HostBridge container = getContainer();
                if (container != null) {
                    container.reload();
                }
            }
        });
    }

    /**
     * 服务台调用
     *
     * @param info 通知消息信息
     */
    @JavascriptInterface
    public void saveNotifyMessageInfo(String info) {
        // The info string is passed unparsed to the push service.
        IPushService service = (IPushService) ARouter.getInstance().build("/push/provider/PushProviderService").navigation();
        service.saveNotifyMessageInfo(info);
    }

    /**
     * 保存图片
     *
     * @param jsonStr 图片参数json
     */
    @JavascriptInterface
    public void savePicture(final String jsonStr) {
        final HostBridge container = getContainer();
        if (container == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                container.savePicture(jsonStr);
            }
        });
    }

    /**
     * 二级授权返回userInfo
     *
     * @param json json
     */
    @JavascriptInterface
    public void saveUserInfo(final String json) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IAccountService accountService = ARouterUtils.newAccountService();
                // Logs in silently from the JSON, then posts the same JSON on the "secondAuth"
                // LiveDataBus channel before closing the page, so observers get the data even
                // though this page is gone.
                accountService.loginFromJsonSilently(json);
                LiveDataBus.getInstance().getChannel("secondAuth").postValue(json);
                finishSelf();
            }
        });
    }

    /**
     * 获取高德地图的定位信息
     *
     * @param s
     * @param callBack     成功回掉函数
     * @param failCallBack 失败回掉函数
     */
    @JavascriptInterface
    public void sdhGetLocation(String s, final String callBack, final String failCallBack) {
        final HostBridge container = getContainer();
        if (container == null) {
            return;
        }
        // The callbacks are stored only after the container is confirmed, so a call with no
        // container leaves earlier values in place.
        mGdLocationCallBack = callBack;
        mGdLocationFailCallBack = failCallBack;
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                container.openGdLocation();
            }
        });
    }

    /**
     * 暂未实现
     */
    @JavascriptInterface
    public void sdhLaunchNav(String s, final String latitude, final String longitude) {

    }

    @JavascriptInterface
    public void sdhSetReferer(String json, String callBack, String failCallBack) {
        try {
            // Any parse failure calls the failure callback instead. A missing "Referer" key still
            // succeeds and stores an empty string through optString.
            JSONObject jsonObject = new JSONObject(json);
            mJiReferer = jsonObject.optString("Referer");
            onCallbackJs(callBack);
        } catch (Exception e) {
            e.printStackTrace();
            onCallbackJs(failCallBack);
        }
    }

    /**
     * 服务器端调用
     *
     * @param message 信息
     */
    @JavascriptInterface
    public void sendMessage(String message, String content) {
        // Null and empty message names are dropped. The content may be anything and is forwarded
        // unchanged.
        if (message == null || TextUtils.isEmpty(message)) {
            return;
        }
        HostBridge container = getContainer();
        if (container != null) {
            container.sendMessage(message, content);
        }
    }

    /**
     * 服务台调用
     *
     * @param jsonObject json
     * @throws JSONException
     */
    @JavascriptInterface
    public void setActionButtons(final JSONObject jsonObject) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                final HostBridge container = getContainer();
                // A null object is skipped. Otherwise it is forwarded to the container as a JSON
                // string.
                if (container != null && jsonObject != null) {
                    container.setActionButtons(jsonObject.toString());
                }
            }
        }, false);
    }

    /**
     * 客户端登录
     *
     * @param json json内容
     */
    @JavascriptInterface
    public void setActivateLogin(String json) {
        if (!TextUtils.isEmpty(json)) {
            // A non-empty JSON logs the user in. The gender dialog notice follows, then the page
            // closes.
            ARouterUtils.newAccountService().loginFromJson(json, true);
            AppUtils.notiGenderDialog();
            finishSelf();
        }
    }

    /**
     * 设置标题栏样式
     *
     * @param js 样式json
     */
    @JavascriptInterface
    public void setTitleStyle(String js) {
        final HostBridge container = getContainer();
        if (container == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(js);
            final String start = jsonObject.optString("startColor");
            final String end = jsonObject.optString("endColor");
            final String text = jsonObject.optString("text");
            final String gravity = jsonObject.optString("gravity");
            // The "gradient" key supplies the immersive flag passed to the container.
            final boolean immersive = jsonObject.optBoolean("gradient");
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    container.setTitleStyle(start, end, text, gravity, immersive);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置工具栏样式
     *
     * @param json
     */
    @JavascriptInterface
    public void setToolbarStyle(String json) {
        HostBridge container = getContainer();
        if (container == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing "themeType" becomes 0 through optInt.
            final int type = jsonObject.optInt("themeType");
            final String backColor = jsonObject.optString("backColor");
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    container.setBackGround(type, backColor);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享服务
     *
     * @param jsonString
     */
    @JavascriptInterface
    public void shareComment(String jsonString) {
        // Without a WeChat union id, WeChat authorization starts and nothing is shared. The page
        // must call again after authorization.
        if (TextUtils.isEmpty(ARouterUtils.newAccountService().getWechatUnionId())) {
            WxAuthLoginHelper wxAuthLoginHelper = new WxAuthLoginHelper();
            wxAuthLoginHelper.gotoWeiXin();
        } else {
            if (!TextUtils.isEmpty(jsonString)) {
                mShareBean = GsonUtil.fromJson(jsonString, ShareBean.class);
            }
            openShare();
        }
    }

    /**
     * h5页面查询通知
     *
     * @param callBack 回调
     */
    @JavascriptInterface
    public void signNotifyStatus(String callBack) {
        // Reports the stored sign-in notification flag set by openSignNotify as "1" or "0".
        onCallbackJs(callBack, AppUtils.isOpenSignNotify() ? "1" : "0");
    }

    /**
     * 取消注册消息
     */
    @JavascriptInterface
    public void unregisterMessage(String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        HostBridge container = getContainer();
        if (container != null) {
            container.unregisterMessage(message);
        }
    }

    /**
     * 0 清除坐标，1 获取坐标
     *
     * @param json
     */
    @JavascriptInterface
    public void webPosition(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            // optInt returns 0 when "type" is missing, so a payload without it clears the stored
            // location. Any value other than 0 or 1 does nothing.
            int type = obj.optInt("type");
            if (type == 0) {
                AppUtils.clearWebLocation();
            } else if (type == 1) {
                String loc = AppUtils.getWebLocation();
                String updateKey = obj.optString("key");
                // The stored location string is sent to the callback named under "key".
                onCallbackJs(updateKey, loc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信授权
     *
     * @param json
     */
    @JavascriptInterface
    public void wechatAuthorize(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            // The callbacks are stored before the union id check. WeChat is opened only when no
            // union id exists; otherwise this method does nothing further.
            wxAuthSuccCallBack = obj.optString("success_callback_js");
            wxAuthFailCallBack = obj.optString("fail_callback_js");
            if (TextUtils.isEmpty(ARouterUtils.newAccountService().getWechatUnionId())) {
                WxAuthLoginHelper wxAuthLoginHelper = new WxAuthLoginHelper();
                wxAuthLoginHelper.gotoWeiXin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 服务台执行 js代码
     *
     * @param js 执行js的代码
     */
    public void onCallbackJs(final String js) {
        // Evaluates the function name with no arguments and no result callback.
        onCallbackJs(js, null, null);
    }

    /**
     * 刷新用户信息
     *
     * @param s
     */
    @JavascriptInterface
    public void rateApp(String s) {
        IMainService mainService = (IMainService) ARouter.getInstance().build("/main/provider/MainService").navigation();
        // The argument is ignored. On success, the refreshed auto URL and user info are saved
        // without a token, and the "freshMember" channel is notified with null. A failed cast or
        // save is caught; a failed refresh is ignored.
        mainService.refreshUserInfo(new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object o) {
                try {
                    UserInfoBean userInfoBean = (UserInfoBean) o;
                    ARouterUtils.newAccountService().saveLoginInfo(null, userInfoBean.getAutoUrl(), userInfoBean.getUserInfo(), false);
                    LiveDataBus.getInstance().getChannel("freshMember").postValue(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadingFailed(String error) {

            }
        });
    }

    /**
     * 服务台执行 js代码
     *
     * @param js 执行js的代码
     */
    public void onCallbackJs(final String js, ValueCallback<String> callback) {
        // Runs js with no arguments and delivers the evaluation result to callback.
        onCallbackJs(js, null, callback);
    }

    /**
     * 服务台执行 js代码
     *
     * @param js   执行js的代码
     * @param json 返回json数据
     */
    public void onCallbackJs(final String js, final String json) {
        // An empty or null json runs the callback with no arguments, because the three-argument
        // form skips formatting in that case.
        onCallbackJs(js, json, null);
    }

    /**
     * 服务台执行 js代码
     *
     * @param js      执行js的代码
     * @param varargs 可变json数据
     */
    public void onCallbackJs(final String js, final Object varargs) {
        // Chosen by the compiler for non-String arguments such as boxed ints. Unlike the String
        // path, it formats any non-null value, and it passes no result callback.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                String jsStr = js;
                if (varargs != null) {
                    jsStr = JsCallUtil.formatJsCallVarargs(js, varargs);
                }
                WebJsBridge2.evaluateJavascript(getWebView(), jsStr, null);
            }
        });
    }


    /**
     * 屏蔽
     */
    @JavascriptInterface
    public void getUserStep(String json) {

    }

    /**
     * 跳转地图导航
     */
    @JavascriptInterface
    public void openMapNavi(String str) {


    }

    /**
     * 屏蔽
     */
    @JavascriptInterface
    public void spiderWeb(String url) {

    }

}
