/*
 * Declares the ARouter provider for H5 pages. It opens a URL with or without a title, binds an
 * account type's page to a WebView the caller supplies, and starts a Youzan login from a
 * YzLoginBean.
 */
package com.ralrotix.base.provider;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrotix.base.bean.SpiderWebBean;
import com.ralrotix.base.bean.YzLoginBean;
import com.ralrotix.base.callback.LoginCallback;

import java.util.List;

/**
 * 功能描述：H5页面处理
 */
public interface IWebService extends IProvider {

    /**
     * 爬虫网页
     */
    @Deprecated
    void openSpiderWeb(Activity activity, LoginCallback callback, List<SpiderWebBean> webList);

    /**
     * url and title are both Strings, so swapping them still compiles.
     */
    void openWebWithTitle(Activity activity, String url, String title);

    /**
     * Has the same signature as openWebPage in IMainService.
     */
    void openWebPage(Activity activity, String url);

    void bindWebPage(int accountType, Activity activity, WebView webView, LoginCallback callback);

    void loginYouzan(YzLoginBean yzLoginBean);
}
