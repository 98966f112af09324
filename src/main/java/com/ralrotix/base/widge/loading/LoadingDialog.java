/*
 * Dialog that shows the network loading layout, using a transparent dialog theme unless another
 * theme is passed.
 */
package com.ralrotix.base.widge.loading;

import android.content.Context;
import android.os.Bundle;

import com.ralrotix.base.R;
import com.ralrotix.base.base.BaseDialog;

/**
 *
 * desc : 加载屏
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        this(context,R.style.SdhTransparentDialog);
    }


    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_net_loading);
        // A touch outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
    }

}
