/*
 * Sets up the JVerification SDK and warms up its pre-login step. initJVerification turns on SDK
 * debug logging in debug builds, disables the SDK's wifi switch control on one manufacturer's
 * devices, and then initializes the SDK. preLoginVerify should follow init; it asks for pre-login
 * with a 3000 ms timeout and only logs the result code and message.
 */
package com.ralrotix.account.verify;

import android.app.Application;
import android.os.Build;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.TestUtil;

import java.lang.reflect.Method;

import common.util.log.Logger;

public class JVerifyInitializer {

    public static void initJVerification(Application application){

        if (TestUtil.isDebugMode()) {
            JVerificationInterface.setDebugMode(true);
        }

        // The setting is reached through a reflective lookup of a declared method. Any failure is
        // printed and initialization still continues.
        if (Build.MANUFACTURER.toLowerCase().contains("oppo")) {
            try {
                Method method = JVerificationInterface.class.getDeclaredMethod("setControlWifiSwitch", boolean.class);
                method.setAccessible(true);
                method.invoke(JVerificationInterface.class, false);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        JVerificationInterface.init(application);
    }

    public static void preLoginVerify() {
        JVerificationInterface.preLogin(ContextUtil.get().getContext(), 3000, new PreLoginListener() {

            @Override
            public void onResult(int code, String content) {
                Logger.debug("JVerificationInterface", "[" + code + "]message=" + content);
            }
        });
    }
}
