/*
 * Routed service that starts spider delegates and opens the in-app web page activity. bindWebPage
 * runs a new SpiderWebDelegate on the WebView it is given. openSpiderWeb schedules one
 * NewSpiderWebDelegate per bean on the UI thread. The page methods forward to TBAutoWebActivity,
 * and loginYouzan and init do nothing.
 */
package com.ralrotix.web.provider;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrotix.base.bean.SpiderWebBean;
import com.ralrotix.base.bean.YzLoginBean;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.provider.IWebService;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.web.TBAutoWebActivity;
import com.ralrotix.web.delegate.NewSpiderWebDelegate;
import com.ralrotix.web.delegate.SpiderWebDelegate;

import java.util.List;

@Route(path = "/web/provider/WebService")
public class WebServiceProvider implements IWebService {
    @Override
    public void bindWebPage(int intent, Activity activity, WebView webView, LoginCallback loginCallback) {
        SpiderWebDelegate spiderWebDelegate = new SpiderWebDelegate(webView);
        spiderWebDelegate.beginSpider(intent, loginCallback,activity);
    }

    @Override
    public void openSpiderWeb(final Activity activity, final LoginCallback loginCallback, final List<SpiderWebBean> bean) {
        // Delays grow by 1000 ms per index, so three beans start at 0, 1000 and 2000 ms. An empty
        // list schedules nothing. Each bean is copied into a final local, so every delayed
        // Runnable works on its own bean.
        for (int i = 0; i < bean.size(); i++) {
             final SpiderWebBean webBean=bean.get(i);
             // 每个任务间隔一秒依次启动
             ThreadUtils.runInUIThreadDelay(new Runnable() {
                 @Override
                 public void run() {
                     NewSpiderWebDelegate  delegate =new NewSpiderWebDelegate();
                     delegate.beginSpider(webBean.getType(),loginCallback,activity,webBean.getWeb());
                 }
             },i*1000);
        }
    }

    @Override
    public void openWebWithTitle(Activity activity, String url, String title) {
        TBAutoWebActivity.launchTbWeb(activity, url, title);
    }

    @Override
    public void openWebPage(Activity activity, String url) {
        TBAutoWebActivity.launchTbWeb(activity, url);
    }

    @Override
    public void loginYouzan(YzLoginBean yzLoginBean) {
    }

    @Override
    public void init(Context context) {

    }

}
