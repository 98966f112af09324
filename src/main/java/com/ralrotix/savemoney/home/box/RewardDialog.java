/*
 * Shows a dialog for a general deduction coupon described by a JSON string. The caller passes the
 * JSON with setRewardJson before the dialog is created. onCreate makes both buttons dismiss, then
 * fills the title, expiry and description from the JSON.
 */
package com.ralrotix.savemoney.home.box;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.utils.AmountUtils;
import com.ralrotix.base.utils.DateUtils;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.databinding.DialogRewardBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 奖励抵扣券弹框
 */
public class RewardDialog extends BaseDialog {
    DialogRewardBinding binding;
    String rewardJson;

    public RewardDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_reward, null, false);
        setContentView(binding.getRoot());
        setCancelableAndOutside(false);
        binding.okButton.setOnClickListener(v->{
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.closeButton.setOnClickListener(v->{
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        bindData();
    }

    /**
     * The amount goes through AmountUtils.changeF2Y for both the title and the description.
     * expireTime goes through DateUtils with format 2, followed by the 过期 suffix. A missing key
     * gives an empty string to these helpers, and invalid JSON leaves the layout's default texts
     * in place.
     */
    private void bindData(){
        if(rewardJson != null){
            try {
                JSONObject jo = new JSONObject(rewardJson);
                String amount = jo.optString("amount");
                binding.titleText.setText(String.format("通用%s元抵扣券", AmountUtils.changeF2Y(amount)));
                String date = jo.optString("expireTime");
                String exp = DateUtils.getDateFormatStrOne(2, date) + "过期";
                binding.expireText.setText(exp);
                binding.descText.setText(String.format("任意下单可直接抵扣%s元", AmountUtils.changeF2Y(amount)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Read once in onCreate, and a null value leaves every text as laid out.
     */
    public void setRewardJson(String serializeObject) {
        rewardJson = serializeObject;
    }
}
