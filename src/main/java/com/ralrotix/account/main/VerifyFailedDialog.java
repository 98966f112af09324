/*
 * Bottom-anchored, full-width dialog fragment shown after a failed verification. It offers two
 * retry buttons that both go to one caller-supplied listener. The window is set up in
 * onActivityCreated, after the fragment's dialog exists, and a view event is logged at that point.
 * The remaining lifecycle overrides only pass state to the analytics auto-tracker.
 */
package com.ralrotix.account.main;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.account.R;
import com.ralrotix.statistics.EventTracker;
import com.ralrotix.statistics.StatisticsKeys;

public class VerifyFailedDialog extends DialogFragment implements View.OnClickListener {
    /**
     * May stay null; taps then only dismiss the fragment.
     */
    private View.OnClickListener clickListener;

    /**
     * Needs getDialog() to be non-null, which holds once the fragment's dialog has been created.
     * The transparent background lets the layout's own shape show at the screen edges.
     */
    private void setupWindow() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.dialogCalcuAnim);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Must run before super, because the dialog content is attached there and window features
        // cannot be requested after content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        setupWindow();
        String[] typeGroupC = StatisticsKeys.ProductIds.typeGroupC;
        // The product-id array must hold at least 15 entries, since index 14 is read here.
        EventTracker.trackView(typeGroupC[14], "login_prompt_pop", null);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both retry buttons share this path, so the caller picks the action from the view's id.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        // Allows dismissal even after the host has saved its state, where a plain dismiss would
        // throw.
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_verify_fail, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.regain_voice_yzm).setOnClickListener(this);
        view.findViewById(R.id.regain_yzm).setOnClickListener(this);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
