/*
 * Drives a full-screen web page hosted in an Activity: it wires the X5 WebView, toolbar,
 * pull-to-refresh layout and loading/error view, loads the configured URL as a GET with optional
 * headers or as a POST with a JSON body, and bridges page JavaScript to native features.
 * Construction only stores the Activity. setContentView must run next, and configParams must
 * already be set, because setContentView reads the URL and flags from it. loadUrl arms a 30-second
 * timeout that onProgressChanged cancels at 100%, and the loadSuccess, hasError and timeout flags
 * are shared between those paths. Answers to the page go back as javascript: URLs through
 * webInterface or callBackJsMethod, while bus events and MessageCenter messages trigger reloads or
 * JS handlers.
 */
package com.ralrotix.web.delegate;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ralrotix.base.base.BaseFeedAdLayout;
import com.ralrotix.base.base.PageListener;
import com.ralrotix.base.bean.CalendarEventBean;
import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.callback.AvatarPickCallback;
import com.ralrotix.base.callback.BaseAvatar;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.permissions.PermissionCallback;
import com.ralrotix.base.permissions.PermissionHelper;
import com.ralrotix.base.provider.IAdverService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.CalendarReminderUtils;
import com.ralrotix.base.utils.ImageUtil;
import com.ralrotix.base.utils.Machine;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.widge.CommonWebToolbar;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.web.DelegateWebChromeClient;
import com.ralrotix.web.HostBridge;
import com.ralrotix.web.JsCallUtil;
import com.ralrotix.web.R;
import com.ralrotix.web.WebJsBridge2;
import com.ralrotix.web.message.MessageCenter;
import com.ralrotix.web.view.ScrollChangedCallback;
import com.ralrotix.web.view.X5WebView;
import com.ralrotix.web.webinterface.OnStartScanQrListener;
import com.ralrotix.web.webinterface.TakeTaxiJsBridge;
import com.ralrotix.web.webinterface.WebInterface;
import com.ralrotix.web.webinterface.WebJsBridge;
import com.umeng.socialize.UMShareAPI;

import common.util.log.Logger;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * One instance serves as chrome-client callback, web delegate, host bridge for the JS interfaces
 * and taxi container, so all page state lives in its fields and every callback sees the same flags
 * and views.
 */
public class X5WebViewDelegate implements DelegateWebChromeClient.ChromeCallback, BaseWebDelegate, HostBridge, TakeTaxiContainer {
    /**
     * Script URL run when a registered message arrives; JsCallUtil.formatJsCallVarargs fills in
     * the message name and payload before callBackJsMethod loads it.
     */
    public static final String CALLBACK_JS_HANDLE_MESSAGE = "javascript:handleMessage()";
    /**
     * Run through webInterface when the user pulls to refresh, so the page decides how to refresh
     * its content instead of the WebView reloading the URL.
     */
    private static final String JS_RELOAD_METHOD_NAME = "javascript:reloadXML()";
    /**
     * Milliseconds before mTimeoutRunnable marks a load as failed: 30 * 1000 = 30000 ms, restarted
     * on every loadUrl call.
     */
    private final static int LOAD_TIME_OUT = 30 * 1000;

    /**
     * Every finish, startActivity, dialog and permission request goes through this Activity;
     * initData sets it once and nothing clears it.
     */
    private Activity mHost;

    private CommonWebToolbar mToolbar;//顶部工具栏
    private X5WebView mWebView;//web展示核心view

    /**
     * Pending file-chooser answers: openFileChooserCallBack stores the single-Uri form,
     * showFileChooserCallBack the array form, and openPhoto's callback or the dialog cancel
     * listener answers and nulls them.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMsg5Plus;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadMsg;

    /**
     * Set to 0 after openScanQr when the dadaInfo bridge requests a scan.
     */
    private int mScanOpenType;//调用扫码来源，0:网页端
    private WebInterface webInterface;//web交互jsbridge
    private WebJsBridge mWebJsBridge;
    private TakeTaxiJsBridge mWebTaxiJsBridge;//打车helper

    private String mReferer;//加载微信支付页时使用的referer
    /**
     * Read and cleared in onResume; while true, a disabled GPS provider is reported to the page as
     * a location failure.
     */
    private boolean isOpenGdLocation;//高德定位开启标记

    private RelativeLayout mWebRoot;//包含web页面的viewGroup
    private NoDataView mNoDataView;
    private SmartRefreshLayout smartRefreshLayout;

    private CalendarEventBean mCalendarEvent;//日历

    private PermissionHelper permissionsUtils;

    private ConfigParams configParams;

    private int mInterval;
    /**
     * Created in initHandleAndRunnable; loadUrl posts mTimeoutRunnable on mHandler and
     * onProgressChanged removes it at 100%.
     */
    private Handler mHandler;
    private Runnable mTimeoutRunnable;
    /**
     * Set when the timeout fires so the next 100% progress is consumed once and does not hide the
     * error state.
     */
    private boolean timeout;
    /**
     * Set by close(); the web-callback handler drops every message once it is true.
     */
    private boolean mIsDestory;//是否已关闭
    /**
     * Raised on each overridden navigation and lowered on each back press; while it is 0
     * onReceivedTitle shows the configured title instead of the page title.
     */
    private int mWebTitleCount;
    /**
     * Counts history steps taken by takeOverBackPress; from 2 on the toolbar shows its close icon.
     */
    private int mWebBackCount;

    /**
     * Header map reused across GET loads; cleared at the start of each one, and when it stays
     * empty the URL is loaded without the header overload.
     */
    private HashMap<String, String> mDatas = new HashMap<>();
    /**
     * loadSuccess and hasError are reset by each successful loadUrl start and settled at 100%
     * progress; hasError also stops takeOverBackPress from handing back presses to the page.
     */
    private boolean loadSuccess;
    private boolean hasError = false;
    /**
     * Message names the page registered. registerMessage appends without checking for duplicates,
     * so a name registered twice is matched twice per message, and unregisterMessage removes one
     * occurrence.
     */
    private ArrayList<String> mRegisterMessages = null;
    /**
     * Main-looper handler given to MessageCenter; it compares msg.what with the
     * JsCallUtil.hashCodeOrZero value of each registered name.
     */
    private Handler handlerWebCallback;
    /**
     * Created in setUpWebView and cleared in onDestroy.
     */
    private Map<String, Observer> msgObservers;

    /**
     * Ad view laid over the web page and the listener forwarding its show and click events to JS;
     * both are built once and reused on later "open" requests.
     */
    private BaseFeedAdLayout mFeedAdLayout;
    private PageListener mClickListener;
    private ServiceConnection mStepService;
    /**
     * Built once by applyPermission from the first permission it is given, then reused for every
     * later request.
     */
    private PermissionCallback mPermissionsListener;
    /**
     * Chosen from the accept type of the latest chooser request; true skips the option dialog and
     * opens picker index 2 directly.
     */
    private boolean isVideoType = false;


    /**
     * Only an Activity is accepted, since finish, startActivity, dialogs and lifecycle observers
     * need one; any other Context throws. This form leaves configParams null and skips EventBus
     * registration, so setConfigParams must be called before setContentView.
     */
    public X5WebViewDelegate(Context context) {
        if (context instanceof Activity) {
            initData((Activity) context);
        } else {
            throw new IllegalArgumentException("context must be extend Activity");
        }
    }

    /**
     * Besides storing the Activity and config, registers with the default EventBus so finishAll
     * receives posted String events; onDestroy unregisters.
     */
    public X5WebViewDelegate(Context context, ConfigParams configParams) {
        if (context instanceof Activity) {
            initData((Activity) context);
            this.configParams = configParams;
            EventBus.getDefault().register(this);
        } else {
            throw new IllegalArgumentException("context must be extend Activity");
        }
    }

    /**
     * Binds views from the inflated layout, then finishes the Activity when no URL is configured,
     * or otherwise sets up the toolbar, bus observers, WebView and timeout handler in that order.
     * setUpWebView must come before any loadUrl, because loadUrl skips the load until webInterface
     * exists. With isShareAndPlatformUrl true nothing is loaded here and the back button is
     * hidden.
     */
    @Override
    public void setContentView(View parent, boolean isShareAndPlatformUrl) {
        mWebRoot = parent.findViewById(R.id.web_root);
        mWebView = parent.findViewById(R.id.web_view);
        smartRefreshLayout = parent.findViewById(R.id.smart_layout);
        mToolbar = parent.findViewById(R.id.toolbar);
        mToolbar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHost != null) {
                    mHost.onBackPressed();
                }
            }
        });
        mToolbar.getCloseIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        mNoDataView = parent.findViewById(R.id.no_data_view);
        mNoDataView.setmListener(new NoDataView.ReloadListener() {
            @Override
            public void onReload() {
                // Retrying from the error view reloads the configured URL, which shows the loading
                // view again and re-arms the timeout.
                loadUrl(configParams.getHtmlUrl());
            }
        });

        // With an empty URL none of the setup below runs, so the handler, webInterface and bridges
        // stay null for the rest of this instance.
        if (TextUtils.isEmpty(configParams.getHtmlUrl())) {
            Logger.error("webView", "网页链接为空！");
            mHost.finish();
        } else {
            handleToolbarTitle();
            setUpReloadWhenLogin();
            setUpWebView();
            initHandleAndRunnable();
            if (isShareAndPlatformUrl) {
                mToolbar.centerTitleHideBack();
            } else {
                loadUrl(configParams.getHtmlUrl());
            }
        }
    }

    /**
     * Observers are bound to the host Activity as LifecycleOwner, so the host must implement it;
     * they stop when its lifecycle ends. Each reload observer checks mWebView so events after
     * onDestroy do nothing.
     */
    private void setUpReloadWhenLogin() {
        if (configParams.isReloadWhenLogin()) {
            //登录成功，重新加载url
            LiveEventBus.get()
                    .with("login_success")
                    .observe((LifecycleOwner) getActivity(), new Observer<Object>() {
                        @Override
                        public void onChanged(@Nullable Object o) {
                            if (mWebView != null) {
                                loadUrl(configParams.getHtmlUrl());
                            }
                            // After a login the page's stored login callback is also called, in
                            // addition to the reload started above.
                            if (webInterface != null && !TextUtils.isEmpty(webInterface.phoneLoginCallBack)) {
                                webInterface.onCallbackJs(webInterface.phoneLoginCallBack);
                            }
                        }
                    });
            //登出成功，重新加载url
            LiveEventBus.get()
                    .with("logout_success")
                    .observe((LifecycleOwner) getActivity(), new Observer<Object>() {
                        @Override
                        public void onChanged(@Nullable Object o) {
                            if (mWebView != null) {
                                loadUrl(configParams.getHtmlUrl());
                            }
                        }
                    });
            //收到freshMember事件，重新加载url
            LiveEventBus.get().with("freshMember")
                    .observe((LifecycleOwner) getActivity(), new Observer<Object>() {
                        @Override
                        public void onChanged(@Nullable Object o) {
                            if (mWebView != null) {
                                loadUrl(configParams.getHtmlUrl());
                            }
                        }
                    });
        }
        // The task-success reload is registered only when the config asks for it; the auth success
        // and failure observers below are always registered and only call JS callbacks the page
        // has set.
        if (configParams.isReloadWhenAddCoin()) {
            //任务完成，重新加载url
            LiveEventBus.get().with("taskSuccess")
                    .observe((LifecycleOwner) getActivity(), new Observer<Object>() {
                        @Override
                        public void onChanged(@Nullable Object o) {
                            if (mWebView != null) {
                                loadUrl(configParams.getHtmlUrl());
                            }
                        }
                    });
        }
        //微信授权成功，回调js
        LiveEventBus.get().with("sdhWxAuthSuccess")
                .observe((LifecycleOwner) getActivity(), new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        if (webInterface != null && !TextUtils.isEmpty(webInterface.wxAuthSuccCallBack)) {
                            webInterface.onCallbackJs(webInterface.wxAuthSuccCallBack);
                        }
                    }
                });
        //微信授权失败，回调js
        LiveEventBus.get().with("sdhWxAuthFail")
                .observe((LifecycleOwner) getActivity(), new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        if (webInterface != null && !TextUtils.isEmpty(webInterface.wxAuthFailCallBack)) {
                            webInterface.onCallbackJs(webInterface.wxAuthFailCallBack);
                        }
                    }
                });
    }

    /**
     * Returns true while no helper exists, so every check passes until initPermission has created
     * one.
     */
    private boolean checkPermission(String... permissions) {
        return permissionsUtils == null || permissionsUtils.hasPermissions(null,
                permissions);
    }

    /**
     * Precondition: initPermission has run, because permissionsUtils is used directly. The request
     * uses code 100, and denials are reported through the listener created for the first
     * permission ever passed here.
     */
    private void applyPermission(String... permissions) {
        if (mPermissionsListener == null) {
            mPermissionsListener = new PermissionAdapterListener(permissions[0]);
        }
        permissionsUtils
                .setCallback(mPermissionsListener)
                .attach(mHost)
                .request(mHost, 100, permissions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the share SDK first, then to the photo picker created in openPhoto so it
        // can deliver the chosen image.
        UMShareAPI.get(mHost).onActivityResult(requestCode, resultCode, data);
        if (mBaseAvatar != null) {
            mBaseAvatar.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void loadAd(String adUrl) {
    }

    @Override
    public void openGdLocation() {
    }

    /**
     * Reports failure on both location callbacks the page may have set: the first receives "0",
     * the second is called with no argument; unset callbacks are skipped.
     */
    private void setLocationFail() {
        if (webInterface != null && !TextUtils.isEmpty(webInterface.mLocationCallBack)) {
            webInterface.onCallbackJs(webInterface.mLocationCallBack, "0");
        }
        if (webInterface != null && !TextUtils.isEmpty(webInterface.mGdLocationFailCallBack)) {
            webInterface.onCallbackJs(webInterface.mGdLocationFailCallBack);
        }
    }

    @Override
    public void launchLocation(int locationCallback) {
    }

    @Override
    public void getHtmlHeight(int height) {

    }

    @Override
    public void stopLocation() {
    }

    @Override
    public void payByAlipay(String payInfo) {
    }

    /**
     * Photo picker from the account service, kept so activity and permission results can be
     * forwarded to it.
     */
    private BaseAvatar mBaseAvatar;


    /**
     * Expects JSON with type and imgUrl. Type 1 means imgUrl holds base64 data decoded and saved
     * at once; any other value loads imgUrl as a URL through Glide and saves it when ready, with a
     * toast on failure. Example: {"type":1,...} saves synchronously, {"type":0,...} saves later.
     * Only the read-storage permission is checked; without it a toast is shown and nothing is
     * saved.
     */
    @Override
    public void savePicture(String data) {
        //保存图片到本地
        if (TextUtils.isEmpty(data)) {
            return;
        }
        initPermission();
        if (permissionsUtils.hasPermissions(null, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            try {
                JSONObject jo = new JSONObject(data);
                int type = jo.optInt("type");
                String imgUrl = jo.optString("imgUrl");
                if (type == 1) {//base64
                    Bitmap bitmap = ImageUtil.stringtoBitmap(imgUrl);
                    ImageUtil.saveBitmap(bitmap);
                } else {//url
                    Glide.with(mHost)
                            .asBitmap()
                            .load(imgUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    ToastUtils.showSysToast("图片保存失败，稍后重试");
                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    ImageUtil.saveBitmap(resource);
                                }
                            });
                }
            } catch (Exception e) {
                // Malformed JSON ends here; the page gets no answer.
                e.printStackTrace();
            }
        } else {
            ToastUtils.showSingleToast(mHost.getApplicationContext(), "请去次元玩家设置，开启存储权限，才能使用次功能！");
        }
    }

    /**
     * Creates and attaches the helper on first use; later calls keep the existing one.
     */
    private void initPermission() {
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionHelper();
            permissionsUtils.attach(mHost);
        }
    }

    private String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        URL parsedUrl = null;
        try {
            parsedUrl = new URL(url);
            String host = parsedUrl.getHost();
            if (url.contains("https")) {
                host = "https://".concat(host).concat("/");
            } else {
                host = "http://".concat(host).concat("/");
            }
            return host;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initData(Activity activity) {
        mHost = activity;
    }

    /**
     * Must run before loadUrl so the timeout can be armed. When the timeout fires it sets timeout
     * and hasError and calls showErrorPage. The web-callback handler runs on the main looper so
     * the loadUrl it triggers happens on the UI thread.
     */
    private void initHandleAndRunnable() {
        mHandler = new Handler();
        mTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                timeout = true;
                hasError = true;
                showErrorPage();
            }
        };
        handlerWebCallback = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (mIsDestory) {
                    return;
                }
                // Each registered name whose JsCallUtil.hashCodeOrZero value equals what gets its
                // own handleMessage call with msg.obj as payload, so names mapping to the same
                // value are all called.
                int what = msg.what;
                if (mRegisterMessages != null && !mRegisterMessages.isEmpty()) {
                    for (String name : mRegisterMessages) {
                        if (name != null && !TextUtils.isEmpty(name.trim())) {
                            if (what == JsCallUtil.hashCodeOrZero(name)) {
                                callBackJsMethod(JsCallUtil.formatJsCallVarargs(CALLBACK_JS_HANDLE_MESSAGE, name, msg.obj));
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Reloads the configured URL, not the page currently shown; reload() does the same.
     */
    @Override
    public void loadUrl() {
        loadUrl(configParams.getHtmlUrl());
    }

    @Override
    public Activity getActivity() {
        return mHost;
    }

    public ConfigParams getConfigParams() {
        return configParams;
    }

    @Override
    public void setConfigParams(ConfigParams configParams) {
        this.configParams = configParams;
    }

    @Override
    public String getPathId() {
        return null;
    }

    @Override
    public void gotoTab(String type) {

    }

    @Override
    public void setGestureBack(boolean mCanGesturerBack) {

    }

    /**
     * Precondition: setContentView has run, since smartRefreshLayout is null before that.
     */
    @Override
    public void enablePullToRefresh(boolean enable) {
        smartRefreshLayout.setEnableRefresh(enable);
    }

    @Override
    public void openScanQr() {

    }

    @Override
    public void setActionButtons(String data) {
    }

    @Override
    public void enableTaobaoMonitor(boolean enable) {

    }

    /**
     * When enabled, takeOverBackPress hands back presses to the page's onBackPressed instead of
     * stepping back in history.
     */
    @Override
    public void enableOnBackPressed(boolean enable) {
        configParams.setTakeOverBackPressed(enable);
    }

    @Override
    public void finishWeb() {
        close();
    }

    /**
     * Marks the delegate closed before finishing, so the message handler drops anything still
     * queued.
     */
    @Override
    public void close() {
        if (mHost != null) {
            mIsDestory = true;
            mHost.finish();
        }
    }

    /**
     * Runs on the main thread for String events on the default EventBus; only instances built with
     * the ConfigParams constructor are registered to receive it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAll(String type) {
        if ("finishAll".endsWith(type)) {
            if (mHost != null) {
                mHost.finish();
            }
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        configParams.setReloadWhenLogin(enable);
    }

    @Override
    public void reload() {
        loadUrl(configParams.getHtmlUrl());
    }

    @Override
    public void pullToRefresh() {
    }

    @Override
    public void setBackGround(int theme, String bgColor) {
        if (mToolbar != null) {
            mToolbar.setThemeAndBackground(theme, bgColor, getActivity());
        }
    }

    @Override
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            if (mToolbar != null) {
                mToolbar.setTitle(title);
            }
        }
    }

    /**
     * Ignores blank names and calls made before initHandleAndRunnable. Each call also registers
     * the handler with MessageCenter under the name's hash, so sendMessage with that name from
     * this or another page can reach it.
     */
    @Override
    public void registerMessage(String type) {
        if (type == null || TextUtils.isEmpty(type.trim()) || handlerWebCallback == null) {
            return;
        }
        if (mRegisterMessages == null) {
            mRegisterMessages = new ArrayList<>();
        }
        mRegisterMessages.add(type);
        MessageCenter.getInstance().registerHandler(JsCallUtil.hashCodeOrZero(type), handlerWebCallback);
    }

    /**
     * Only the local name list changes, which is enough for handleMessage to stop forwarding that
     * name.
     */
    @Override
    public void unregisterMessage(String type) {
        if (type == null || TextUtils.isEmpty(type.trim()) || handlerWebCallback == null) {
            return;
        }
        if (mRegisterMessages != null) {
            mRegisterMessages.remove(type);
        }
    }

    /**
     * Wraps content in a Message keyed by the name's JsCallUtil.hashCodeOrZero value and passes it
     * to MessageCenter for handlers registered under that key.
     */
    @Override
    public void sendMessage(String type, String content) {
        if (type == null || TextUtils.isEmpty(type.trim())) {
            return;
        }
        Message message = new Message();
        message.what = JsCallUtil.hashCodeOrZero(type);
        message.obj = content;
        MessageCenter.getInstance().sendMessage(message.what, message);
    }

    @Override
    public void addCalendarEvent(String event) {
    }

    /**
     * Inserts each event of mCalendarEvent into the system calendar, then answers the page's
     * callback with "1". Returns early, with no answer, when there is no bean, no events, or no
     * callback name.
     */
    private void addCalendarEvent() {
        if (mCalendarEvent == null) {
            return;
        }
        List<CalendarEventBean.CalendarEventInnertBean> events = mCalendarEvent.getEvents();
        if (events == null || events.size() <= 0) {
            return;
        }
        for (int i = 0; i < events.size(); i++) {
            CalendarReminderUtils.addCalendarEvent(mHost.getApplication(), events.get(i));
        }
        if (TextUtils.isEmpty(mCalendarEvent.getCallback())) {
            return;
        }
        if (webInterface != null) {
            webInterface.onCallbackJs(mCalendarEvent.getCallback(), "1");
        }
    }

    /**
     * Forwards to the permission helper and the photo picker, whichever exist, so both see every
     * result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissionsUtils != null) {
            permissionsUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (mBaseAvatar != null) {
            mBaseAvatar.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Precondition: mWebView and webInterface both exist, which holds only after setUpWebView;
     * otherwise nothing loads and loadSuccess and hasError are both set true. A started load
     * resets the flags, shows the loading view and restarts the timeout, removing any earlier one
     * so only the latest load can time out.
     */
    private void loadUrl(String url) {
        Logger.debug(url);
        if (mWebView != null && webInterface != null) {
            loadSuccess = false;
            hasError = false;
            showLoadingPage();
            if (mHandler != null && mTimeoutRunnable != null) {
                mHandler.removeCallbacks(mTimeoutRunnable);
                mHandler.postDelayed(mTimeoutRunnable, LOAD_TIME_OUT);
            }
            // POST mode sends a JSON body. With isWithHead it holds phead plus each top-level key
            // of getPostData, a same-named key overwriting phead; without isWithHead the body is
            // empty. Example: postData {"a":1} gives {"phead":...,"a":1}. No Referer or bridge
            // header is added on this path.
            if (configParams.isUsePost()) {
                JSONObject jsonObject = new JSONObject();
                if (configParams.isWithHead()) {
                    try {
                        jsonObject.put("phead", webInterface.getPhead());
                        if (configParams.getPostData() != null) {
                            JSONObject data = new JSONObject(configParams.getPostData());
                            Iterator<String> iterator = data.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                jsonObject.put(key, data.get(key));
                            }
                        }
                    } catch (Exception e) {
                        // A malformed post-data string stops the merge at that point; the partly
                        // built body is still posted.
                        e.printStackTrace();
                    }
                }
                WebJsBridge2.postUrl(mWebView, url, jsonObject);
                return;
            }
            // GET headers are rebuilt for every load: phead when isWithHead, plus Referer and the
            // bridge header for the payment host below.
            mDatas.clear();
            if (configParams.isWithHead()) {
                mDatas.put("phead", webInterface.getPhead());
            }

            if (TextUtils.isEmpty(mReferer)) {
                mReferer = getHost(url);
            }

            if (url.contains("wx.tenpay.com") && !TextUtils.isEmpty(mReferer)) {
                String wechat_pay_domain = null;
                if (configParams.getData() != null && !TextUtils.isEmpty(configParams.getData().getWechat_pay_domain())) {
                    wechat_pay_domain = configParams.getData().getWechat_pay_domain();
                }
                mDatas.put("Referer", TextUtils.isEmpty(wechat_pay_domain) ? mReferer : wechat_pay_domain);
                if (webInterface != null && !TextUtils.isEmpty(webInterface.mJiReferer)) {
                    mDatas.put("Referer", webInterface.mJiReferer);
                }
                //附加jsbridge提供的header参数
                if (mWebJsBridge != null && !TextUtils.isEmpty(mWebJsBridge.getKey())) {
                    mDatas.put(mWebJsBridge.getKey(), mWebJsBridge.getValue());
                }
            }

            // The header overload is used only when there is something to send.
            if (mDatas.isEmpty()) {
                mWebView.loadUrl(url);
            } else {
                mWebView.loadUrl(url, mDatas);
            }
        } else {
            loadSuccess = true;
            hasError = true;
        }
    }

    @Override
    public void spiderWeb(int operType, LoginCallback cb) {
    }

    /**
     * Returns true when it handled the press. The page gets it first when take-over is on and no
     * error is flagged; otherwise the WebView steps back in history if it can. False leaves the
     * press to the Activity. mWebTitleCount drops on every call, whichever branch runs.
     */
    @Override
    public boolean takeOverBackPress() {
        mWebTitleCount--;
        if (configParams.isTakeOverBackPressed() && webInterface != null && !hasError) {
            webInterface.onCallbackJs("javascript:onBackPressed()");
            return true;
        } else {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                ++mWebBackCount;
                // From the second history step back on, the close icon appears and the title is
                // centred, giving the user a way to leave without stepping back through every
                // page.
                if (mWebBackCount >= 2) {
                    if (mToolbar != null) {
                        mToolbar.getCloseIv().setVisibility(View.VISIBLE);
                        mToolbar.centerTitle();
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void addRightButton(String style, String src, String srcEnd, String color, View.OnClickListener listener) {
        if (mToolbar != null) {
            mToolbar.addMenuItem(style, src, srcEnd, color, listener);
        }
    }

    /**
     * Runs only while the toolbar is shown; it removes the margin the toolbar set on the refresh
     * layout so the page takes its space.
     */
    @Override
    public void hideTopBar() {
        if (mToolbar != null && mToolbar.isShown()) {
            mToolbar.setVisibility(View.GONE);
            if (smartRefreshLayout != null) {
                mToolbar.clearViewMargin(smartRefreshLayout);
            }
        }
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        mUploadCallbackAboveL = filePathCallback;
        if (fileChooserParams != null) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null && acceptTypes.length > 0) {
                String type = acceptTypes[0];
                if (!TextUtils.isEmpty(type) && type.contains("video")) {
                    //视频类型
                    isVideoType = true;
                } else {
                    //图片类型
                    isVideoType = false;
                }
            } else {
                isVideoType = false;
            }
        } else {
            isVideoType = false;
        }
        showOptions();

    }

    /**
     * Older chooser entry that keeps a single-Uri callback; openPhoto answers the array callback
     * first when both are pending.
     */
    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        mUploadMessage = uploadMsg;
        if (!TextUtils.isEmpty(acceptType) && acceptType.contains("video")) {
            //视频类型
            isVideoType = true;
        } else {
            //图片类型
            isVideoType = false;
        }
        showOptions();
    }


    /**
     * Any URL not starting with "http" is handed to the system as ACTION_VIEW, and for URLs
     * containing tbopen the host then presses back; a failure to start the Activity is swallowed
     * and true is still returned, so the WebView never loads such URLs. http(s) URLs go through
     * loadUrl, which resets flags and the timeout, and false lets the WebView continue the
     * navigation.
     */
    public boolean handle(WebView view, String url) {
        //系统方法跳转
        if (!url.startsWith("http")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mHost.startActivity(intent);
                if (url.contains("tbopen")) {
                    mHost.onBackPressed();
                }
            } catch (Exception e) {
            }
            return true;
        }
        loadUrl(url);
        return false;
    }

    /**
     * Expects JSON with type, callback_click_js and callback_show_js. Type "open" creates the ad
     * view through the advertise provider on the first call, or updates its JSON later, and adds
     * it full-size over the web root only when no child tagged feedAdLayout exists; any other type
     * removes tagged children. Because the listener is built once, its callbacks stay those from
     * the first "open" request.
     */
    @Override
    public void addFeedAdLayout(String jsonData) {
        if (mWebRoot == null) {
            return;
        }
        try {
            JSONObject jo = new JSONObject(jsonData);
            String type = jo.optString("type");
            String callback_click_js = jo.optString("callback_click_js");
            String callback_show_js = jo.optString("callback_show_js");
            if ("open".equals(type)) {
                if (mClickListener == null) {
                    mClickListener = new PageListener() {
                        @Override
                        public void pageShow() {
                            if (webInterface != null) {
                                webInterface.onCallbackJs(callback_show_js);
                            }
                        }

                        @Override
                        public void pageClick() {
                            if (webInterface != null) {
                                webInterface.onCallbackJs(callback_click_js);
                            }
                        }
                    };
                }
                if (mFeedAdLayout == null) {
                    // The provider is looked up by route path whenever the layout is missing; an
                    // exception from the lookup or creation is caught below and nothing is added.
                    mFeedAdLayout = ((IAdverService) (ARouter.getInstance().build("/advertise/provider/AdvertiseTaskService").navigation())).createFeedAdLayout(mHost, jsonData);
                } else {
                    mFeedAdLayout.setAdJson(jsonData);
                }
                if (mClickListener != null && mFeedAdLayout != null) {
                    mFeedAdLayout.setClickListener(mClickListener);
                }
                if (mFeedAdLayout != null && !isHasFeed()) {
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    mWebRoot.addView(mFeedAdLayout, lp);
                }
            } else {
                if (mWebRoot != null && mFeedAdLayout != null && isHasFeed()) {
                    int childCount = mWebRoot.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        if ("feedAdLayout".equals(mWebRoot.getChildAt(i).getTag())) {
                            mWebRoot.removeViewAt(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the ad by the view tag "feedAdLayout", not by reference, so any child carrying that
     * tag counts.
     */
    private boolean isHasFeed() {
        if (mWebRoot == null) {
            return false;
        }
        int childCount = mWebRoot.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if ("feedAdLayout".equals(mWebRoot.getChildAt(i).getTag())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showAnswerGdtDialog(String prams) {
    }

    @Override
    public void openLocationNotiy() {
        openGdLocation();
    }

    @Override
    public void enableOnResumeOnPause(boolean needCallback) {
        configParams.setCallbackWhenResumeAndPause(needCallback);
    }

    @Override
    public boolean hasInit() {
        return hasInit;
    }

    /**
     * Becomes true the first time progress reaches 100 without a pending timeout, whether or not
     * an error was flagged, and is never reset.
     */
    public boolean hasInit;

    @Override
    public void setTitleStyle(String tintColor, String themeColor, String title, String align, boolean immersive) {
        if (mToolbar != null) {
            mToolbar.setupToolbar(tintColor,themeColor,title,align,immersive);
        }
    }

    /**
     * Returns the configured title, not the page's current document title.
     */
    @Override
    public String getWebviewTitle() {
        return configParams.getTitle();
    }

    /**
     * Builds the chrome and view clients, sets the user agent, exposes the three JS interfaces and
     * configures refresh, scroll and downloads. Must run after the views are bound and
     * configParams is set, and before any loadUrl.
     */
    @Override
    public void setUpWebView() {
        DelegateWebChromeClient delegateWebChromeClient = new DelegateWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // At 100%, a timeout that already fired is consumed and the method returns,
                // leaving the error state. Otherwise the loading view hides and, if an error was
                // flagged earlier, for example by the offline check below, showErrorPage runs. The
                // pending timeout is cancelled in both of these cases.
                if (i >= 100) {
                    if (timeout) {
                        timeout = false;
                        return;
                    }
                    hideLoadingPage();
                    if (!hasError) {
                        loadSuccess = true;
                    } else {
                        loadSuccess = false;
                        hasError = true;
                        showErrorPage();
                    }
                    if (mHandler != null && mTimeoutRunnable != null) {
                        mHandler.removeCallbacks(mTimeoutRunnable);
                    }
                    hasInit = true;
                } else {
                    // Below 100% every progress tick checks connectivity and flags an error when
                    // offline, which the 100% branch then keeps.
                    if (!Machine.isNetworkOK(mHost.getApplicationContext())) {
                        hasError = true;
                        showErrorPage();
                    }

                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Until the first in-page navigation the configured title wins. Later, a page
                // title containing "组件" falls back to the configured title, a title of at most 11
                // characters is shown, and a longer one leaves the toolbar unchanged. Example: a
                // 12-character title keeps the previous text.
                if (mWebTitleCount == 0) {
                    if (mToolbar != null && !TextUtils.isEmpty(configParams.getTitle())) {
                        mToolbar.setTitle(configParams.getTitle());
                    }
                } else {
                    if (!TextUtils.isEmpty(s) && mToolbar != null) {
                        if (s.contains("组件")) {
                            if (!TextUtils.isEmpty(configParams.getTitle())) {
                                mToolbar.setTitle(configParams.getTitle());
                            }
                        } else {
                            if (s.length() <= 11) {
                                mToolbar.setTitle(s);
                            }
                        }
                    }
                }
            }
        };
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Counts navigations for the title logic, then lets handle decide whether the
                // WebView loads the URL itself.
                mWebTitleCount++;
                return handle(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // Certificate errors always cancel the request, so a page with a rejected
                // certificate does not load.
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }
        };

        // A non-empty UA from the config replaces the default string entirely; otherwise setSdhUa
        // appends the app tag and version to the default.
        if (configParams != null && configParams.getData() != null) {
            String ua = configParams.getData().getUa();
            if (!TextUtils.isEmpty(ua)) {
                mWebView.getSettings().setUserAgentString(ua);
                mWebView.getSettings().setUserAgent(ua);
            } else {
                setSdhUa();
            }
        } else {
            setSdhUa();
        }
        // Pages loaded from file URLs may not read other files or cross-origin content.
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        //关闭滚动到边缘时的阴影效果
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The bridges are created here, so webInterface exists only after setUpWebView; loadUrl
        // depends on that.
        webInterface = new WebInterface(mHost, mWebView, this);
        mWebJsBridge = new WebJsBridge(mHost.getApplicationContext());
        mWebTaxiJsBridge = new TakeTaxiJsBridge(mHost, mWebView, this);
        mWebJsBridge.setOnStartScanQrListener(new OnStartScanQrListener() {
            @Override
            public void onStartScanQr() {
                openScanQr();
                mScanOpenType = 0;
            }
        });
        // Removes the interface name older WebViews inject by default before the page's own
        // interfaces are added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        // Page scripts reach these objects as window.Platform, window.TakeTaxi and
        // window.dadaInfo.
        mWebView.addJavascriptInterface(webInterface, "Platform");
        mWebView.addJavascriptInterface(mWebTaxiJsBridge, "TakeTaxi");
        mWebView.addJavascriptInterface(mWebJsBridge, "dadaInfo");
        // Initialised with the debug flag from TestUtil; onDestroy releases it through
        // WebJsBridge2.release.
        WebJsBridge2.init(mHost.getApplicationContext(), mWebView, TestUtil.isDebugMode());
        mWebView.setWebChromeClient(delegateWebChromeClient);
        mWebView.setWebViewClient(webViewClient);
        mWebView.setmSwipeLayout(smartRefreshLayout);
        // Load-more and refresh start disabled; the page turns pull-to-refresh on through
        // enablePullToRefresh, and a pull only calls the page's reloadXML.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (webInterface != null) {
                    webInterface.onCallbackJs(JS_RELOAD_METHOD_NAME);
                }
            }
        });
        mWebView.setOnScrollChangedCallback(new ScrollChangedCallback() {
            @Override
            public void onScroll(int scrollY) {
                // Toolbar transparency follows the scroll offset only in immersive mode.
                if (configParams.isTitleBarImmerse()){
                    mToolbar.updateScrollAlpha(scrollY, getActivity());
                }
            }
        });
        msgObservers = new HashMap<>();

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // URLs ending in .apk are opened with ACTION_VIEW; other URLs containing "http"
                // are downloaded by webInterface under the label "合作平台"; anything else is ignored.
                if (url.endsWith(".apk")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mHost.startActivity(intent);
                } else if (url.contains("http") && webInterface != null) {
                    webInterface.downloadFile(url, "合作平台");
                }
            }
        });
    }

    @Override
    public boolean isTransparent() {
        // Applies the status bar style as a side effect, transparent in immersive mode and white
        // otherwise, and always returns false.
        if (configParams.isTitleBarImmerse()){
            StatusBarUtil.setTranslate(getActivity(), true);
        }else {
            StatusBarUtil.setTranslateByColor(getActivity(), Color.WHITE);
        }
        return false;
    }

    private void setSdhUa() {
        WebSettings webSettings = mWebView.getSettings();
        // Appends a fixed app tag and the app version to the WebView's current UA and sets it
        // through both the standard and the X5 setter.
        String userAgent = webSettings.getUserAgentString().concat(" shengdianhua/").concat(AppUtils.getAppVersion(mHost.getApplication()));
        webSettings.setUserAgentString(userAgent);
        webSettings.setUserAgent(userAgent);
        Logger.info("网页的ua: " + userAgent);
    }

    //加载页面出现异常
    private void showErrorPage() {
        // Changes only the error tip and spinner, not the view's own visibility.
        mNoDataView.setErrorTipVisible(true);
        mNoDataView.setLoadingVisible(false);
    }

    @Override
    public void hideLoadingPage() {
        mNoDataView.setLoadingVisible(false);
        mNoDataView.setErrorTipVisible(false);
        mNoDataView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingPage() {
        mNoDataView.setLoadingVisible(true);
        mNoDataView.setErrorTipVisible(false);
        mNoDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onDestroy() {
        try {
            if (mWebView != null) {
                WebJsBridge2.release(mWebView);
                mWebView = null;
            }
            if (msgObservers != null) {
                msgObservers.clear();
                msgObservers = null;
            }
            if (webInterface != null) {
                webInterface.onDestroy();
                webInterface = null;
            }
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }

            ARouterUtils.newIMallService().release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleToolbarTitle(){
        // Hidden when the config turns the toolbar off. In immersive mode it draws under the
        // status bar; otherwise it pushes the refresh layout below the status bar and uses the
        // light background and dark back icon.
        if (configParams.isShowToolbar()) {
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.setTitleFixed(configParams.isShowTitle());
            mToolbar.setTitleBarImmerse(configParams.isTitleBarImmerse());
            if (!TextUtils.isEmpty(configParams.getTitle())) {
                mToolbar.setTitle(configParams.getTitle());
            }
            StatusBarUtil.setTranslate(getActivity(), false);
            if (configParams.isTitleBarImmerse()) {
                mToolbar.setTransparentStatusBar(getActivity());
            } else {
                mToolbar.offsetViewBelowStatusBar(smartRefreshLayout);
                mToolbar.setBackgroundResource(R.color.web_theme_light);
                mToolbar.backButton.setBackgroundResource(R.drawable.ic_web_back_dart);
                mToolbar.setVisibility(View.VISIBLE);
            }
        } else {
            mToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // The page gets onPause and onResume calls only when enabled through
        // enableOnResumeOnPause.
        if (webInterface!=null&&configParams.isCallbackWhenResumeAndPause()){
            webInterface.onCallbackJs("javascript:onPause()");
        }
    }

    @Override
    public void onResume() {
        if (webInterface!=null&&configParams.isCallbackWhenResumeAndPause()){
            webInterface.onCallbackJs("javascript:onResume()");
        }
        // Checked once per resume: if GPS is off the page gets its failure callbacks, and the flag
        // is cleared either way.
        if (isOpenGdLocation) {
            LocationManager locationManager = (LocationManager) mHost.getSystemService(Context.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                setLocationFail();
            }
            isOpenGdLocation = false;
        }
    }

    @Override
    public void onRefreshComplete() {
        // The refresh animation is finished only when the page is scrolled to the top.
        if (mWebView != null && mWebView.isScrollTop()) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
            }
        }
    }

    /**
     * Creates a new picker for each request with the chosen option index. The result goes to
     * whichever callback is pending, the array form first, and that callback is then cleared; a
     * null result answers null so the page is not left waiting.
     */
    private void openPhoto(int which) {
        mBaseAvatar = ARouterUtils.newAccountService().createPhotoPicker(mHost, which, new AvatarPickCallback() {
            @Override
            public void onReceivedChangedUri(Uri mImageUri) {
                if (mImageUri == null) {
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                        mUploadCallbackAboveL = null;
                    } else if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                    return;
                }
                if (mUploadCallbackAboveL != null) {
                    Uri[] uris = new Uri[]{mImageUri};
                    mUploadCallbackAboveL.onReceiveValue(uris);
                    mUploadCallbackAboveL = null;
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(mImageUri);
                    mUploadMessage = null;
                } else {
                    // Reached when neither callback is pending; the toast says no data could be
                    // obtained.
                    ToastUtils.showSysToast("无法获取数据");
                }
            }

            @Override
            public void onReceivedChangedImg(String path) {
                if (path == null) {
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                        mUploadCallbackAboveL = null;
                    } else if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                    return;

                } else {
                    Uri mImageUri = Uri.fromFile(new File(path));
                    if (mUploadCallbackAboveL != null) {
                        Uri[] uris = new Uri[]{mImageUri};
                        mUploadCallbackAboveL.onReceiveValue(uris);
                        mUploadCallbackAboveL = null;
                    } else if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(mImageUri);
                        mUploadMessage = null;
                    } else {
                        ToastUtils.showSysToast("无法获取数据");
                    }
                }
            }
        });
    }

    /**
     * Runs a javascript: URL by loading it; blank strings and calls after onDestroy are ignored,
     * and exceptions are swallowed.
     */
    private void callBackJsMethod(String param) {
        try {
            if (mWebView != null && param != null
                    && !TextUtils.isEmpty(param.trim())) {
                mWebView.loadUrl(param);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Video mode skips the dialog and opens picker index 2. Otherwise a dialog lists the options
     * array and passes the tapped index to openPhoto; cancelling answers null to both pending
     * callbacks so the page is not left waiting.
     */
    public void showOptions() {
        if (isVideoType) {
            openPhoto(2);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mHost);
        builder.setTitle("选择");
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }
            }
        });
        builder.setItems(isVideoType ? R.array.options_video : R.array.options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openPhoto(which);
            }
        });
        builder.show();
    }

    /**
     * Maps a denial to feedback by the permission it was built for: location also fires the page's
     * failure callbacks and toasts, camera only toasts, and calendar answers the calendar callback
     * with a message, which needs mCalendarEvent to be set. A grant does nothing.
     */
    private class PermissionAdapterListener implements PermissionCallback {

        private String mSkipType;

        private PermissionAdapterListener(String skip) {
            mSkipType = skip;
        }

        @Override
        public void onGranted() {

        }

        @Override
        public void onDenied(String[] permissions) {
            String message = null;
            switch (mSkipType) {
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    setLocationFail();
                    message = "未同意定位权限，功能不能正常使用";
                    break;
                case Manifest.permission.CAMERA:
                    message = "未同意拍照权限，功能不能正常使用";
                    break;
                case Manifest.permission.WRITE_CALENDAR:
                    if (!TextUtils.isEmpty(mCalendarEvent.getCallback()) && webInterface != null) {
                        webInterface.onCallbackJs(mCalendarEvent.getCallback(), "未同意日历权限，功能不能正常使用");
                    }
                    break;
            }
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showSysToast(message);
            }
        }
    }
}
