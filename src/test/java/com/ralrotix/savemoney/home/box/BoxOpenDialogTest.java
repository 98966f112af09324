/*
 * Builds a BoxOpenDialog on a plain activity for box 101, whose prices are parsed from JSON, set
 * to open one box. The first test logs in and receives coupon c1, waits for the coupon amount to
 * show, ticks the agreement and pays twice. After each attempt it checks for the same toast, and
 * it checks once for the WeChat SDK log line. At the end the pay view must still be enabled, the
 * dialog still open, and no activity started. The second test clicks the terms link and checks the
 * web page that starts.
 */
package com.ralrotix.savemoney.home.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.LoginFirst;
import com.ralrotix.savemoney.home.bean.BoxListBean;
import com.ralrotix.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Buying a box: the payment stand-ins never pay, so the order stays unpaid and no result opens. */
@RunWith(RobolectricTestRunner.class)
public class BoxOpenDialogTest {
    /**
     * A new activity for every test instance, used as the dialog's context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private BoxOpenDialog show() {
        // Gson fills the bean the way a server answer would; only the id, title and price fields
        // are set.
        BoxListBean.ListBean box = new com.google.gson.Gson().fromJson(
                "{\"id\":\"101\",\"shortTitle\":\"潮玩盲盒\",\"price\":\"1990\",\"realPrice\":\"990\",\"fivePrice\":\"9950\",\"fiveRealPrice\":\"4950\"}",
                BoxListBean.ListBean.class);
        BoxOpenDialog dialog = new BoxOpenDialog(activity);
        dialog.setBox(box);
        dialog.setOpenCount(1);
        dialog.show();
        return dialog;
    }

    /** The WeChat SDK is asked (no WeChat app: it refuses to register) and it ends unpaid; the coupon stays for a second try. */
    @Test
    public void anUnpaidOrderStaysUnpaidAndKeepsItsCoupon() {
        LoginFirst.as("13800000804");
        Bundle receive = new Bundle();
        receive.putString("couponIds", "c1");
        BoxResultActivityTest.call("mainhome_fragment_receive_coupon", receive);
        BoxOpenDialog dialog = show();
        TextView coupon = dialog.findViewById(R.id.product_couponvalue);
        // The coupon text shows only once the coupon list has loaded and the received coupon has
        // been applied, so paying waits for it.
        Await.until(() -> "-￥3.00".equals(coupon.getText().toString()));
        ((android.widget.CheckBox) dialog.findViewById(R.id.user_agree_ck)).setChecked(true);
        View pay = dialog.findViewById(R.id.pay_text);
        pay.performClick();
        Await.until(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.equals("register app failed for wechat app signature check failed")));
        // Clearing the toast record makes the next wait depend on a new toast, not the one from
        // the first attempt.
        ShadowToast.reset();
        pay.performClick();
        // Waits for any toast, then asserts its text, so a different message fails with a clear
        // mismatch instead of a timeout.
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isEnabled());
        assertTrue(dialog.isShowing());
        // The activity's shadow records any activity started from it; null means no result screen
        // opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void thePurchaseTermsLinkOpensThePurchaseAgreement() {
        show().findViewById(R.id.user_agree_skip).performClick();
        // The page is started through the application, so the application's shadow holds the
        // started intent.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("action").contains("购买协议"));
    }
}
