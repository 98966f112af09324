/*
 * Non-cancelable loading dialog with an optional title. A static isShowing flag, set in onCreate,
 * makes any dialog created while it is set dismiss itself during creation, and dismiss clears the
 * flag again.
 */
package com.ralrotix.advertise.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralrotix.advertise.R;
import com.ralrotix.base.base.BaseDialog;

public class SignLoadingDialog extends BaseDialog {
    private TextView titleView;
    private String extraData;

    public SignLoadingDialog(Context context) {
        super(context, R.style.SdhBaseDelayDialog);
    }

    @Override
    public void onRestore(Bundle bundle) {
        super.onRestore(bundle);
        // Restores the title under the ExtraData key through setTitle.
        extraData = bundle.getString("ExtraData");
        setTitle(extraData);
    }

    public void setTitle(String title) {
        extraData = title;
        // The title is stored even before titleView exists; an empty title leaves the text as it
        // is.
        if (!TextUtils.isEmpty(extraData) && titleView != null) {
            titleView.setText(extraData);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isShowing = false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            if (isShowing) {
                dismiss();
                return;
            }
            setContentView(R.layout.dialog_sign_loading);
            titleView = findViewById(R.id.sign_load_title);
            setCanceledOnTouchOutside(false);
            isShowing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so every instance in the process shares this one flag.
     */
    private static boolean isShowing = false;
}
