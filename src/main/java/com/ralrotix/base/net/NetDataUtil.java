/*
 * Builds the "phead" object of device, app and account fields that CustomBody adds to every
 * request. Before the user agrees to the privacy policy it returns only the store channel and -1
 * for the other two channels. After consent it resolves the account and push services through
 * ARouter and fills the object from Machine, preferences, ConfigManger, those services and the
 * stored OAID data. Many fields are sent as fixed "" or -1 values.
 */
package com.ralrotix.base.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import common.util.log.Logger;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.ralrotix.base.consts.ConfigManger;
import com.ralrotix.base.helper.AppLoginHelper;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.provider.IPushService;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.Machine;
import com.ralrotix.base.utils.PreferencesManager;

import org.json.JSONObject;

public class NetDataUtil {

    /**
     * 获得手机参数供网络请求使用
     *
     * @return 包含手机参数的json串
     */
    public static JsonObject getPheadGson(Context context) {
        // Consent gate: until the policy is agreed, none of the device identifiers below are read.
        boolean policy = AppUtils.getIsAgreenPolicy();
        if(!policy){
            Logger.logTagged("NetDataUtil","not agree privacy policy, return json of phead with channel:"+AppLoginHelper.getChannel(context));
            JsonObject object = new JsonObject();
            //应用商店渠道
            object.addProperty("channel", AppLoginHelper.getChannel(context));
            // 包渠道（包物料渠道）
            object.addProperty("original_channel", -1);
            // 活动渠道
            object.addProperty("activity_channel", -1);
            return object;
        }
        // The service is dereferenced without a check, so this route must resolve to an
        // IAccountService.
        IAccountService accountService = (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        String phoneNumber = "";
        // getUserInfo is called twice. phoneNumber stays "" when no user is present.
        if (accountService.getUserInfo() != null) {
            phoneNumber = accountService.getUserInfo().getPhone_number();
        }
        // Resolved before the context check, so it is looked up even when the object comes back
        // empty.
        IPushService pushService = (IPushService) ARouter.getInstance().build("/push/provider/PushProviderService").navigation();


        JsonObject object = new JsonObject();
        // A null context after consent yields an empty object rather than a partial one.
        if (context != null) {

            // A fixed header version number, not one read from the device.
            object.addProperty("pversion", 30);
            object.addProperty("cversionname", Machine.buildVersion(context));
            object.addProperty("phoneid", Machine.getAndroidId(context));
            object.addProperty("imei", Machine.getIMEI(context));
            object.addProperty("idfa", "");
            object.addProperty("cversion", Machine.buildVersionCode(context));
            //应用商店渠道
            object.addProperty("channel", AppLoginHelper.getChannel(context));
            // 包渠道（包物料渠道）
            object.addProperty("original_channel", -1);
            // 活动渠道
            object.addProperty("activity_channel", -1);
            object.addProperty("lang", Machine.language(context));
            object.addProperty("local", "");
            object.addProperty("sdk", Build.VERSION.SDK_INT);
            object.addProperty("imsi", Machine.getCnUser(context));
            object.addProperty("sys", Build.VERSION.RELEASE + "-" + Build.VERSION.SDK_INT);
            object.addProperty("dpi", Machine.getDisplay(context));
            object.addProperty("phone", Build.MODEL);
            // The access token comes from the account-private preferences and is "" when none is
            // stored.
            String token = PreferencesManager.getAccountPrivatePreference(context).getString("access_token", "");
            object.addProperty("accessToken", token);
            object.addProperty("resolution", "");
            object.addProperty("net", Machine.buildNetworkState(context));
            object.addProperty("cip", "");
            object.addProperty("lng", "");
            object.addProperty("lat", "");
            object.addProperty("cityid", "");
            object.addProperty("gcityid", "");
            object.addProperty("platform", "android");
            // Repeats the earlier cversionname; addProperty replaces the value, so the key appears
            // once.
            object.addProperty("cversionname", Machine.buildVersion(context));
            object.addProperty("advid", "");
            object.addProperty("time_zone", "");
            object.addProperty("timezoneid", "");
            object.addProperty("userCreateTime", "");
            object.addProperty("phone_number", phoneNumber);
            object.addProperty("referrer", "");
            object.addProperty("androidId", Machine.getAndroidId(context));
            object.addProperty("carrier", "");
            object.addProperty("mac", Machine.getMacAddress(context));
            // Stored gender, with -1 when none is saved.
            object.addProperty("gender", PreferencesManager.getAccountPrivatePreference(context).getInt("gender_system", -1));
            object.addProperty("available_capacity", -1);
            object.addProperty("capacity", -1);
            object.addProperty("memory", -1);
            object.addProperty("serial_id", -1);
            object.addProperty("brand", "");
            object.addProperty("channel_name", "");
            object.addProperty("ph", "");
            object.addProperty("pw", "");
            object.addProperty("densty", "");
            object.addProperty("vendor", "");
            object.addProperty("ua", Machine.getSystemUa());
            object.addProperty("shumeiid", "");
            object.addProperty("prdid", ConfigManger.getConfig().getAppId());
            object.addProperty("isInstallTaobao", 1);
            object.addProperty("isInstallAlipay", AppUtils.hasInstallAliPay(context));
            // Membership is sent as the integer 1 or 0, not as a boolean.
            object.addProperty("isMember", accountService.isMember() ? 1 : 0);
            object.addProperty("wechatUnionid", accountService.getWechatUnionId());


            // Depends on the push service resolved above being non-null.
            object.addProperty("registrationId", pushService.getRegistrationId());
            object.addProperty("ip", Machine.getIPAddress(context));
            object.addProperty("appType", ConfigManger.getConfig().getAppType());

            // The stored value is parsed as a JSON string. optString gives "" for any missing key.
            // If parsing fails, only the stack trace is printed and none of the three ids is
            // added, because the constructor throws before any addProperty call.
            String phone = AppUtils.getOaIdPhone();
            if (!TextUtils.isEmpty(phone)) {
                try {
                    JSONObject json = new JSONObject(phone);
                    object.addProperty("oaid", json.optString("oaid"));
                    object.addProperty("vaid", json.optString("vaid"));
                    object.addProperty("aaid", json.optString("aaid"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return object;
    }
}
