package com.ralrotix.savemoney.home.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

/** Buying a box: the payment stand-ins never pay, so the order stays unpaid and no result opens. */
@RunWith(RobolectricTestRunner.class)
public class BoxOpenDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private BoxOpenDialog show() {
        BoxListBean.ListBean box = new com.google.gson.Gson().fromJson(
                "{\"id\":\"101\",\"shortTitle\":\"潮玩盲盒\",\"price\":\"1990\",\"realPrice\":\"990\",\"fivePrice\":\"9950\",\"fiveRealPrice\":\"4950\"}",
                BoxListBean.ListBean.class);
        BoxOpenDialog dialog = new BoxOpenDialog(activity);
        dialog.setBox(box);
        dialog.setOpenCount(1);
        dialog.show();
        return dialog;
    }

    @Test
    public void anUnpaidOrderStaysUnpaid() {
        LoginFirst.as("13800000804");
        BoxOpenDialog dialog = show();
        ((android.widget.CheckBox) dialog.findViewById(R.id.user_agree_ck)).setChecked(true);
        View pay = dialog.findViewById(R.id.pay_text);
        pay.performClick();
        Await.until(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isEnabled());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void thePurchaseTermsLinkOpensThePurchaseAgreement() {
        show().findViewById(R.id.user_agree_skip).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("action").contains("购买协议"));
    }
}
