/*
 * Logs the wake type reported by the JPush SDK after the superclass has handled the wake.
 */
package com.ralrotix.push;

import common.util.log.Logger;

import cn.jpush.android.service.WakedResultReceiver;

public class SdhWakedResultReceiver extends WakedResultReceiver {
    @Override
    public void onWake(int i) {
        super.onWake(i);
        Logger.e("SdhWakedResultReceiver","接收的类型"+i);
    }
}
