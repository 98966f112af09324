/*
 * Routes a JSON route string to a screen. handleScheme re-reads login state and asks the user to
 * log in when must_login is set and they are logged out. Otherwise it lets the mall service's
 * checkRelationRecord claim the route before dispatchLaunch picks a target from the launch field.
 * dispatchLaunch first requires a WeChat union id when must_wechat_auth is set, then matches
 * launch by substring in a fixed order. Parse or call failures end in a toast.
 */
package com.ralrotix.savemoney.router;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.WxAuthLoginHelper;

import org.json.JSONObject;

/**
 * 路由跳转到页面
 */
public class SchemeRouter {
    private Activity activity;
    /**
     * handleScheme overwrites this on every call, so values from the constructors and the login
     * observers only last until the next route.
     */
    private boolean loggedIn;

    public SchemeRouter(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public SchemeRouter(Activity activity) {
        this.activity = activity;
        loggedIn = ARouterUtils.newAccountService().isLoggedIn();
        // Observers are tied to the activity's lifecycle, so they stop when it is destroyed.
        if (activity != null && activity instanceof LifecycleOwner) {
            LiveEventBus.getInstance().getChannel("login_success").observe(((LifecycleOwner) activity), new Observer<Object>() {
                @Override
                public void onChanged(@Nullable Object o) {
                    loggedIn = true;
                }
            });
            LiveEventBus.getInstance().getChannel("logout_success").observe(((LifecycleOwner) activity), new Observer<Object>() {
                @Override
                public void onChanged(@Nullable Object o) {
                    loggedIn = false;
                }
            });
        }
    }

    private void dispatchLaunch(String route, JSONObject routeJson, int offsetY, int height) {
        // optBoolean gives false when the key is missing, so routes need no auth by default.
        boolean wxAuth = routeJson.optBoolean("must_wechat_auth");
        IAccountService accountService = ARouterUtils.newAccountService();
        String wxUnionId = accountService.getWechatUnionId();
        // The route is dropped, not kept for after authorization.
        if (wxAuth && TextUtils.isEmpty(wxUnionId)) { //跳转页面必须要微信授权
            WxAuthLoginHelper loginHelper = new WxAuthLoginHelper();
            loginHelper.gotoWeiXin();
            return;
        }
        String launch = routeJson.optString("launch"); //跳转模块
        // Checks are substring matches in this order, so a launch containing both go_to_tab and a
        // path takes the tab branch.
        if (launch.contains("go_to_tab")) {
            //底部Tab跳转
            String tabName = routeJson.optString("secondLaunch"); //Tab的标识
            // secondLaunch may be absent, and optString then passes an empty tabName.
            ARouter.getInstance().build(Uri.parse("/main/MainActivity"))
                    .withString("tabName", tabName)
                    .navigation();
        } else if (launch.contains("/mall/productDetailPage")
                || launch.contains("/inner/platform/transfer/link")
                || launch.contains("/alibaichuan/productDetail")
                || launch.contains("/alibaichuan/dgLiveDetail")
                || launch.contains("/qmchat/ChatActivity")) {
            //商城跳转不处理，跳转商城模块；
        } else if (launch.contains("/web/CommonWebViewActivity")) {
            //通用网页跳转
            NativeJumpUtil.jumpCommweb(route, offsetY, height);
        } else if (launch.contains("/search/SearchActivity")) {
            //跳转到搜索页面
            ARouterUtils.launchSearch(route);
        } else if (launch.contains("/alibaichuan/shoppingCart")
                || launch.contains("/mall/jd")) {
            //购物车页面不处理
        } else {
            //其余路由通用跳转
            ARouterUtils.launchAction(route, offsetY, height);
        }
    }

    /**
     * Routes with offsetY and height both -1.
     */
    public void route(String route) {
        handleScheme(route, -1, -1);
    }

    /**
     * 处理路由，并支持添加拓展字段
     *
     * @param route   路由
     * @param offsetY 偏移量
     * @param height  高度
     */
    public void handleScheme(String route, int offsetY, int height) {
        try {
            loggedIn = ARouterUtils.newAccountService().isLoggedIn();
            // A route that is not JSON throws here and ends in the toast below.
            JSONObject routeJson = new JSONObject(route);
            if (routeJson.optBoolean("must_login")) {
                if (loggedIn) {
                    IMallService mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
                    // A true result means the mall service took the route, so nothing else opens.
                    if (mallService.checkRelationRecord(activity, route)) {
                        //拦截的路由
                    } else {
                        dispatchLaunch(route, routeJson, offsetY, height);
                    }
                } else {
                    IMallService mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
                    // The callbacks are empty, so the route is not retried after login.
                    mallService.requestLogin(2, activity, new LoginCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure(int i, String s) {

                        }
                    }, true);
                }
            } else {
                // Same interception check as the logged-in case.
                IMallService mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
                if (mallService.checkRelationRecord(activity, route)) {
                    //拦截的路由
                } else {
                    dispatchLaunch(route, routeJson, offsetY, height);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Covers JSON errors and any failure from the services or navigation.
            ARouterUtils.toastNoFun();
        }
    }

}
