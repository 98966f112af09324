/*
 * Runs on the UI thread when an ad shows: it builds a new loading dialog for the callback's
 * activity and stores it on the service so dismissDialog can close it. It hands the dialog the
 * service's extra data under "ExtraData" through onRestore, and shows it unless the activity is
 * finishing.
 */
package com.ralrotix.advertise.service;

import android.os.Bundle;

import com.ralrotix.advertise.ui.SignLoadingDialog;

class ShowDialogTask implements Runnable {

    final AdCallback adCallback;

    ShowDialogTask(AdCallback adCallback) {
        this.adCallback = adCallback;
    }

    @Override
    public void run() {

        if (adCallback.activity != null) {
            adCallback.service.dialog = new SignLoadingDialog(adCallback.activity);
            Bundle b = new Bundle();
            b.putString("ExtraData", adCallback.service.extraData);
            adCallback.service.dialog.onRestore(b);
            if (adCallback.service.dialog != null && !adCallback.service.dialog.isShowing() && !adCallback.activity.isFinishing()) {
                adCallback.service.dialog.show();
            }
        }
    }
}
