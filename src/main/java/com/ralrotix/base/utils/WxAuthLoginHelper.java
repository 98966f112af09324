/*
 * Reads the WeChat app id from the manifest meta-data and creates the SDK API object. It then
 * registers the app and sends an auth request with the userinfo scope; the result never comes back
 * through this class.
 */
package com.ralrotix.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Asks WeChat for an authorization (login) code. The WeChat app id is the manifest meta-data
 * "WX_APP_ID"; the answer arrives at the app's WXEntryActivity.
 */
public class WxAuthLoginHelper {

    public void gotoWeiXin() {
        Context context = ContextUtil.get().getContext();
        String appId = appId(context);
        // With no id there is no API object, which is handled the same way as WeChat not being
        // installed: a system toast, then return.
        IWXAPI api = TextUtils.isEmpty(appId) ? null : WXAPIFactory.createWXAPI(context, appId, true);
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.showSysToast("请先安装微信");
            return;
        }
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The send time in the state gives each request its own value.
        req.state = "wx_auth_" + System.currentTimeMillis();
        api.sendReq(req);
    }

    private static String appId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("WX_APP_ID");
        } catch (Exception e) {
            return null;
        }
    }
}
