/*
 * Starts X5 WebView kernel setup through QbSdk with no callback.
 */
package com.ralrotix.web;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

public class X5Initializer {

    public static void initX5(Context context){
        //x5内核初始化接口
        QbSdk.initX5Environment(context,null);
    }
}
