/*
 * Wraps the JPush SDK calls the app uses. It runs init once, with debug logging on test servers,
 * and caches the registration ID only after policy consent. Stop, resume and the stopped-state
 * check all use the global context from ContextUtil.
 */
package com.ralrotix.push;

import android.app.Application;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.TestUtil;

public class JPushHelper {

    public static final String CHANNEL_NAME = "jiguang";
    /**
     * Filled lazily by getRegistrationId and kept for the rest of the process once it holds a
     * non-empty value.
     */
    public static  String registrationId;

    public static String getRegistrationId() {
        // Until the user agrees to the policy, this returns null without touching the SDK, so
        // callers must handle null.
        if(!AppUtils.getIsAgreenPolicy()) {
            return null;
        }
        // An empty result from the SDK is not cached, so later calls ask again until an ID is
        // returned.
        if (TextUtils.isEmpty(registrationId))
            registrationId = JPushInterface.getRegistrationID(ContextUtil.get().getContext());
        return registrationId;
    }


    public static void init(Application application) {
        if(TestUtil.isTestAddress())
            JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(application);

    }

    /**true表示推送已停止*/
    public static boolean isPushStopped() {
        return JPushInterface.isPushStopped(ContextUtil.get().getContext());
    }

    /**
     * 用于在调用了 stop push 后 resume push 的功能，如果没有调用 stop push 则此 API 无效
     */
    public static void resumePush() {
        JPushInterface.resumePush(ContextUtil.get().getContext());
    }

    /**
     * 停止推送后JPush 将不再执行接收推送信息和展示推送信息的服务，但JPush服务仍然处于运行状态。<br/>
     * 仅停止推送，并未停止JPush 服务等，因此 SDK 相关的功能均可继续使用。
     */
    public static void stopPush() {
        JPushInterface.stopPush(ContextUtil.get().getContext());
    }

}
