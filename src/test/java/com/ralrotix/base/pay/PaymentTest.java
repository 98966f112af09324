/*
 * Checks the failure code and message that Payment.pay hands to a PayCallback for each PayType.
 * The callback copies its arguments into two fields, which the assertions read. The WeChat result
 * is read as soon as pay returns, while the Alipay result is read only after Await has seen a
 * code.
 */
package com.ralrotix.base.pay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ralrotix.savemoney.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Payment services never pay here: each payment ends on the code's failure path with its message. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private String code;
    private String message;

    /**
     * JUnit makes a new instance for each test, so code and message start as null. The Await on
     * code != null therefore waits for this test's answer only.
     */
    private final PayCallback callback = (resultCode, resultMessage) -> {
        code = resultCode;
        message = resultMessage;
    };

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void wechatWithoutTheWechatAppAnswers4000() {
        // Nothing is awaited before code is read, so this call is expected to answer
        // synchronously.
        Payment.pay(activity, PayType.WXPAY, "{\"appId\":\"wx5\",\"partnerId\":\"p\",\"prepayId\":\"pp\","
                + "\"package\":\"Sign=WXPay\",\"nonceStr\":\"n\",\"timeStamp\":\"1\",\"sign\":\"s\"}", callback);
        assertEquals("4000", code);
        assertEquals("解析错误", message);
    }

    /**
     * Robolectric's clock starts at 100 ms, inside the SDK's 3 s repeat-request guard, so payV2
     * answers at once with its own "5000" result and no network; AlipayPayment hands it on.
     */
    @Test
    public void alipayEndsUnpaidWithTheSdkAnswer() {
        // The order string travels inside JSON under orderStr. Its answer is read only once Await
        // sees a code.
        Payment.pay(activity, PayType.ALIPAY, "{\"orderStr\":\"app_id=2021&biz_content=%7B%7D&sign=x\"}", callback);
        Await.until(() -> code != null);
        assertEquals("5000", code);
        assertEquals("重复请求", message);
    }
}
