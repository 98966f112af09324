/*
 * Checks that the box tab's coupon dialog, once it has loaded two coupons for a logged-in user,
 * receives every coupon on one "take all" tap, and that a second tap finds nothing left and only
 * shows the empty toast. allReceived is the polling predicate used between the two taps.
 */
package com.ralrotix.savemoney.home.box;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.home.LoginFirst;
import com.ralrotix.savemoney.home.bean.CouponBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The coupon pop-up of the box tab: "take all" receives each coupon once. */
@RunWith(RobolectricTestRunner.class)
public class CouponDialog2Test {

    /**
     * True only when the list is non-empty and every row's count has reached its receive limit. An
     * empty list counts as not received, so the wait cannot pass before the coupons load.
     */
    private static boolean allReceived(CouponDialog2 dialog) {
        if (dialog.adapter.getItemCount() == 0) {
            return false;
        }
        for (int i = 0; i < dialog.adapter.getItemCount(); i++) {
            CouponBean.CouponListBean.CouponViewListItem item = (CouponBean.CouponListBean.CouponViewListItem) dialog.adapter.getDataList().get(i);
            if (item.getCount() < item.getReceiveLimit()) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void takeAllReceivesTheCouponsOnce() {
        LoginFirst.as("13800000803");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CouponDialog2 dialog = new CouponDialog2(activity);
        dialog.show();
        Await.until(() -> dialog.adapter.getItemCount() == 2);
        dialog.binding.btnTakeAll.performClick();
        Await.until(() -> allReceived(dialog));
        dialog.binding.btnTakeAll.performClick();
        assertEquals("没有可领取的优惠券", ShadowToast.getTextOfLatestToast());
    }
}
