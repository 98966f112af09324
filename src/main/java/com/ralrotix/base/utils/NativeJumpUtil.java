/*
 * Static helpers that open app screens through ARouter. Most web helpers pick the test or
 * production host from TestUtil.isTestAddress() at call time and append a path, often built from
 * ConfigManger's config. They wrap that URL, a title and flags in an Action, serialize it with
 * GsonUtil, and pass it as the "action" string extra to a web route. The account helpers read
 * loginType from AppConfigInfo. When it is 1 they show a DialogFragment on the given
 * FragmentManager; otherwise they start an activity route. jumpHomePage navigates on the UI thread
 * and also posts the raw JSON on the "tabChange" LiveEventBus channel.
 */
package com.ralrotix.base.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.R;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.consts.ConfigManger;

import common.util.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生页面跳转管理类
 */
public class NativeJumpUtil {
    /**
     * Relative paths with no host, in the form jumpWebLink takes as loadUrl; the first two hold
     * the same value.
     */
    public static final String URL_MY_BOX_DETAIL = "box_service/common?appid=3&funid=7&isapp=1";
    public static final String URL_WAIT_TO_GET_UP = "box_service/common?appid=3&funid=7&isapp=1";
    public static final String URL_MAGIC_COIN = "box_service/common?appid=3&funid=20&isapp=1";


    /**
     * 打开隐私政策
     */
    public static void jumpPrivacyPolicy() {
        // The host is chosen on every call, so a change to the test flag takes effect on the next
        // jump. The configured prefix is joined to "/common" with a slash, so it should not end in
        // one. For example, a prefix "abc" gives the chosen host followed by
        // "abc/common?appid=3&funid=21&isapp=1".
        String url = (TestUtil.isTestAddress() ? "https://dev.app-server.example/" : "https://prod.app-server.example/") + ConfigManger.getConfig().getUrlPrePath() + "/common?appid=3&funid=21&isapp=1";
        Action action = new Action();
        // The route is also stored inside the serialized Action, so the opened screen receives its
        // own route together with the launch params.
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        launchParamsBean.setHtmlUrl(url);
        launchParamsBean.setTitle("隐私政策");
        launchParamsBean.setWithHead(true);
        launchParamsBean.setUserPost(false);
        action.setLaunchParams(launchParamsBean);
        // The Action travels as one JSON string under the "action" extra, and the web screen reads
        // it back from that key.
        ARouter.getInstance().build("/web/CommonWebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }

    /**
     * 打开协议
     */
    public static void jumpProtocalPage() {
        // Built exactly like jumpPrivacyPolicy; only the funid value in the query and the title
        // differ.
        String url = (TestUtil.isTestAddress() ? "https://dev.app-server.example/" : "https://prod.app-server.example/") + ConfigManger.getConfig().getUrlPrePath() + "/common?appid=3&funid=22&isapp=1";
        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        launchParamsBean.setHtmlUrl(url);
        launchParamsBean.setTitle("用户协议");
        launchParamsBean.setWithHead(true);
        launchParamsBean.setUserPost(false);
        action.setLaunchParams(launchParamsBean);
        ARouter.getInstance().build("/web/CommonWebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }


    /**
     * 打开隐私政策
     */
    public static void firstJumpPrivacyPolicy() {
        // Produces the same URL and Action as jumpPrivacyPolicy; only the route passed to build
        // below is different.
        String url = (TestUtil.isTestAddress() ? "https://dev.app-server.example/" : "https://prod.app-server.example/") + ConfigManger.getConfig().getUrlPrePath() + "/common?appid=3&funid=21&isapp=1";
        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        launchParamsBean.setHtmlUrl(url);
        launchParamsBean.setTitle("隐私政策");
        launchParamsBean.setWithHead(true);
        launchParamsBean.setUserPost(false);
        action.setLaunchParams(launchParamsBean);
        // Opens the NoX5WebViewActivity route. The launch field inside the JSON still names the
        // common web route, because only the navigation target was changed.
        ARouter.getInstance().build("/web/NoX5WebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }

    /**
     * 打开协议
     */
    public static void firstJumpProtocalPage() {
        // Agreement-page counterpart of firstJumpPrivacyPolicy, sent to the same alternate route.
        String url = (TestUtil.isTestAddress() ? "https://dev.app-server.example/" : "https://prod.app-server.example/") + ConfigManger.getConfig().getUrlPrePath() + "/common?appid=3&funid=22&isapp=1";
        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        launchParamsBean.setHtmlUrl(url);
        launchParamsBean.setTitle("用户协议");
        launchParamsBean.setWithHead(true);
        launchParamsBean.setUserPost(false);
        action.setLaunchParams(launchParamsBean);
        ARouter.getInstance().build("/web/NoX5WebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }

    /**
     * 测试页
     */
    public static void jumpTestWeb(String url) {
        // The url is used as given, with no host prefix, so it must already be a complete address.
        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        launchParamsBean.setHtmlUrl(url);
        launchParamsBean.setTitle("测试");
        launchParamsBean.setWithHead(true);
        launchParamsBean.setUserPost(false);
        action.setLaunchParams(launchParamsBean);
        ARouter.getInstance().build("/web/CommonWebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }

    /**
     * 打开Web页
     */
    public static void jumpWebLink(String loadUrl, String title, boolean hasHead) {
        // loadUrl is appended directly to the host, so it should be relative with no leading
        // slash. For example, URL_MAGIC_COIN becomes the chosen host followed by
        // "box_service/common?appid=3&funid=20&isapp=1".
        String url = (TestUtil.isTestAddress() ? "https://dev.app-server.example/" : "https://prod.app-server.example/") + loadUrl;
        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        launchParamsBean.setHtmlUrl(url);
        launchParamsBean.setTitle(title);
        // The header flag is always true here. hasHead only feeds setShowToolbar, so passing false
        // hides the toolbar while the header flag stays on.
        launchParamsBean.setWithHead(true);
        launchParamsBean.setUserPost(false);
        launchParamsBean.setShowToolbar(hasHead);
        action.setLaunchParams(launchParamsBean);
        ARouter.getInstance().build("/web/CommonWebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }


    /**
     * 购买协议
     */
    public static void jumpPurchaseAgreement() {
        // This fixed second_service path does not use the configured prefix, unlike the privacy
        // and agreement pages.
        String url = (TestUtil.isTestAddress() ? "https://dev.app-server.example/" : "https://prod.app-server.example/") + "second_service/common?appid=3&funid=11&isapp=1";
        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        launchParamsBean.setHtmlUrl(url);
        launchParamsBean.setTitle("购买协议");
        launchParamsBean.setWithHead(true);
        launchParamsBean.setUserPost(false);
        action.setLaunchParams(launchParamsBean);
        ARouter.getInstance().build("/web/CommonWebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }


    /**
     * 打开X5调试页
     */
    public static void jumpX5Settting() {
        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        // Loads a fixed absolute address with no host switching, and turns the header flag off.
        launchParamsBean.setHtmlUrl("http://debugx5.qq.com");
        launchParamsBean.setTitle("用户协议");
        launchParamsBean.setWithHead(false);
        launchParamsBean.setUserPost(false);
        action.setLaunchParams(launchParamsBean);
        ARouter.getInstance().build("/web/CommonWebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }


    /**
     * 优惠券详情
     */
    public static void jumpCouponDetail() {
        // Both the prefix and the funid come from the config. For example, a coupon funid of 9
        // with prefix "abc" yields "abc/common?appid=3&funid=9&isapp=1" after the host.
        String url = (TestUtil.isTestAddress() ? "https://dev.app-server.example/" : "https://prod.app-server.example/") + ConfigManger.getConfig().getUrlPrePath() + "/common?appid=3&funid=" + ConfigManger.getConfig().getCouponFunId() + "&isapp=1";
        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        launchParamsBean.setHtmlUrl(url);
        launchParamsBean.setTitle("我的钱包");
        launchParamsBean.setWithHead(true);
        launchParamsBean.setUserPost(false);
        // The toolbar is hidden here, while jumpMyWalletDetail leaves setShowToolbar at the
        // Action's default.
        launchParamsBean.setShowToolbar(false);
        action.setLaunchParams(launchParamsBean);
        ARouter.getInstance().build("/web/CommonWebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }

    /**
     * 跳转钱包详情
     */
    public static void jumpMyWalletDetail() {
        // Same construction as jumpCouponDetail, except that the funid comes from getWalletFunId
        // and the toolbar flag is not set.
        String url = (TestUtil.isTestAddress() ? "https://dev.app-server.example/" : "https://prod.app-server.example/") + ConfigManger.getConfig().getUrlPrePath() + "/common?appid=3&funid=" + ConfigManger.getConfig().getWalletFunId() + "&isapp=1";
        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        launchParamsBean.setHtmlUrl(url);
        launchParamsBean.setTitle("我的钱包");
        launchParamsBean.setWithHead(true);
        launchParamsBean.setUserPost(false);
        action.setLaunchParams(launchParamsBean);
        ARouter.getInstance().build("/web/CommonWebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }


    /**
     * 魔石明细页
     */
    public static void jumpMagicStoneDetail() {
        // Fixed second_service path with no configured prefix, the same shape as
        // jumpPurchaseAgreement.
        String url = (TestUtil.isTestAddress() ? "https://dev.app-server.example/" : "https://prod.app-server.example/") + "second_service/common?appid=3&funid=16&isapp=1";
        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        launchParamsBean.setHtmlUrl(url);
        launchParamsBean.setTitle("魔石明细");
        launchParamsBean.setWithHead(true);
        launchParamsBean.setUserPost(false);
        action.setLaunchParams(launchParamsBean);
        ARouter.getInstance().build("/web/CommonWebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }

    /**
     * 调转用户优惠券列表
     */
    public static void jumpUserCouponList() {
        // Fixed second_service path; the toolbar is hidden, as in jumpCouponDetail.
        String url = (TestUtil.isTestAddress() ? "https://dev.app-server.example/" : "https://prod.app-server.example/") + "second_service/common?appid=3&funid=14&isapp=1";
        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        launchParamsBean.setHtmlUrl(url);
        launchParamsBean.setTitle("优惠券");
        launchParamsBean.setWithHead(true);
        launchParamsBean.setUserPost(false);
        launchParamsBean.setShowToolbar(false);
        action.setLaunchParams(launchParamsBean);
        ARouter.getInstance().build("/web/CommonWebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }


    /**
     * 隐私设置
     */
    public static void jumpPrivacySetting() {
        // The query ends with prdid set to the configured app id, and unlike the other builders it
        // has no isapp parameter.
        String url = (TestUtil.isTestAddress() ? "https://dev.app-server.example/" : "https://prod.app-server.example/") + "second_service/common?appid=3&funid=32&prdid=" + ConfigManger.getConfig().getAppId();
        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        launchParamsBean.setHtmlUrl(url);
        launchParamsBean.setTitle("隐私设置");
        launchParamsBean.setWithHead(true);
        launchParamsBean.setUserPost(false);
        action.setLaunchParams(launchParamsBean);
        ARouter.getInstance().build("/web/CommonWebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }

    /**
     * 公共网页跳转 默认空动画
     */
    public static void jumpCommweb(String action_json) {
        // Passing -1 for both animations leaves ARouter's transition override unset, so the
        // default activity animation is used.
        jumpCommweb(action_json, -1, -1);
    }


    /**
     * 公共网页跳转
     */
    public static void jumpCommweb(String action_json, int enterAnim, int exitAnim) {
        // If GsonUtil returns null, the jump is dropped without a log entry. Otherwise every field
        // from the caller's JSON is kept except the launch route.
        Action action = GsonUtil.fromJson(action_json, Action.class);
        if (action == null) {
            return;
        }
        // Overwrites any launch value from the incoming JSON, so callers cannot redirect this to
        // another route.
        action.setLaunch("/web/CommonWebViewActivity");
        if (TextUtils.isEmpty(action.getLaunch())) {
            Logger.i("web", "公共网页跳转失败！");
            return;
        }
        // The modified Action is serialized again, so the opened screen sees the overwritten
        // launch route, not the caller's original one.
        ARouter.getInstance().build(Uri.parse(action.getLaunch()))
                .withString("action", GsonUtil.toJson(action))
                .withTransition(enterAnim, exitAnim)
                .navigation();
    }


    /**
     * 默认网页跳转
     */
    public static void jumpDefultWeb(String url) {
        // Delegates with an empty title.
        jumpDefultWeb(url, "");
    }

    /**
     * 默认网页跳转
     */
    public static void jumpDefultWeb(String url, String title) {
        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        // The url is used without any host prefix, as in jumpTestWeb.
        launchParamsBean.setHtmlUrl(url);
        launchParamsBean.setTitle(title);
        launchParamsBean.setWithHead(true);
        launchParamsBean.setUserPost(false);
        action.setLaunchParams(launchParamsBean);
        ARouter.getInstance().build("/web/CommonWebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }


    /**
     * 权限规则页
     */
    public static void jumpUserPrivacy(String ruleId) {
        // ruleId must be non-null, because String.concat throws NullPointerException on null. It
        // is appended without URL encoding, so it should contain only characters that are safe in
        // a query.
        String url = (TestUtil.isTestAddress() ? "https://dev.app-server.example/" : "https://prod.app-server.example/") + "frontend_service/common?appid=3&funid=100&isapp=1&ruleId=".concat(ruleId);
        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        launchParamsBean.setHtmlUrl(url);
        launchParamsBean.setTitle("权限规则");
        launchParamsBean.setWithHead(false);
        launchParamsBean.setUserPost(false);
        action.setLaunchParams(launchParamsBean);
        ARouter.getInstance().build("/web/CommonWebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }


    /**
     * 跳转回首页指定Tab
     */
    public static void jumpHomePage(String actionJson) {
        // Invalid JSON falls into the catch block, and neither the navigation nor the event
        // happens. optString returns an empty string when tabName is absent, which also ends the
        // call early.
        try {
            JSONObject json = new JSONObject(actionJson);
            final String tabName = json.optString("tabName");
            if (tabName == null || TextUtils.isEmpty(tabName)) {
                return;
            }
            // The navigation is posted to the UI thread, so callers may come from any thread. The
            // event below is posted immediately and can reach subscribers before MainActivity is
            // opened.
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    ARouter.getInstance().build(Uri.parse("/main/MainActivity")).withString("tabName", tabName).navigation();
                }
            });
            // Subscribers to "tabChange" receive the whole original JSON, not just tabName, so any
            // other fields the caller included are passed through.
            LiveEventBus.get().with("tabChange").postValue(actionJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转淘宝授权页
     */
    public static void jumpAuthTaoBaoPage(FragmentManager fragmentManager, boolean forceLogin) {
        // loginType stays 0 when the config or its constant block is missing, and that selects the
        // activity route below.
        ConfigBean config = AppConfigInfo.getIntance().getConfig();
        int loginType = 0;
        if (config != null && config.getConfig_constant() != null) {
            loginType = config.getConfig_constant().getLoginType();
        }
        // A loginType of 1 shows the auth screen as a dialog tagged "login" on the given manager.
        // Any other value starts an activity, and fragmentManager is then not used.
        if (loginType == 1) {
            //创建登录Fragment
            DialogFragment dialogFragment = (DialogFragment) ARouter.getInstance().build("/account/TaoBaoAuthFragment").withBoolean("forceLogin", forceLogin).navigation();
            dialogFragment.show(fragmentManager, "login");
        } else {
            //淘宝授权
            ARouter.getInstance().build("/account/TaoBaoLoginActivity").withBoolean("forceLogin", forceLogin).navigation();
        }
    }

    /**
     * 跳转绑定手机
     */
    public static void jumpBindPhonePage(Activity activity, FragmentManager fragmentManager) {
        // Delegates with clickType 0.
        jumpBindPhonePage(activity, fragmentManager, 0);
    }

    /**
     * 跳转绑定手机，登录方式为1时以Fragment弹框形式打开
     */
    public static void jumpBindPhonePage(Activity activity, FragmentManager fragmentManager, int clickType) {
        // Same loginType lookup as jumpAuthTaoBaoPage; the value defaults to 0 when the config or
        // its constant block is absent.
        ConfigBean config = AppConfigInfo.getIntance().getConfig();
        int loginType = 0;
        if (config != null && config.getConfig_constant() != null) {
            loginType = config.getConfig_constant().getLoginType();
        }
        // Both branches pass the same extras and transition. Only the route differs, and whether
        // the result is shown as a dialog tagged "bindPhone".
        if (loginType == 1) {
            //创建登录Fragment
            DialogFragment dialogFragment = (DialogFragment) ARouter.getInstance().build("/account/BindingPhoneFragment")
                    .withBoolean("forceLoginPhone", false)
                    .withBoolean("showGender", false)
                    .withString("entryType", "normal_bindphone")
                    .withTransition(R.anim.enter_anim, R.anim.exit_anim)
                    .withInt("clickType", clickType)
                    .navigation(activity);
            // For a fragment route, navigation(activity) returns the fragment instance rather than
            // opening anything, so it has to be shown here explicitly.
            dialogFragment.show(fragmentManager, "bindPhone");
        } else {
            //创建登录LoginActivity
            ARouter.getInstance().build("/account/LoginActivity")
                    .withBoolean("forceLoginPhone", false)
                    .withBoolean("showGender", false)
                    .withString("entryType", "normal_bindphone")
                    .withTransition(R.anim.enter_anim, R.anim.exit_anim)
                    .withInt("clickType", clickType)
                    .navigation(activity);
        }
    }
}
