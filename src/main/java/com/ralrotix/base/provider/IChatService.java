/*
 * ARouter provider with one call that opens chat from a given Activity.
 */
package com.ralrotix.base.provider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 功能描述：聊天服务
 */
public interface IChatService extends IProvider {

    void openChat(Activity activity);
}
