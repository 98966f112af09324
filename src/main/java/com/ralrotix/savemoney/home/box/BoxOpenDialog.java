/*
 * Runs a box purchase. The host sets the box, description, rate and shot count before the dialog
 * is shown; onCreate binds them and starts the first coupon load. The whole-number price for the
 * chosen count drives both the coupon choice and the pay button label. Submitting sends the order,
 * and the returned PayBean either goes straight to a status query or goes through WeChat payment
 * first. Only a query answer with payStatus 1 opens the result page and dismisses the dialog;
 * every other outcome re-enables the pay button.
 */
package com.ralrotix.savemoney.home.box;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.pay.PayType;
import com.ralrotix.base.pay.Payment;
import com.ralrotix.base.utils.AmountUtils;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.data.MainRemoteDataSource;
import com.ralrotix.savemoney.databinding.DialogPayBinding;
import com.ralrotix.savemoney.home.bean.BoxListBean;
import com.ralrotix.savemoney.home.bean.CouponListBean;
import com.ralrotix.savemoney.home.bean.PayBean;

import org.json.JSONObject;

import java.util.List;

/**
 * Buy dialog of a box (dialog_pay): one or five shots, the best usable coupon of the box, the
 * order submit and the payment. Whatever the payment SDK answers, the payment order's state is
 * then asked from the server: a paid order opens its result page, an unpaid one keeps the dialog
 * open with a hint.
 */
public class BoxOpenDialog extends BaseDialog {
    /**
     * Order fields sent with every submit: entry from the box home, online payment by WeChat.
     */
    private static final int ENTRY_TYPE = 1;
    private static final int PAY_TYPE = 1;
    private static final int PAY_WAY_WECHAT = 2;

    private DialogPayBinding binding;
    private BoxListBean.ListBean box;
    private String payDesc;
    private String boxRate;
    /**
     * Either 1 or 5. It is also sent as the coupon query's type and the order's orderType.
     */
    private int openCount = 1;
    /**
     * Best fitting coupon from the latest loadCoupons, or null while coupons load or when none
     * fits the price.
     */
    private CouponListBean.CouponListItem coupon;
    /**
     * The user's on/off toggle for the coupon; it is reset to true whenever a new best coupon is
     * picked.
     */
    private boolean useCoupon = true;
    private MainRemoteDataSource dataSource;

    public BoxOpenDialog(Context context) {
        super(context);
    }

    /**
     * Must be called before the dialog is shown, because onCreate binds box at once and
     * loadCoupons and priceOfCount dereference it.
     */
    public void setBox(BoxListBean.ListBean box) {
        this.box = box;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public void setOpenCount(int openCount) {
        this.openCount = openCount;
    }

    public void setBoxRate(String boxRate) {
        this.boxRate = boxRate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_pay, null, false);
        setContentView(binding.getRoot());
        setCancelableAndOutside(false);
        // One data source per dialog; the coupon, submit and status requests all go through it.
        dataSource = new MainRemoteDataSource();
        binding.setBoxListBean(box);
        binding.setOpenCount(openCount);
        binding.boxRate.setText(boxRate);
        binding.remind.setText(payDesc);
        binding.close.setOnClickListener(v -> dismiss());
        binding.userAgreeSkip.setOnClickListener(v -> NativeJumpUtil.jumpPurchaseAgreement());
        // The five-shot price switches between one and five shots; the coupons depend on it.
        binding.fiveTimesPrice.setOnClickListener(v -> {
            // Toggles the count: 1 becomes 5 and 5 becomes 1. The new count is rebound so the
            // layout updates.
            openCount = openCount == 1 ? 5 : 1;
            binding.setOpenCount(openCount);
            loadCoupons();
        });
        binding.llCoupon.setOnClickListener(v -> {
            // The toggle only acts when a coupon exists; otherwise taps on the row do nothing.
            if (coupon != null) {
                useCoupon = !useCoupon;
                showCoupon();
            }
        });
        binding.payText.setOnClickListener(v -> {
            // The purchase-agreement checkbox gates every submit; without it only a toast is
            // shown.
            if (!binding.userAgreeCk.isChecked()) {
                ToastUtils.showSysToast("请先阅读并同意购买须知");
                return;
            }
            submitOrder();
        });
        loadCoupons();
    }

    private String priceOfCount() {
        // Returns the price string for the current count, which every amount calculation in this
        // dialog goes through.
        return openCount == 1 ? box.getRealPrice() : box.getFiveRealPrice();
    }

    /**
     * Parses a whole-number amount string. Null, blank or decimal text such as "9.9" throws inside
     * the try and becomes 0, so an unparsable price counts as 0 and then only coupons of amount 0
     * or less fit.
     */
    private long fen(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Asks the usable coupons of this box and shot count and keeps the one that takes off the
     * most without exceeding the price.
     */
    private void loadCoupons() {
        // Clears the previous pick first, so the row shows the no-coupon text while the request is
        // in flight and a stale coupon can never be submitted for the other count.
        coupon = null;
        showCoupon();
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putString("boxId", box.getId());
        bundle.putInt("type", openCount);
        task.setObject(bundle);
        task.setLoadingType("mainhome_fragment_coupon_list_data");
        // Snapshot of the count this request was made for, compared when the answer arrives.
        final int count = openCount;
        dataSource.beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingFailed(String message) {
            }

            @Override
            public void onLoadingSuccess(Object data) {
                // A null answer leaves the row in its cleared state.
                if (data == null) {
                    return;
                }
                List<CouponListBean.CouponListItem> list = ((CouponListBean) data).getCouponList();
                ThreadUtils.runInUIThread(() -> {
                    // Drops a stale answer: if the user switched the count after this request
                    // started, a newer load is already pending and owns the row.
                    if (count != openCount || list == null) {
                        return;
                    }
                    long price = fen(priceOfCount());
                    CouponListBean.CouponListItem best = null;
                    for (CouponListBean.CouponListItem item : list) {
                        long amount = fen(item.getAmount());
                        // Keeps the largest amount that does not exceed the price. Example: with
                        // price 1000 and coupons 300, 1200 and 500, the 1200 coupon exceeds the
                        // price and 500 beats 300, so 500 is kept. Between equal amounts the first
                        // one stays, because the comparison is strictly greater.
                        if (amount <= price && (best == null || amount > fen(best.getAmount()))) {
                            best = item;
                        }
                    }
                    coupon = best;
                    useCoupon = true;
                    // Visibility and the count text follow every returned coupon, including ones
                    // too large to use. showCoupon then hides the label again when no coupon fits,
                    // so this call must come before it.
                    binding.availableCoupons.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                    binding.availableCoupons.setText(String.format("%s张可用", list.size()));
                    showCoupon();
                });
            }
        });
    }

    /**
     * Refreshes the coupon row and the pay label from coupon and useCoupon. Example: with price
     * 1000 and a 300 coupon in use, the row shows that amount and the label uses 700; with the
     * coupon toggled off, the label uses 1000. A coupon is only kept when its amount is at most
     * the current count's price, so the subtraction never goes below zero.
     */
    private void showCoupon() {
        long price = fen(priceOfCount());
        if (coupon == null) {
            binding.productCouponvalue.setText("暂无可用");
            binding.availableCoupons.setVisibility(View.GONE);
        } else if (useCoupon) {
            binding.productCouponvalue.setText(String.format("-￥%s", AmountUtils.changeF2Y(coupon.getAmount())));
            price -= fen(coupon.getAmount());
        } else {
            binding.productCouponvalue.setText("不使用");
        }
        binding.payText.setText(String.format("确认支付 ￥%s", AmountUtils.changeF2Y(String.valueOf(price))));
    }

    private void submitOrder() {
        // Disabled for the whole round trip to block double submits. Every failure or unpaid path
        // turns it back on; only success dismisses the dialog.
        binding.payText.setEnabled(false);
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putString("boxId", box.getId());
        bundle.putInt("entryType", ENTRY_TYPE);
        bundle.putInt("orderType", openCount);
        bundle.putInt("payType", PAY_TYPE);
        bundle.putInt("payWay", PAY_WAY_WECHAT);
        // The coupon id is sent only when a coupon was picked and is still toggled on.
        if (coupon != null && useCoupon) {
            bundle.putString("userCouponId", coupon.getId());
        }
        task.setObject(bundle);
        task.setLoadingType("mainhome_fragment_submit_box_order");
        // Snapshot of the ordered count, because the five-shot toggle stays clickable during the
        // request and could change openCount.
        final int count = openCount;
        dataSource.beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingFailed(String message) {
                ThreadUtils.runInUIThread(() -> {
                    binding.payText.setEnabled(true);
                    ToastUtils.showSysToast(message);
                });
            }

            @Override
            public void onLoadingSuccess(Object data) {
                // May be null; pay handles that case by restoring the button.
                PayBean payBean = (PayBean) data;
                ThreadUtils.runInUIThread(() -> pay(payBean, count));
            }
        });
    }

    /**
     * An order without payment parameters (fully covered by a coupon) is checked right away;
     * otherwise the check follows the payment SDK's answer, whatever it is.
     */
    private void pay(PayBean payBean, int count) {
        // A null order answer re-enables the button without any message.
        if (payBean == null) {
            binding.payText.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(payBean.getPayInfo())) {
            queryOrder(payBean, count);
            return;
        }
        // The SDK's result code and message are ignored; the server's payment state alone decides
        // what happens next.
        Payment.pay(activity, PayType.WXPAY, payBean.getPayInfo(),
                (resultCode, resultMessage) -> queryOrder(payBean, count));
    }

    /**
     * Asks the server for the payment order's state and switches to the UI thread for the outcome;
     * a request failure counts as unpaid.
     */
    private void queryOrder(PayBean payBean, int count) {
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putString("payOrderId", payBean.getPayOrderId());
        task.setObject(bundle);
        task.setLoadingType("mainhome_fragment_query_order_status");
        dataSource.beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingFailed(String message) {
                ThreadUtils.runInUIThread(() -> onUnpaid());
            }

            @Override
            public void onLoadingSuccess(Object data) {
                boolean paid = false;
                try {
                    // Round-trips the answer through Gson into a JSONObject so payStatus can be
                    // read whatever object type data arrives as. A missing field reads as 0, which
                    // means unpaid.
                    paid = new JSONObject(new Gson().toJson(data)).optInt("payStatus") == 1;
                } catch (Exception e) {
                    // A conversion failure leaves paid false, so the user sees the unpaid hint.
                    e.printStackTrace();
                }
                final boolean isPaid = paid;
                ThreadUtils.runInUIThread(() -> {
                    if (isPaid) {
                        // The extra keys orderId, boxId and type match those the BoxResultActivity
                        // injector reads; type carries the count that was ordered.
                        ARouter.getInstance().build("/main/boxResultPage")
                                .withString("orderId", payBean.getOrderId())
                                .withString("boxId", box.getId())
                                .withInt("type", count)
                                .navigation(activity);
                        // Dismissed only after navigation starts, so the dialog closes only after
                        // a confirmed payment.
                        dismiss();
                    } else {
                        onUnpaid();
                    }
                });
            }
        });
    }

    /**
     * Shared by the failed-query and unpaid outcomes. A further tap on the pay button submits a
     * new order rather than querying this one again.
     */
    private void onUnpaid() {
        binding.payText.setEnabled(true);
        ToastUtils.showSysToast("支付未完成");
    }
}
