/*
 * Supplies the coupon pages to the carousel library. onCreateHolder inflates
 * box_coupon_banner_item without attaching it to the parent, the holder looks up its three text
 * views once, and onBindView fills them for whichever coupon the library binds to that page.
 */
package com.ralrotix.savemoney.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.utils.AmountUtils;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.bean.BoxOrderBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Pages of the welfare-coupon dialog: one coupon per page with its amount (fen shown in yuan),
 * title and expiry.
 */
public class BoxCouponBannerAdapter extends BannerAdapter<BoxOrderBean.CouponBean, BoxCouponBannerAdapter.CouponHolder> {

    public BoxCouponBannerAdapter(List<BoxOrderBean.CouponBean> coupons) {
        super(coupons);
    }

    @Override
    public CouponHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.box_coupon_banner_item, parent, false);
        return new CouponHolder(view);
    }

    @Override
    public void onBindView(CouponHolder holder, BoxOrderBean.CouponBean coupon, int position, int size) {
        // The amount goes to AmountUtils.changeF2Y as received; title and expiry are shown as the
        // raw strings, with no formatting.
        holder.amount.setText(AmountUtils.changeF2Y(coupon.getAmount()));
        holder.title.setText(coupon.getTitle());
        holder.expire.setText(coupon.getExpireTime());
    }

    static class CouponHolder extends RecyclerView.ViewHolder {
        final TextView amount;
        final TextView title;
        final TextView expire;

        /**
         * The ids are looked up once per inflated page, so rebinding a recycled page needs no
         * further findViewById calls.
         */
        CouponHolder(View view) {
            super(view);
            amount = view.findViewById(R.id.coupon_amount);
            title = view.findViewById(R.id.coupon_title);
            expire = view.findViewById(R.id.coupon_expire);
        }
    }
}
