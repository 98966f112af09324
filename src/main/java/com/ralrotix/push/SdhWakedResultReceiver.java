package com.ralrotix.push;

import b.a.a.a_2;

import cn.jpush.android.service.WakedResultReceiver;

/**
 * Receives the SDK's wake-up callbacks and only logs the wake type.
 */
public class SdhWakedResultReceiver extends WakedResultReceiver {
    @Override
    public void onWake(int i) {
        super.onWake(i);
        a_2.f("SdhWakedResultReceiver","接收的类型"+i);
    }
}
