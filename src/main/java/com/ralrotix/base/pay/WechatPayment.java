/*
 * Builds a WeChat PayReq from JSON order info, registers the app id with a new IWXAPI and sends
 * the request when WeChat is installed; otherwise it reports code 4000 to the callback and returns
 * false.
 */
package com.ralrotix.base.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WechatPayment implements PayStrategy {

    Activity activity;
    IWXAPI wxApi;

    public WechatPayment(final Activity activity) {
        this.activity = activity;

    }

    @Override
    public boolean pay(final String orderInfo, final PayCallback callback) {
        PayReq req = new PayReq();
        try {
            // getString throws on the first missing key and the catch swallows it, so that field
            // and all later ones stay unset.
            JSONObject object = new JSONObject(orderInfo);
            req.appId = object.getString("appId");
            req.partnerId = object.getString("partnerId");
            req.prepayId = object.getString("prepayId");
            req.packageValue = object.getString("package");
            req.nonceStr = object.getString("nonceStr");
            req.timeStamp = object.getString("timeStamp");
            req.sign = object.getString("sign");
            req.transaction = req.nonceStr;
        } catch (Exception e) {
        }
        // Without an app id no API is created, so the check below fails and the callback gets
        // 4000.
        if (!TextUtils.isEmpty(req.appId)) {
            wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(),
                    req.appId, true);
            // 将该app注册到微信
            wxApi.registerApp(req.appId);
        }

        if (wxApi != null && wxApi.isWXAppInstalled()) {
            return wxApi.sendReq(req);
        } else {
            callback.onBackResult("4000", "解析错误");
            return false;
        }

    }
}
