/*
 * Prompt shown after an unbinding failure, offering to bind a phone number through a web page.
 * Showing it logs a view event. Any registered button logs a click and then dismisses the dialog.
 * Both cancel and close record the same "cancel" action.
 */
package com.ralrotix.account.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.account.R;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.stat.Analytics;
import com.ralrotix.base.utils.ARouterUtils;

public class BindPhoneDialog extends BaseDialog implements View.OnClickListener {

    public BindPhoneDialog(Context context){
        super(context);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.bind_goto_phone) {
            // The web page opens only when the config and its constant section are loaded.
            // Otherwise the tap is still logged as "bindphone" and the dialog closes.
            ConfigBean configBean = AppConfigInfo.getIntance().getConfig();
            if (configBean != null && configBean.getConfig_constant() != null) {
                ARouterUtils.newIMainService().openWebPage(activity, configBean.getConfig_constant().getWebBindPhone());
            }
            Analytics.onClickDouble("tb_unbundling_fail_pop", "bindphone", -1.0, null, null);
        } else {
            Analytics.onClickDouble("tb_unbundling_fail_pop", "cancel", -1.0, null, null);
        }
        // Runs for every button, so the dialog never stays open after a tap.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_phone);
        findViewById(R.id.bind_cancel).setOnClickListener(this);
        findViewById(R.id.bind_close).setOnClickListener(this);
        findViewById(R.id.bind_goto_phone).setOnClickListener(this);
        Analytics.onViewDouble("tb_unbundling_fail_pop", null, -1.0, null, null);
    }
}
