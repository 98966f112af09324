/*
 * Starts an Alipay payment from JSON order info: the orderStr field is handed to the SDK's PayTask
 * on a background AsyncTask, and the parsed PayResult is reported to the callback and logged on
 * the UI thread.
 */
package com.ralrotix.base.pay;

import android.app.Activity;
import android.os.AsyncTask;

import com.alipay.sdk.app.PayTask;

import org.json.JSONObject;

import common.util.log.Logger;

public class AlipayPayment implements PayStrategy {
    public static final String LOG_TAG = "AlipaySdh";
    Activity activity;

    public AlipayPayment(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean pay(String orderInfo, final PayCallback callback) {
        JSONObject object = null;
        try {
            object = new JSONObject(orderInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null == object) {
            // Unparseable JSON ends here without starting a payment or calling the callback.
            return false;
        }
        // optString yields an empty string when orderStr is absent.
        final String orderStr = object.optString("orderStr");
        new AsyncTask<String, Void, PayResult>() {
            @Override
            protected void onPreExecute() {
            }

            // 在子线程中执行
            @Override
            protected PayResult doInBackground(String... arg0) {
                // payV2 blocks until the Alipay flow ends, hence the background thread; true asks
                // the SDK to show its loading indicator.
                PayTask payTask = new PayTask(activity);
                // 支付
                return new PayResult(payTask.payV2(orderStr, true));
            }

            // result为doInBackground()返回的结果，在UI线程中执行，可以更新UI
            @Override
            protected void onPostExecute(PayResult payResult) {
                String resultInfo = payResult.resultInfo;

                String resultStatus = "[" + payResult.resultCode + "]" + payResult.resultMessage;

                if (null != callback) {
                    callback.onBackResult(payResult.resultCode, payResult.resultMessage);
                }
                Logger.write(LOG_TAG, resultStatus.concat("：").concat(resultInfo).concat("：").concat(payResult.extraInfo));

            }
        }.execute(orderInfo);

        // false on both paths; the payment outcome arrives only through the callback.
        return false;
    }
}
