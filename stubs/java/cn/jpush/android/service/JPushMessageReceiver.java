// Stand-in for JPush (cn.jiguang.sdk:jpush): not served, so this plain stand-in carries only the
// members the app calls. As in the SDK, the app subclasses it and declares the subclass in its
// manifest with action cn.jpush.android.intent.RECEIVE_MESSAGE and category = the package name;
// JPushInterface's stand-in delivery methods find it there and call its callbacks. A broadcast of
// that action with the extras KIND and MESSAGE is dispatched the same way.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "cn.jpush.android.KIND";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    public static final int KIND_MESSAGE = 1;
    public static final int KIND_NOTIFICATION_ARRIVED = 2;
    public static final int KIND_NOTIFICATION_OPENED = 3;
    public static final int KIND_NOTIFICATION_DISMISSED = 4;
    public static final int KIND_REGISTER = 5;
    public static final int KIND_CONNECTED = 6;
    public static final int KIND_ALIAS_RESULT = 7;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        Serializable message = intent.getSerializableExtra(EXTRA_MESSAGE);
        dispatch(context, intent.getIntExtra(EXTRA_KIND, 0), message);
    }

    /** Stand-in only: calls the callback that matches kind, as the SDK does for each event. */
    public void dispatch(Context context, int kind, Object message) {
        // Only these seven kinds reach a callback, so the tag, check-tag, mobile-number, command,
        // multi-action and notification-settings callbacks below are never called here, whereas
        // the SDK calls them when those events occur.
        switch (kind) {
            case KIND_MESSAGE:
                onMessage(context, (CustomMessage) message);
                break;
            case KIND_NOTIFICATION_ARRIVED:
                onNotifyMessageArrived(context, (NotificationMessage) message);
                break;
            case KIND_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, (NotificationMessage) message);
                break;
            case KIND_NOTIFICATION_DISMISSED:
                onNotifyMessageDismiss(context, (NotificationMessage) message);
                break;
            case KIND_REGISTER:
                onRegister(context, (String) message);
                break;
            case KIND_CONNECTED:
                onConnected(context, Boolean.TRUE.equals(message));
                break;
            case KIND_ALIAS_RESULT:
                onAliasOperatorResult(context, (JPushMessage) message);
                break;
            default:
                break;
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
