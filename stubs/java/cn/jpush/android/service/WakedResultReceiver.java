// Stand-in for JCore (cn.jiguang.sdk:jcore): not served, so this plain stand-in carries only the
// members the app calls. The SDK sends it a wake-up broadcast (action
// cn.jpush.android.intent.WakedReceiver, extra "1" = wake type); no device push service wakes the
// app here, so only a broadcast sent by a test or the app reaches it.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakedResultReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.WakedReceiver";
    public static final String EXTRA_WAKE_TYPE = "1";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        int type = intent.getIntExtra(EXTRA_WAKE_TYPE, 0);
        onWake(context, type);
    }

    public void onWake(Context context, int wakeType) {
        onWake(wakeType);
    }

    public void onWake(int wakeType) {
    }
}
