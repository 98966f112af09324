package com.ralrotix.base.provider;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.bean.EvokeJumpBean;
import com.ralrotix.base.callback.TaobaoUserCallback;
import com.ralrotix.base.callback.ResultCallback;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.data.LoadDataCallback;

/**
 * 功能描述：商城服务
 */
public interface IMallService extends IProvider {

    /**
     * Obtained through ARouter as an IProvider; one instance, created once and given
     * init(Context), serves every caller.
     */
    boolean canOpen(Activity activity, String url);

    void bindWebPage(int platformType, Activity activity, WebView webView, LoginCallback callback);

    void loadCoupons(Activity fragment, int platformType, LoadDataCallback dataCallback);

    void setupWebView(int platformType, Activity activity, WebView webView, WebChromeClient client, WebViewClient viewClient, String pageUrl, LoginCallback callback);

    void refreshMall();

    /**
     * platformType comes first here, but after activity in loadCoupons. Check the argument order
     * against each method.
     */
    void requestToken(int platformType, String authCode, Activity activity, ResultCallback callback);

    boolean isMallEnabled();

    void jumpTo(EvokeJumpBean jumpData);

    void openTab(Activity activity, int tabId);

    DialogFragment createCouponDialog();

    void openCart(Activity activity);

    void openGoods(Activity activity, String itemId, int platformType);

    void loadPage(Activity activity, String url, int needAd, LoadDataCallback dataCallback);

    void loadBanner(Activity fragment, LoadDataCallback dataCallback);

    void openShop(Activity activity, String shopId);

    void openProduct(int platformType, Activity activity, String itemId);

    void openDetail(int platformType, Activity activity, LoginCallback callback);

    void openPage(int platformType, Activity activity, LoginCallback callback, boolean maybeFinish);

    BaseDialog createMallView(Activity activity, String pageUrl);

    void setMallCallback(TaobaoUserCallback callback);

    void openMyOrders(Activity activity);

    void openLink(Activity activity, String linkUrl);

    void queryItems(String itemId, int platformType, LoadDataCallback callback);

    boolean isSupported(int platformType);

    void openOrder(int platformType, Activity activity, LoginCallback callback);

    void openBrowser(Activity activity, String pageUrl);

    void loadMallData(LoadDataCallback callback);

    /**
     * orderFirst and cartFirst are independent flags. Nothing in this signature stops both from
     * being true.
     */
    void openWithFlags(int platformType, Activity activity, LoginCallback callback, boolean orderFirst, boolean cartFirst);

    void openSearch(int platformType, Activity activity, LoginCallback callback, boolean startSearch);

    void openCategory(Activity activity, String categoryId);

    void openWebPage(Activity activity, String url, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient);

    /**
     * startType and endType are both int, so passing them in swapped order compiles without error.
     */
    void openRange(Activity activity, int startType, int endType);
}
