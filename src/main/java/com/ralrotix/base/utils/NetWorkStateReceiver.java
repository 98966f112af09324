/*
 * Responds to each broadcast by scheduling Machine.GetNetIp on the global work thread 1.5 seconds
 * later. Broadcasts that arrive within one second of the last accepted one are ignored.
 */
package com.ralrotix.base.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.util.log.Logger;

public class NetWorkStateReceiver extends BroadcastReceiver {
    private long lastClickTime = 0;
    private final static int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔

    @Override
    public void onReceive(Context context, Intent intent) {

        // For example, with broadcasts at 0, 600 and 1200 ms, the one at 600 ms is dropped and the
        // one at 1200 ms is accepted.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        ThreadUtils.runInGlobalWorkThreadDelay(new Runnable() {
            @Override
            public void run() {
                Logger.log("GetNetIp执行");
                Machine.GetNetIp();
                ThreadUtils.removeFromGlobalWorkThread(this);
            }
        }, 1500);
    }


}
