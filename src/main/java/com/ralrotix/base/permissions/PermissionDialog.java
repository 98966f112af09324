/*
 * Shows a permission message in a dialog with confirm and cancel buttons, forwarding clicks to an
 * optional PermissionDialogListener. Back presses and outside touches do not close it, and the
 * buttons do not dismiss it themselves, so the listener decides what happens next. The width is
 * set to the screen width minus 30 pixels.
 */
package com.ralrotix.base.permissions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.R;

public class PermissionDialog extends Dialog{
    /**
     * Inflated once in init and kept, so the message setters can find the content view later.
     */
    View dialogView;
    PermissionDialogListener listener;

    public PermissionDialog(Context context) {
        super(context);
        init(context);
    }

    public PermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * The context must be an Activity, or the cast for the WindowManager throws
     * ClassCastException.
     */
    private void init(Context context){
        dialogView = View.inflate(context, R.layout.permission_dialog_layout,null);
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A listener set after construction still works, because it is read at click time.
                // With no listener, a click is only tracked.
                if (listener!=null){
                    listener.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener!=null){
                    listener.onCancel();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The window attributes are changed after setContentView, and the width is applied through
        // setAttributes.
        setContentView(dialogView);

        // 获取屏幕宽、高用
        WindowManager wm =  ((Activity)context).getWindowManager();
        // getWidth is in pixels, so a 1080-pixel-wide display gives a 1050-pixel dialog.
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();

        // 设置对话框显示的宽度
        params.width = display.getWidth() - 30;
        getWindow().setAttributes(params);
        // Together with the next line, only the listener's code can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setListener(PermissionDialogListener listener){
        this.listener = listener;
    }

    /**
     * Takes a CharSequence, so styled text is kept; setMessageText sets the same view from a plain
     * String.
     */
    public void setMessage(CharSequence text){
        TextView textView = dialogView.findViewById(R.id.content);
        textView.setText(text);
    }
    public void setMessageText(String text){
        TextView textView = dialogView.findViewById(R.id.content);
        textView.setText(text);
    }

    public interface PermissionDialogListener{
        void onConfirm();
        void onCancel();
    }


}
