/*
 * Shows a dialog saying a newer version exists, and sends the user to the app's store page from
 * the update button. Either button then closes the dialog.
 */
package com.ralrotix.savemoney.main.update;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.ralrotix.base.bean.NewAppVersionInfo;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.savemoney.R;

/**
 * Tells that a newer version exists (the version info carries no field the dialog shows); "update" opens the app's store page.
 */
public class VersionUpdateDialog extends Dialog implements View.OnClickListener {
    /**
     * Held for AppUtils.goMarket, which is given this activity rather than the dialog's own
     * context.
     */
    private final Activity activity;

    public VersionUpdateDialog(Activity activity, NewAppVersionInfo versionInfo) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_update);
        // The listeners are attached after setContentView, since findViewById on the dialog finds
        // nothing before the layout is set.
        findViewById(R.id.version_update_go).setOnClickListener(this);
        findViewById(R.id.version_update_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons end in dismiss(); only the go button opens the store first, so the close
        // button just hides the dialog.
        if (v.getId() == R.id.version_update_go) {
            AppUtils.goMarket(activity);
        }
        dismiss();
    }
}
