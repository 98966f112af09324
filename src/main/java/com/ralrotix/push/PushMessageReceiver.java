/*
 * Receives JPush callbacks. Custom messages and arriving notifications become MessageInfo records,
 * which PushManager stores. The payload's extras are parsed first, and the SDK's own title,
 * content and message ID fill any gaps. Tapping a notification brings the app to the front, routes
 * any response_params action to the main service and records an analytics click. The other
 * callbacks only log or defer to the superclass.
 */
package com.ralrotix.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import common.util.log.Logger;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ralrotix.base.stat.Analytics;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.push.bean.MessageInfo;
import com.ralrotix.push.data.PushDataParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String LOG_TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Logger.i(LOG_TAG, "[onMessage] " + customMessage);
        MessageInfo messageInfo = null;
        try {
            // The extras string carries the app's own fields. Malformed JSON throws JSONException,
            // which is caught below and leaves messageInfo null, so nothing is saved.
            JSONObject jsonObject = new JSONObject(customMessage.extra);
            messageInfo = PushDataParser.parseMessageInfoFromJSONObject(jsonObject);
            // Values from the extras take priority; the SDK's title and message are used only when
            // the extras leave them empty.
            if (TextUtils.isEmpty(messageInfo.getTitle())) {
                messageInfo.setTitle(customMessage.title);
            }
            if (TextUtils.isEmpty(messageInfo.getContent())) {
                messageInfo.setContent(customMessage.message);
            }
            // When present, the JPush message ID replaces any server ID taken from the extras.
            if (!TextUtils.isEmpty(customMessage.messageId))
                messageInfo.setServerId(customMessage.messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (null != messageInfo)
            PushManager.getInstance(ContextUtil.get().getContext()).saveMessage(messageInfo);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Logger.i(LOG_TAG, "[onNotifyMessageArrived] " + notificationMessage);
        MessageInfo messageInfo = null;
        try {
            // Uses the same merge as onMessage, but this catch takes any exception, so a failure
            // in parsing or in the debug toast is logged instead of ending the method.
            JSONObject jsonObject = new JSONObject(notificationMessage.notificationExtras);
            messageInfo = PushDataParser.parseMessageInfoFromJSONObject(jsonObject);
            if (TextUtils.isEmpty(messageInfo.getTitle())) {
                messageInfo.setTitle(notificationMessage.notificationTitle);
            }
            if (TextUtils.isEmpty(messageInfo.getContent())) {
                messageInfo.setContent(notificationMessage.notificationContent);
            }
            if (!TextUtils.isEmpty(notificationMessage.msgId))
                messageInfo.setServerId(notificationMessage.msgId);
            // In debug mode a system toast confirms that the notification arrived, which helps
            // check delivery on a test device.
            if(TestUtil.isDebugMode()){
                ToastUtils.showSysToast("收到了通知，");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(LOG_TAG,e.toString());
        }
        // If building the JSONObject failed, this second pass hands the raw extras string to the
        // parser's String overload. It applies the same title, content and ID fallbacks, so the
        // notification can still be saved.
        if (messageInfo == null) {
            messageInfo = PushDataParser.parseMessageInfoFromJSONObject(notificationMessage.notificationExtras);
            if (TextUtils.isEmpty(messageInfo.getTitle())) {
                messageInfo.setTitle(notificationMessage.notificationTitle);
            }
            if (TextUtils.isEmpty(messageInfo.getContent())) {
                messageInfo.setContent(notificationMessage.notificationContent);
            }
            if (!TextUtils.isEmpty(notificationMessage.msgId))
                messageInfo.setServerId(notificationMessage.msgId);
        }
        if (null != messageInfo) {
            PushManager.getInstance(ContextUtil.get().getContext()).saveMessage(messageInfo);
            Logger.e(LOG_TAG,"保存进去");
        } else {
            Logger.e(LOG_TAG,"保存失败");
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // 通知被点击
        Logger.i(LOG_TAG, "[onNotifyMessageOpened] " + notificationMessage);
        try {
            // The app's launch intent starts its entry activity before any action is routed.
            Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            context.startActivity(i);
            // Null extras become an empty object, so tapping a plain notification still opens the
            // app and skips routing.
            JSONObject jsonObject = new JSONObject(notificationMessage.notificationExtras == null ? "{}" : notificationMessage.notificationExtras);
            // optString returns an empty string for a missing key. That case only opens the app,
            // and any other value is handed to the main service's handleAction.
            String action = jsonObject.optString("response_params");
            if (!TextUtils.isEmpty(action))
                ARouterUtils.newIMainService().handleAction(context, jsonObject.optString("response_params"));
            if(TestUtil.isDebugMode()){
                ToastUtils.showSysToast("极光通道打开");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs outside the try, so the click is recorded even when the extras fail to parse. The
        // numeric value is fixed at 0.0, and the channel is tagged with JPushHelper.CHANNEL_NAME.
        Analytics.onClickDouble("receive_push",notificationMessage.msgId,0.0,notificationMessage.notificationTitle,JPushHelper.CHANNEL_NAME);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        // 通知被滑动删除
        Logger.i(LOG_TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        // 注册
        Logger.i(LOG_TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        // 自定义属性连接状态
        Logger.i(LOG_TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        // 自定义属性命令
        Logger.i(LOG_TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // Only logs. A null extra ends the method early, and each of the three known extras, or an
        // unknown one, writes its own log line; no action is run.
        Logger.i(LOG_TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The SDK puts the tapped button's extra under this key, and intent.getExtras() is
        // dereferenced without a null check.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            Logger.e(LOG_TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // 开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra.equals("my_extra1")) {
            Logger.i(LOG_TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Logger.i(LOG_TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Logger.i(LOG_TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Logger.i(LOG_TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The tag, alias and mobile-number result callbacks only delegate to the superclass, so
        // their results are not used here.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Logger.i(LOG_TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    private void handleCustomMessage(Context context, CustomMessage customMessage) {
    }
}
