// Stand-in for JVerification (cn.jiguang.sdk:jverification): not served, so this plain stand-in
// carries only the members the app calls. It is a sign-in service and is not rebuilt.
// It hands the app a login token for the number set in the system property "jverify.phone"
// (default 13800000000): token "jv-" + number, result code 6000; the backend stand-in takes that
// token at shop_core/user/login type 3. An empty number means one-click login is unavailable.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class JVerificationInterface {
    private static final int CODE_LOGIN_SUCCESS = 6000;
    private static final int CODE_LOGIN_FAILED = 6001;
    private static final int CODE_PRELOGIN_SUCCESS = 7000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static String phone() {
        return System.getProperty("jverify.phone", "13800000000");
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /**
     * Ignores the context and the network: the SDK instead checks whether the device's current
     * network allows one-click verification.
     */
    public static boolean checkVerifyEnable(Context context) {
        return !TextUtils.isEmpty(phone());
    }

    /**
     * Ignored here, while the SDK applies the config to its auth page.
     */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /**
     * The timeout is ignored and no network request is made, unlike the SDK; the result is only
     * posted to the main thread.
     */
    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        final boolean enable = checkVerifyEnable(context);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(enable ? CODE_PRELOGIN_SUCCESS : 7001, enable ? "prelogin success" : "no number");
            }
        });
    }

    /** Opens the (not drawn) auth page and answers with the login token for the set number. */
    public static void loginAuth(Context context, final LoginSettings settings, final VerifyListener listener) {
        final String number = phone();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (settings != null && settings.authPageEventListener != null) {
                    settings.authPageEventListener.onEvent(2, "auth page opened");
                }
                if (TextUtils.isEmpty(number)) {
                    listener.onResult(CODE_LOGIN_FAILED, "no number", "");
                    return;
                }
                listener.onResult(CODE_LOGIN_SUCCESS, "jv-" + number, "CM");
            }
        });
    }

    /**
     * Does nothing, since no auth page is ever shown, while the SDK closes its open auth page.
     */
    public static void dismissLoginAuthActivity() {
    }
}
