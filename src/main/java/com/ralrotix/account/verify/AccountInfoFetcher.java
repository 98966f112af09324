/*
 * Runs a one-tap phone-number login through the JVerification SDK. startPhoneLogin checks policy
 * consent and SDK availability, installs the auth-page layout built by buildUiConfig, and opens
 * the page with loginAuth. On a 6000 result it sends the returned content to LoginRemoteDataSource
 * as a phone_number_login task. A successful backend reply is saved through the account service,
 * and then, on the UI thread, the page is dismissed and any forward action is run. The loggedOut
 * field carries the backend's logged-out outcome into the SDK failure path, where it helps decide
 * whether the page is closed.
 */
package com.ralrotix.account.verify;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.ralrotix.account.AccountManager;
import com.ralrotix.account.R;
import com.ralrotix.account.data.LoginRemoteDataSource;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.stat.Analytics;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.statistics.EventTracker;
import com.ralrotix.statistics.StatisticsKeys;

import common.util.log.Logger;

/**
 * Its only instance state is loggedOut, which the backend callback writes and the SDK failure
 * branch reads, so both must run on the same instance.
 */
public class AccountInfoFetcher {
    /**
     * Set to true when the login reply's logged-out value is 1 and the logout dialog was
     * requested, and false after any other reply; it keeps its last value across later
     * startPhoneLogin calls on this instance.
     */
    public boolean loggedOut = false;

    // 构建极光登录授权集成页面
    private JVerifyUIConfig buildUiConfig() {
        // Builds the auth-page configuration from the application context. The builder's own sizes
        // and offsets are passed as raw numbers, while the custom views below are sized in pixels
        // through ViewUtil.dip2px.
        Context context = ContextUtil.get().getContext();
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setNavHidden(true);
        // The screen width, passed through ViewUtil.px2dp, becomes the dialog width on the next
        // call but one.
        int widthDp = ViewUtil.px2dp(context.getResources().getDisplayMetrics().widthPixels); //屏幕宽度
        builder.setStatusBarTransparent(true);
        builder.setSloganHidden(true);
        // The height argument evaluates to 410, and the next two arguments are 0.
        builder.setDialogTheme(widthDp, 492 - 82, 0, 0, true);
        builder.setCheckedImgPath(null);
        builder.setNumberColor(0xFF333333);
        builder.setNumberSize(16);
        builder.setNumFieldOffsetY(179);
        // The login button background is given by name as a string rather than by an R.drawable
        // id.
        builder.setLogBtnImgPath("get_yzm_btn_bg");
        builder.setLogBtnTextColor(0xFF324561);
        builder.setLogBtnText("一键登录");
        builder.setLogBtnTextSize(17);
        builder.setLogBtnTextBold(true);
        builder.setLogBtnOffsetY(227);
        builder.setLogBtnWidth(320);
        builder.setLogBtnHeight(54);
        builder.setNeedStartAnim(false);
        builder.setNeedCloseAnim(false);

        //隐私协议声名信息 str
        builder.setPrivacyCheckboxHidden(true);
        builder.setAppPrivacyColor(0xff999999, 0xff324561);
        builder.setAppPrivacyOne("次元玩家用户协议", "https://prod.app-host.example/frontend_service/common?appid=3&funid=5&isapp=1");
        builder.setAppPrivacyTwo("次元玩家隐私协议", "https://prod.app-host.example/frontend_service/common?appid=3&funid=5&protocol_type=1&isapp=1");
        // These four text pieces are placed around the two agreement names set above to form the
        // consent sentence.
        builder.setPrivacyText("登录或注册既代表你同意《", "》和《", "》、《", "》");
        builder.setUncheckedImgPath("jg_unchecked");
        builder.setCheckedImgPath("agree_checked");
        builder.setPrivacyState(true);
        builder.setPrivacyCheckboxHidden(true);
        builder.setPrivacyTextCenterGravity(true);
        builder.setPrivacyTopOffsetY(341);
        builder.setPrivacyTextSize(12);
        builder.setPrivacyTextWidth(260);
        //隐私协议声名信息 end

        //隐私协议页面ui str
        builder.setPrivacyNavTitleTextColor(0xFF000000);
        builder.setPrivacyNavColor(0xFFFFFFFF);
        builder.setPrivacyStatusBarColorWithNav(true);
        ImageView ivBackBtn = new ImageView(context);
        ivBackBtn.setBackgroundResource(R.drawable.ic_back_black);
        // The privacy page gets its own back button with the black back icon, which sits on the
        // white nav bar set just above.
        builder.setPrivacyNavReturnBtn(ivBackBtn);
        //隐私协议页面ui end

        //自定义view str
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Margins are converted from dp to pixels: the code-login link sits 294 dp from the top
        // and is centred horizontally.
        layoutParams.setMargins(0, ViewUtil.dip2px(294), 0, 0);
        // -1 is RelativeLayout.TRUE, which switches each rule on.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        TextView codeLoginText = new TextView(context);
        codeLoginText.setText("验证码登录");
        codeLoginText.setTextSize(14);
        codeLoginText.setTextColor(0xFF324561);
        codeLoginText.setLayoutParams(layoutParams);
        builder.addCustomView(codeLoginText, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                // A tap calls ARouterUtils.launchBlackLogin and logs the tap to Analytics and
                // EventTracker; nothing here dismisses the auth page.
                ARouterUtils.launchBlackLogin(null, true, context);
                Analytics.onClick("login_phone_nember", "to_change", "", "", "");
                EventTracker.trackClick(StatisticsKeys.ProductIds.typeGroupC[2], "login_phone_nember", "to_change_number");
            }
        });
        // The carrier line is added only when getCarrierName returns a non-empty name. That
        // requires the phone-state permission and a recognised SIM operator code.
        String carrier = getCarrierName();  //获取运营商信息
        if (!TextUtils.isEmpty(carrier)) {
            RelativeLayout.LayoutParams layoutParamsTip = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsTip.setMargins(0, 0, 0, ViewUtil.dip2px(30));
            layoutParamsTip.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            layoutParamsTip.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            TextView tvPrivacy = new TextView(context);
            tvPrivacy.append(carrier);
            tvPrivacy.append("为您提供本机号码认证服务");
            tvPrivacy.setTextSize(11);
            tvPrivacy.setTextColor(0xFF999999);
            tvPrivacy.setLayoutParams(layoutParamsTip);
            // The empty callback keeps the carrier label inert when tapped.
            builder.addCustomView(tvPrivacy, false, new JVerifyUIClickCallback() {
                @Override
                public void onClicked(Context context, View view) {
                }
            });
        }

        // The banner is 320 by 100 dp, placed 55 dp from the top and centre-cropped to fill.
        RelativeLayout.LayoutParams layoutParamsIcon = new RelativeLayout.LayoutParams(ViewUtil.dip2px(320), ViewUtil.dip2px(100));
        layoutParamsIcon.setMargins(0, ViewUtil.dip2px(55), 0, 0);
        layoutParamsIcon.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        layoutParamsIcon.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        ImageView ivIcon = new ImageView(context);
        ivIcon.setLayoutParams(layoutParamsIcon);
        ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.jg_login_banner));
        builder.addCustomView(ivIcon, false, null);

        // The close icon is 20 dp square, inset 19 dp from the top and right edges.
        layoutParamsIcon = new RelativeLayout.LayoutParams(ViewUtil.dip2px(20), ViewUtil.dip2px(20));
        layoutParamsIcon.setMargins(0, ViewUtil.dip2px(19), ViewUtil.dip2px(19), 0);
        layoutParamsIcon.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);

        layoutParamsIcon.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);

        ivIcon = new ImageView(context);
        ivIcon.setLayoutParams(layoutParamsIcon);
        ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_close_grey));
        builder.addCustomView(ivIcon, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                // The close icon has to dismiss the page itself, because startPhoneLogin turns
                // auto-finish off.
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
        //自定义view end
        return builder.build();
    }

    /**
     * 获取运营商信息
     */
    public String getCarrierName() {
        String carrier = "";
        Context context = ContextUtil.get().getContext();
        try {
            // 获取申请READ_PHONE_STATE权限是否被允许
            boolean isGranted = context.getPackageManager().checkPermission(
                    "android.permission.READ_PHONE_STATE",
                    context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
            if (isGranted) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String simOperator = telephonyManager.getSimOperator();
                // The SIM operator code is matched against three fixed groups, one per carrier
                // name. Any other value, including an empty one, leaves carrier empty.
                if ("46001".equals(simOperator) || "46006".equals(simOperator) || "46009".equals(simOperator)) {
                    carrier = "中国联通";
                } else if ("46000".equals(simOperator) || "46002".equals(simOperator) || "46004".equals(simOperator) || "46007".equals(simOperator)) {
                    carrier = "中国移动";
                } else if ("46003".equals(simOperator) || "46005".equals(simOperator) || "46011".equals(simOperator)) {
                    carrier = "中国电信";
                }
                return carrier;
            }
        } catch (Exception e) {
            // Any exception, such as a null telephony service, is printed and yields an empty
            // name.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Opens the one-tap auth page. Without policy consent it returns without calling loadCallback,
     * which may be null. Otherwise loadCallback gets onLoadingSuccess(null) when the page reports
     * cmd 2, and onLoadingFailed("") when the SDK is unavailable or when a non-6000 result closes
     * the page. A backend failure only shows a toast.
     */
    public void startPhoneLogin(LoadDataCallback loadCallback) {
        if (!AppUtils.getIsAgreenPolicy()) {
            return;
        }
        Context context = ContextUtil.get().getContext();
        // If the SDK reports that one-tap verification cannot run here, the caller gets an empty
        // failure message and no page is opened.
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(context);
        if (!verifyEnable) {
            if (loadCallback != null) {
                loadCallback.onLoadingFailed("");
            }
            return;
        }
        // The UI config must be set before loginAuth so the page opens with this layout. It is
        // rebuilt on every call, so the carrier label follows the current SIM.
        JVerificationInterface.setCustomUIWithConfig(buildUiConfig());
        LoginSettings settings = new LoginSettings();
        // Auto-finish is off, so the page stays open after a result; the code dismisses it itself
        // on backend success and in the failure branch.
        settings.setAutoFinish(false);//设置登录完成后是否自动关闭授权页
        settings.setTimeout(15 * 1000);// 设置超时时间，单位毫秒

        // Page events arrive as numeric cmd values. Values 1, 6 and 8 only log Analytics clicks, 2
        // also notifies loadCallback, and 3 to 5 log which agreement was opened.
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                if (cmd == 1) {
                    Analytics.onClick("login_phone_nember", "to_return", "", "", "");
                }
                if (cmd == 2) {
                    //授权页被打开
                    if (loadCallback != null) {
                        // Success here means the page opened, not that login finished, which is
                        // why data is null.
                        loadCallback.onLoadingSuccess(null);
                    }
                    Analytics.onView("login_phone_nember", null, "", "", "");
                    Logger.error("极光登录的页面打开回调" + cmd + msg);
                    EventTracker.trackView(StatisticsKeys.ProductIds.typeGroupC[0], "login_phone_nember", null);
                }
                if (cmd == 6) {
                    Analytics.onClick("login_phone_nember", "to_check", "", "", "");
                }
                if (cmd == 8) {
                    Analytics.onClick("login_phone_nember", "to_next", "", "", "");
                }
                if (cmd == 3 || cmd == 4 || cmd == 5) {
                    //协议点击
                    String netUrl = "";
                    // cmd 3 maps to the carrier agreement label, 4 to the user agreement and 5 to
                    // the privacy policy. The label is sent as the detail of the click event.
                    if (cmd == 3) {
                        netUrl = "联通协议";
                    } else if (cmd == 4) {
                        netUrl = "用户协议";
                    } else {
                        netUrl = "隐私政策";
                    }
                    EventTracker.trackClickDetail(StatisticsKeys.ProductIds.typeGroupC[3], "login_phone_nember", "to_look", null, null, netUrl);
                }
            }
        });
        JVerificationInterface.loginAuth(context, settings, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                // Only code 6000 reaches the backend: content becomes the task username, with
                // loading type phone_number_login and numType 3. Any other code takes the failure
                // branch.
                if (code == 6000) {
                    EventTracker.trackClick(StatisticsKeys.ProductIds.typeGroupC[1], "login_phone_nember", "to_login");
                    Task task = new Task();
                    task.setLoadingType("phone_number_login");
                    task.setNumType(3);
                    task.setUsername(content);

                    LoginRemoteDataSource loginRemoteDataSource = new LoginRemoteDataSource();
                    loginRemoteDataSource.beginTask(task, new LoadDataCallback() {
                        @Override
                        public void onLoadingSuccess(Object data) {
                            final LoginResult result = (LoginResult) data;
                            // A logged-out value of 1 requests the logout dialog with type 1, sets
                            // loggedOut and returns before any login data is saved. The auth page
                            // is left open.
                            if (FileUtils.showLogoutDialogWithType(result.getLogged_out(), 1)) {
                                loggedOut = true;
                                return;
                            } else {
                                loggedOut = false;
                            }

                            // Login data is stored here, before the toast and the page dismissal
                            // are posted to the UI thread.
                            ARouterUtils.newAccountService().saveLoginInfo(result.getAccess_token(), result.getSecond_auth_url(), result.getUser_info(), true);
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showSysToast("登录成功");
                                    // 关闭极光页面
                                    JVerificationInterface.dismissLoginAuthActivity();
                                    // With a forward action, the action is sent as JSON to the
                                    // main service and keep-old-logic is saved as false; without
                                    // one it is saved as true. The gender dialog notice follows in
                                    // both cases.
                                    Action forward_action = result.getForward_action();
                                    if (forward_action != null) {
                                        // 交给主服务执行跳转动作
                                        ARouterUtils.newIMainService().handleAction(context, GsonUtil.toJson(forward_action));
                                        AppUtils.saveKeepOldLogic(false);
                                    } else {
                                        AppUtils.saveKeepOldLogic(true);
                                    }
                                    AppUtils.notiGenderDialog();
                                }
                            });
                        }

                        @Override
                        public void onLoadingFailed(final String errorMessage) {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A blank server message falls back to a generic failure
                                    // toast. The auth page stays open and loadCallback is not
                                    // called.
                                    ToastUtils.showSingleToast(context, TextUtils.isEmpty(errorMessage) ? "登陆失败！" : errorMessage);
                                }
                            });
                        }
                    });
                } else {
                    //失败
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // 已登录且未被登出时不关闭授权页
                            if (!AccountManager.getInstance().isLoggedIn() || loggedOut) {
                                // loggedOut comes from an earlier backend reply on this instance,
                                // so a logged-out account still closes the page while isLoggedIn
                                // is true. The caller then gets an empty failure message.
                                JVerificationInterface.dismissLoginAuthActivity();
                                if (loadCallback != null) {
                                    loadCallback.onLoadingFailed("");
                                }
                            }
                        }
                    });
                }
            }
        });
    }
}
