/*
 * Shows a non-cancellable prompt with four buttons: log in, activate all rights, activate part of
 * the rights, or close. Each tap is routed through onClick by view id. Login opens the login flow
 * itself. The two activate buttons hand the tap to the caller's listener. Close only dismisses.
 * Every branch records its own analytics event before the shared click tracking runs.
 */
package com.ralrotix.account.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.account.R;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.stat.Analytics;
import com.ralrotix.base.utils.ARouterUtils;

public class ActivateOptionDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set by the caller and used only for the two activate buttons; when it is null those taps
     * still log analytics but do nothing else.
     */
    private View.OnClickListener clickListener;
    public ActivateOptionDialog(Context context){
        super(context);
    }
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Ids outside these four fall through to the click tracking without any other effect.
        if (id == R.id.activate_login) {
            ARouterUtils.newIMallService().startLogin(activity, "");
            Analytics.onClickDouble("guide_to_active_pop", "to_login", 1.0, null, null);
        } else if (id == R.id.activate_all_rights) {
            // The caller tells all-rights from part-rights apart by the id of the view passed on,
            // and this dialog does not dismiss itself for either.
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            Analytics.onClickDouble("guide_to_active_pop", "all_active", 1.0, null, null);
        } else if (id == R.id.activate_part_rights) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            Analytics.onClickDouble("guide_to_active_pop", "part_active", 1.0, null, null);
        } else if (id == R.id.activate_close) {
            Analytics.onClickDouble("guide_to_active_pop", "to_close", 1.0, null, null);
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activate_option);
        // The dialog cannot be cancelled by back or an outside tap, so one of the four buttons is
        // the only way out.
        setCancelableAndOutside(false);
        findViewById(R.id.activate_login).setOnClickListener(this);
        findViewById(R.id.activate_part_rights).setOnClickListener(this);
        findViewById(R.id.activate_all_rights).setOnClickListener(this);
        findViewById(R.id.activate_close).setOnClickListener(this);
    }
}
