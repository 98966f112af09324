/*
 * Static entry point that picks a PayStrategy by channel string and starts the payment with it.
 */
package com.ralrotix.base.pay;

import android.app.Activity;

import common.util.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class Payment {
    public static final String TAG = "PaymentSDK";
    /**
     * Shared static map; only the WeChat branch stores its callback here, under WXPAY, and a later
     * WeChat payment replaces it until clearCallbacks empties the map.
     */
    public static Map<String, PayCallback> callbacks = new HashMap<>();

    public static void clearCallbacks() {
        if (callbacks != null) {
            callbacks.clear();
        }

    }

    /**
     * @param activity 请传递当前的 Activity 而不是 Application
     * @param payType  请调用 PayType 的静态字符
     * @param payInfo  支付参数的 JSON 数据
     * @param callback 支付结果回调
     */
    public static void pay(final Activity activity, String payType, String payInfo, final PayCallback callback) {
        if (PayType.WXPAY.equals(payType)) {
            callbacks.put(PayType.WXPAY, callback);
            PayStrategy payStrategy = new WechatPayment(activity);
            boolean isOpen = payStrategy.pay(payInfo, callback);
            // isOpen is the strategy's return value, false when WeChat is absent or the request
            // was not sent.
            Logger.write(TAG, "微信支付" + isOpen);
        } else if (PayType.ALIPAY.equals(payType)) {
            PayStrategy payStrategy = new AlipayPayment(activity);
            payStrategy.pay(payInfo, callback);
            Logger.write(TAG, "支付宝");
        } else {
            // An unknown type only logs; the callback is never invoked.
            Logger.write(TAG, "未发现支付平台");
        }
    }

}
