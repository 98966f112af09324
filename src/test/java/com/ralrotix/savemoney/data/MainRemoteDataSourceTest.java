/*
 * Calls MainRemoteDataSource directly with Task objects keyed by loading-type strings and carrying
 * Bundles, logged in through LoginRemoteDataSource first. The run helper turns the callback API
 * into a blocking call. It waits until either callback fires, records a failure's message in the
 * failure field, and returns null in that case, so a test can check both the outcome and the
 * server's error text. Each test logs in with its own phone number, so coupons, orders and
 * balances from one test don't affect another.
 */
package com.ralrotix.savemoney.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.Gson;
import com.ralrotix.account.AccountManager;
import com.ralrotix.account.data.LoginRemoteDataSource;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.remote.RemoteDataSource;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.home.bean.CouponListBean;
import com.ralrotix.savemoney.home.bean.PayBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import okhttp3.ResponseBody;

/**
 * The box rules at the backend, through MainRemoteDataSource as the dialogs call it
 * (CouponDialog2, BoxOpenDialog, RecoveryDialog), each answer read as its caller reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainRemoteDataSourceTest {
    /**
     * JUnit builds a new test instance for every test, so each test gets its own data source.
     */
    private final MainRemoteDataSource source = new MainRemoteDataSource();
    /**
     * Reset at the start of every run call, so it only ever holds the message of the most recent
     * request.
     */
    private String failure;

    private Object run(RemoteDataSource dataSource, String type, Bundle bundle) {
        Task task = new Task();
        task.setLoadingType(type);
        task.setObject(bundle);
        return run(dataSource, task);
    }

    /**
     * Both callbacks store something non-null, so the wait ends on success and on failure alike.
     * On failure the message is kept in failure and the method returns null, so callers casting
     * the result get null rather than a String.
     */
    private Object run(RemoteDataSource dataSource, Task task) {
        failure = null;
        AtomicReference<Object> result = new AtomicReference<>();
        dataSource.beginTask(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                result.set(data);
            }

            @Override
            public void onLoadingFailed(String errorMsg) {
                // String.valueOf turns a null message into "null", so even a message-less failure
                // ends the wait and counts as a failure.
                failure = String.valueOf(errorMsg);
                result.set(failure);
            }
        });
        Await.until(() -> result.get() != null);
        return failure != null ? null : result.get();
    }

    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** Logs in by SMS code and keeps the token where the app keeps it (sent back in phead). */
    private void login(String phone) {
        AppUtils.savePolicyAgreen();
        LoginRemoteDataSource login = new LoginRemoteDataSource();
        Task verify = new Task();
        verify.setLoadingType("get_verify");
        verify.setUsername(phone);
        run(login, verify);
        Task task = new Task();
        task.setLoadingType("phone_number_login");
        task.setUsername(phone);
        // lastSmsCode reads the code that the get_verify request above made the server issue, so
        // the verify call has to come first.
        task.setCode(BackendServer.start().lastSmsCode(phone));
        // The token is stored in AccountManager so every later request in the test is made as this
        // user.
        AccountManager.getInstance().setAccessToken(((LoginResult) run(login, task)).getAccess_token());
    }

    /**
     * This request answers with a raw ResponseBody, and OkHttp's string() consumes it, so the body
     * is parsed once here.
     */
    private JSONObject receiveCoupon(String couponIds) throws Exception {
        ResponseBody body = (ResponseBody) run(source, "mainhome_fragment_receive_coupon", bundle("couponIds", couponIds));
        return new JSONObject(body.string());
    }

    /**
     * Always box 101 with orderType 1. A null userCouponId is put into the bundle as null, and a
     * refused order makes this return null with failure set.
     */
    private PayBean submitOrder(String userCouponId) {
        Bundle order = bundle("boxId", "101");
        order.putInt("orderType", 1);
        order.putString("userCouponId", userCouponId);
        return (PayBean) run(source, "mainhome_fragment_submit_box_order", order);
    }

    private int payStatus(PayBean pay) throws Exception {
        Object data = run(source, "mainhome_fragment_query_order_status", bundle("payOrderId", pay.getPayOrderId()));
        // The status arrives as a generic object, so it is turned back into JSON through Gson to
        // read payStatus. optInt gives 0 when the field is missing, so an absent field reads the
        // same as status 0.
        return new JSONObject(new Gson().toJson(data)).optInt("payStatus");
    }

    @Test
    public void aCouponIsReceivedOnlyOnce() throws Exception {
        login("13800000311");
        assertTrue(receiveCoupon("c1").optBoolean("success"));
        // The second receive is refused inside a normal response body (success false plus errMsg),
        // not through onLoadingFailed.
        JSONObject again = receiveCoupon("c1");
        assertTrue(!again.optBoolean("success"));
        assertEquals("已经领取过了", again.optString("errMsg"));
    }

    /** Paid, the order uses its coupon: the coupon can't be used again. */
    @Test
    public void anOrderStaysUnpaidUntilMarkedPaid() throws Exception {
        login("13800000312");
        receiveCoupon("c1");
        Bundle list = bundle("boxId", "101");
        list.putInt("type", 1);
        // The coupon list for box 101 with type 1; its first entry is taken as the coupon just
        // received.
        String coupon = ((CouponListBean) run(source, "mainhome_fragment_coupon_list_data", list)).getCouponList().get(0).getId();
        PayBean pay = submitOrder(coupon);
        assertEquals(0, payStatus(pay));
        // Before payment, the detail request fails, so run returns null.
        assertEquals(null, run(source, "mainhome_fragment_get_box_order_detail", bundle("orderId", pay.getOrderId())));
        assertTrue(BackendServer.start().markPaid(pay.getOrderId()));
        assertEquals(1, payStatus(pay));
        assertNotNull(run(source, "mainhome_fragment_get_box_order_detail", bundle("orderId", pay.getOrderId())));
        // The coupon already used by the paid order is refused, and the server's message ends up
        // in failure.
        assertEquals(null, submitOrder(coupon));
        assertEquals("优惠券不可用", failure);
    }

    @Test
    public void recycleCreditsTheBalanceOnce() throws Exception {
        String phone = "13800000313";
        login(phone);
        PayBean pay = submitOrder(null);
        BackendServer.start().markPaid(pay.getOrderId());
        // The detail is fetched before the recycle data, in the same order as the other order
        // tests.
        run(source, "mainhome_fragment_get_box_order_detail", bundle("orderId", pay.getOrderId()));
        Object confirm = run(source, "mainhome_fragment_get_box_recycle_data", bundle("orderId", pay.getOrderId()));
        // The default of 0 makes a missing recycleAmount fail the amount > 0 check below.
        int amount = new JSONObject(confirm.toString()).optInt("recycleAmount", 0);
        assertTrue(amount > 0);

        assertNotNull(run(source, "mainhome_fragment_submit_box_recycle", bundle("orderId", pay.getOrderId())));
        assertEquals(amount, BackendServer.start().balanceOf(phone));
        // A second recycle fails, and the balance stays at the first credit. For example, a
        // recycleAmount of 500 leaves the balance at 500 after both calls.
        assertEquals(null, run(source, "mainhome_fragment_submit_box_recycle", bundle("orderId", pay.getOrderId())));
        assertEquals(amount, BackendServer.start().balanceOf(phone));
    }
}
