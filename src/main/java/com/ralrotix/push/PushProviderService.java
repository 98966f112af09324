/*
 * Implements IPushService for the ARouter path below. Channel calls go straight to JPushHelper or
 * JPushInterface. Backend calls wrap a PushActions.TaskType and a JSON or null payload in a Task
 * and pass it to a TasksRepository in remote mode. Message lookups go through PushManager. init
 * need not run first, because context() and runTask fall back to the ContextUtil context.
 */
package com.ralrotix.push;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;

import common.util.log.Logger;

import cn.jpush.android.api.JPushInterface;

import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.provider.IPushService;
import com.ralrotix.base.stat.Analytics;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.push.bean.MessageInfo;
import com.ralrotix.push.data.PushDataParser;
import com.ralrotix.push.data.PushRemoteDataSource;

/**
 * The push service: the JPush channel through JPushHelper, and the device/account binding on the
 * backend through PushRemoteDataSource.
 */
@Route(path = "/push/provider/PushProviderService")
public class PushProviderService implements IPushService {
    private static final String TAG = "PushProviderService";
    private Context mContext;
    private TasksRepository mRepository;
    /**
     * Sequence number passed to JPush setAlias, raised on each call so every alias request has its
     * own number. It starts from 0, is kept per service instance and is not saved.
     */
    private int mAliasSequence;

    @Override
    public void init(Context context) {
        // Keeps the application context so that the service does not hold on to an activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Rebuilt on every init call, which replaces any earlier repository.
        mRepository = new TasksRepository(mContext, new PushRemoteDataSource(), null);
    }

    private Context context() {
        // Before init has run, this falls back to the context from ContextUtil.
        return mContext != null ? mContext : ContextUtil.get().getContext();
    }

    private void runTask(String type, Object object, LoadDataCallback callback) {
        // Lazy init lets bindAccount or onLogout work even when init was never called.
        if (mRepository == null) {
            init(context());
        }
        Task task = new Task();
        task.setLoadingType(type);
        task.setObject(object);
        // With no callback from the caller, results go to LOG_CALLBACK and are only logged.
        mRepository.loadingData(task, callback != null ? callback : LOG_CALLBACK, TasksRepository.MODE_REMOTE);
    }

    /**
     * Shared stateless default: success data is logged at debug level and failures at error level.
     */
    private static final LoadDataCallback LOG_CALLBACK = new LoadDataCallback() {
        @Override
        public void onLoadingSuccess(Object data) {
            Logger.d(TAG, data);
        }

        @Override
        public void onLoadingFailed(String errorMsg) {
            Logger.e(TAG, errorMsg);
        }
    };

    @Override
    public void initPush(Context context) {
        // Casts the application context to Application. PushHelper then applies the policy check
        // and the once-per-process rule.
        PushHelper.init((Application) context.getApplicationContext());
    }

    /**
     * Starts the channel if needed and sends the device's registration id to the backend
     * (shop_core/base/pushDevice). Without an id (policy not agreed yet) nothing is sent.
     */
    @Override
    public void registerPush() {
        initPush(context());
        // Read right after initPush. An empty result stops here, and a later registerPush call can
        // still send the id.
        String registrationId = getRegistrationId();
        if (TextUtils.isEmpty(registrationId)) {
            Logger.e(TAG, "no registration id, push device not sent");
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("client_id", registrationId);
        object.addProperty("channel", JPushHelper.CHANNEL_NAME);
        runTask(PushActions.TaskType.UPDATE_CLIENT_ID, object, null);
    }

    @Override
    public String getRegistrationId() {
        return JPushHelper.getRegistrationId();
    }

    /** Binds the logged-in account to this device's registration id (sent in the phead). */
    @Override
    public void bindAccount() {
        runTask(PushActions.TaskType.BIND_JG_ID, null, null);
    }

    /** Runs before the account data is cleared, so the unbind still carries the user's token. */
    @Override
    public void onLogout() {
        runTask(PushActions.TaskType.UNBIND_JG, null, null);
    }

    @Override
    public void unregisterPush() {
        // The unbind task is queued before the channel stops, so the backend is told even though
        // push ends right after.
        onLogout();
        JPushHelper.stopPush();
    }

    @Override
    public void pausePush() {
        JPushHelper.stopPush();
    }

    @Override
    public void resumePush() {
        JPushHelper.resumePush();
    }

    @Override
    public boolean isPushEnabled() {
        // Follows pausePush and resumePush, as JPushHelper reports them.
        return !JPushHelper.isPushStopped();
    }

    /** Answers whether push is on (Boolean); pushType names the channel, only JPush exists. */
    @Override
    public void loadPushSettings(int pushType, LoadDataCallback dataCallback) {
        if (dataCallback != null) {
            // Answers at once on the calling thread with a Boolean, whatever pushType is; a null
            // callback makes this do nothing.
            dataCallback.onLoadingSuccess(isPushEnabled());
        }
    }

    @Override
    public void clearBadge() {
        // A badge number of 0 clears the badge count through JPush.
        JPushInterface.setBadgeNumber(context(), 0);
    }

    @Override
    public void bindAlias(String aliasName) {
        // An empty alias is ignored and leaves the sequence unchanged.
        if (TextUtils.isEmpty(aliasName)) {
            return;
        }
        // Pre-increment: the first call sends 1, the next 2.
        JPushInterface.setAlias(context(), ++mAliasSequence, aliasName);
    }

    /** The alias of a user is the user id itself; no user gives "". */
    @Override
    public String getPushAlias(String userId) {
        // Never returns null: null becomes an empty string, and any other id is used as it is.
        return userId == null ? "" : userId;
    }

    /** This app sets no push tags, so there is nothing to sync. */
    @Override
    public void syncPushTags() {
    }

    @Override
    public void requestPermission() {
        JPushInterface.requestPermission(context());
    }

    @Override
    public void reportPushEvent(String pushId, String pushToken, String eventType, String eventData, long timestamp, String extraData) {
        // Argument order as Analytics.onClick takes it: event type first, then push id, the
        // timestamp as a string, event data, the channel name, the token and the extra data.
        Analytics.onClick(eventType, pushId, String.valueOf(timestamp), eventData, JPushHelper.CHANNEL_NAME, pushToken, extraData);
    }

    /** The content of the saved message with this id (msg_id), or "" when none is saved. */
    @Override
    public String getNotifyItemTip(String itemId) {
        // itemId is looked up as a server id; a null or empty id returns "" because getMessage
        // gives null.
        MessageInfo info = PushManager.getInstance(context()).getMessage(itemId);
        return info == null || info.getContent() == null ? "" : info.getContent();
    }

    /** Saves a message the web page hands over, in the push extras' JSON shape. */
    @Override
    public void saveNotifyMessageInfo(String info) {
        // Any input that is not empty reaches saveMessage, since the parser never returns null;
        // duplicates by msg_id are dropped there.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        PushManager.getInstance(context()).saveMessage(PushDataParser.parseMessageInfoFromJSONObject(info));
    }
}
