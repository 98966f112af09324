/*
 * ARouter provider with two red-packet calls; showing needs a FragmentActivity, and receiving
 * takes no arguments.
 */
package com.ralrotix.base.provider;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 功能描述：红包服务
 */
public interface IRedPacketService extends IProvider {

    void showRedPacket(FragmentActivity activity);

    void receiveRedPacket();
}
