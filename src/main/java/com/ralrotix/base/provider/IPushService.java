/*
 * Declares the push module's ARouter provider: setup and registration, pausing and resuming, alias
 * and tag binding, badge clearing, permission requests and event reporting. reportPushEvent takes
 * five Strings around one long, so swapping any two of its String arguments compiles without
 * error.
 */
package com.ralrotix.base.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrotix.base.data.LoadDataCallback;

/**
 * 功能描述：消息推送服务
 */
public interface IPushService extends IProvider {

    void clearBadge();

    void loadPushSettings(int pushType, LoadDataCallback dataCallback);

    void pausePush();

    String getRegistrationId();

    void registerPush();

    void bindAlias(String aliasName);

    void reportPushEvent(String pushId, String pushToken, String eventType, String eventData, long timestamp, String extraData);

    void unregisterPush();

    void requestPermission();

    void initPush(Context context);

    void syncPushTags();

    boolean isPushEnabled();

    void resumePush();

    String getPushAlias(String userId);

    void bindAccount();

    void onLogout();

    String getNotifyItemTip(String itemId);

    void saveNotifyMessageInfo(String info);
}
