/*
 * Shows a dialog that pages through a list of coupons in a banner with a centered circle indicator
 * and closes only through its close button. The caller hands over the coupons with setCoupons
 * before the dialog is created. onCreate inflates the layout, wires the close button and then
 * builds the banner from whatever list is set at that moment. If no list was set, the banner gets
 * no adapter and is never started.
 */
package com.ralrotix.savemoney.home.box;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.databinding.DialogWalfareCouonBinding;
import com.ralrotix.savemoney.home.adapter.BoxCouponBannerAdapter;
import com.ralrotix.savemoney.home.bean.BoxOrderBean;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * 领取福利券弹框
 */
public class CouponDialog extends BaseDialog {
    DialogWalfareCouonBinding binding;
    List<BoxOrderBean.CouponBean> coupons;

    public CouponDialog(Context context) {
        super(context);
    }

    /**
     * The banner is built only for a non-null list, and a non-null empty list still goes to the
     * adapter.
     */
    private void initBanner() {
        if(coupons != null){
            binding.banner.setAdapter(new BoxCouponBannerAdapter(coupons), false)
                    .setIndicator(new CircleIndicator(binding.banner.getContext()));
            // 指示器居中
            binding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            binding.banner.addOnPageChangeListener(new OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float offset, int offsetPixels) {
                }
            });
            // Auto-loop is turned off before start, so the pages change only when the user swipes.
            binding.banner.isAutoLoop(false);
            binding.banner.start();
        }
    }


    /**
     * Call this before the dialog is first shown, because onCreate reads the list only once, when
     * it builds the banner.
     */
    public void setCoupons(List<BoxOrderBean.CouponBean> couponList) {
        coupons = couponList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_walfare_couon, null, false);
        setContentView(binding.getRoot());
        setCancelableAndOutside(false);
        binding.closeButton.setOnClickListener(v->{
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        initBanner();
    }
}
