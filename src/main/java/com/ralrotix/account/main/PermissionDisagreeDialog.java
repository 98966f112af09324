/*
 * Non-cancellable notice with two buttons, both of which hand their taps to the single listener
 * passed to the constructor.
 */
package com.ralrotix.account.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ralrotix.account.R;
import com.ralrotix.base.base.BaseDialog;

public class PermissionDisagreeDialog extends BaseDialog {

    private View.OnClickListener clickListener;
    public PermissionDisagreeDialog(Context context, View.OnClickListener listener) {
        super(context);
        // The caller tells per_logout_app from per_know by view id. This dialog neither dismisses
        // nor acts on either tap by itself.
        clickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permiss_disagree);
        findViewById(R.id.per_logout_app).setOnClickListener(clickListener);
        findViewById(R.id.per_know).setOnClickListener(clickListener);
        setCancelableAndOutside(false);
    }
}
