/*
 * A bottom sheet dialog with three buttons: take picture, choose photo and cancel. onCreateView
 * removes the title bar and inflates the layout. onActivityCreated then styles the window and
 * makes the dialog the click handler for all three buttons. Clicks other than cancel are passed to
 * the listener set through setClickListener, every click dismisses the dialog, and each click is
 * reported to Sensors analytics.
 */
package com.ralrotix.savemoney.my;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.base.BaseDialogFragment;
import com.ralrotix.savemoney.R;

public class UserHeadImgDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Receives the take-picture and choose-photo clicks; while null, those buttons only dismiss
     * the dialog.
     */
    private View.OnClickListener clickListener;


    /**
     * The dialog window must already exist, which is why onActivityCreated calls this. BOTTOM
     * gravity with MATCH_PARENT width pins a full-width sheet to the screen's lower edge.
     */
    private void configureWindow() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);

        // Colour 0 is fully transparent, so no default window background shows around the layout.
        ColorDrawable dw = new ColorDrawable(0);
        window.setBackgroundDrawable(dw);
        window.setWindowAnimations(R.style.dialogCalcuAnim);
    }

    public void clearClickListener(){
        clickListener = null;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        configureWindow();
        // Not null here, because onCreateView has already returned the inflated layout.
        View rootView = getView();
        rootView.findViewById(R.id.head_take_picture).setOnClickListener(this);
        rootView.findViewById(R.id.head_choose_photo).setOnClickListener(this);
        rootView.findViewById(R.id.head_cancel).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Cancel is never forwarded, but the dismiss below runs for every button, cancel included.
        if (v.getId()!=R.id.head_cancel){
            if (clickListener!=null)
            clickListener.onClick(v);
        }
        // Unlike plain dismiss, this does not throw if the host's state has already been saved.
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog's content is set once the view exists, so the title feature goes before.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_user_headimg, container, false);
    }
}
