/*
 * No content view is set; the screen exists only to host the policy dialog and the permission
 * callbacks it needs. It finishes on any agreeUserPolicy event, and each permission result is
 * forwarded to the dialog.
 */
package com.ralrotix.account.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.ralrotix.base.bus.LiveEventBus;

/**
 * Opened while the privacy policy is not agreed (FileUtils.openPermissionPageIfNotAgreed): shows
 * the policy dialog and closes once agreeUserPolicy is posted. Disagreeing ends the app, as the
 * dialog does everywhere.
 */
public class PermissionActivity extends AppCompatActivity {
    private AgreePolicyDialog policyDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is bound to this activity's lifecycle, so it stops observing when the
        // screen is destroyed. The posted value itself is ignored.
        LiveEventBus.get().with("agreeUserPolicy").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object agreed) {
                finish();
            }
        });
        policyDialog = new AgreePolicyDialog(this);
        policyDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        policyDialog.dispatchPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed if it is still showing, so it does not outlive the activity
        // whose window it uses.
        if (policyDialog.isShowing()) {
            policyDialog.dismiss();
        }
        super.onDestroy();
    }
}
