/*
 * A two-state button bar. In the phone state, a tap shows a spinner and calls onLoginRequested. In
 * the verify state, a tap calls onSendCode and starts a countdown that disables sending. The
 * countdown is a Runnable that reposts itself once a second on a Handler, and the countdown field
 * marks the idle state when it equals 30. showPhoneInput switches between the states, and
 * detaching drops pending ticks and the listener.
 */
package com.ralrotix.account.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.account.R;

public class LoginButtonLayout extends FrameLayout {
    private LinearLayout phoneContainer;
    private LinearLayout verifyContainer;
    private TextView verifyText;
    private TextView sendButton;
    private TextView countdownText;
    private ProgressBar loadingBar;
    private Handler handler;
    private Runnable countdownTask;
    /**
     * Holds the countdown value. It is 30 when idle, is decremented after each displayed tick, and
     * is set back to 30 by resetCountdown.
     */
    private int countdown = 30;

    public interface OnLoginActionListener {
        void onLoginRequested();
        void onSendCode();
    }

    private OnLoginActionListener listener;

    public LoginButtonLayout(Context context) {
        super(context);
        initViews();
    }

    /**
     * Disables sending, shows the timer and writes the current value, for example "(30)" on the
     * first tick.
     */
    private void updateCountdown() {
        if (sendButton.isEnabled()) {
            sendButton.setEnabled(false);
        }
        if (countdownText.getVisibility() == View.GONE) {
            countdownText.setVisibility(VISIBLE);
        }
        countdownText.setText("(" + countdown + ")");
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.login_button_layout, this);
        phoneContainer = view.findViewById(R.id.ll_phone_number);
        verifyContainer = view.findViewById(R.id.ll_verify_code);
        loadingBar = view.findViewById(R.id.pb_loading);
        verifyText = view.findViewById(R.id.tv_verify);
        sendButton = view.findViewById(R.id.tv_send);
        countdownText = view.findViewById(R.id.tv_time);
        // The phone button starts disabled until setButtonsEnabled(true) is called.
        phoneContainer.setEnabled(false);
        loadingBar.setVisibility(GONE);
        phoneContainer.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The spinner is shown on tap and hidden when the phone button shows again.
                loadingBar.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onLoginRequested();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        verifyContainer.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null && countdown == 30) {
                    listener.onSendCode();
                    // The countdown starts only when a listener is set and no run is active. Any
                    // pending tick is removed first so only one chain runs.
                    if (handler != null) {
                        handler.removeCallbacks(countdownTask);
                        handler.post(countdownTask);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Uses the looper of the thread that constructs the view, so ticks run on that thread.
        handler = new Handler();
        countdownTask = new Runnable() {
            @Override
            public void run() {
                // Trace: the first tick shows "(30)" and leaves 29. The tick that shows "(1)"
                // leaves 0, and the next tick resets, so 30 values appear over about 30 seconds.
                if (countdown <= 0) {
                    resetCountdown();
                } else {
                    updateCountdown();
                    if(handler!=null)
                        handler.postDelayed(countdownTask, 1000);
                    // Decremented after the tick is shown, so the displayed number is the value
                    // before the decrement.
                    countdown--;
                }

            }
        };
    }

    /**
     * Returning to 30 marks the state as idle again, which lets the verify click handler send a
     * code.
     */
    private void resetCountdown() {
        countdown = 30;
        sendButton.setEnabled(true);
        countdownText.setVisibility(GONE);
    }

    public OnLoginActionListener getListener() {
        return listener;
    }

    public void showPhoneInput(boolean show) {
        if(show) {
            loadingBar.setVisibility(View.GONE);
            phoneContainer.setVisibility(View.VISIBLE);
            verifyContainer.setVisibility(View.GONE);
        }else{
            phoneContainer.setVisibility(View.GONE);
            verifyContainer.setVisibility(View.VISIBLE);
            // Showing the verify state starts the countdown at once by posting a tick directly.
            if(handler!=null){
                handler.post(countdownTask);
            }

        }
    }

    /**
     * Toggles the phone button and the verify label together. sendButton's enabled state is
     * changed only by the countdown.
     */
    public void setButtonsEnabled(boolean enabled){
        phoneContainer.setEnabled(enabled);
        verifyText.setEnabled(enabled);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping every pending message stops the countdown chain, so no tick touches the views
        // after detach.
        if(handler!=null) handler.removeCallbacksAndMessages(null);
        if(listener!=null){
            // Clearing the listener stops callbacks into its owner after detach.
            listener = null;
        }
        super.onDetachedFromWindow();
    }

    public void setListener(OnLoginActionListener listener) {
        this.listener = listener;
    }

    public LoginButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LoginButtonLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }
}
