/*
 * A countdown label for a verification-code button. startCountDown runs a background thread that,
 * while running is true, sends a tick each second to a main-looper handler; the handler shows the
 * remaining seconds and then decrements them, so the label normally reads 60 down to 1. When the
 * count reaches 0, the thread clears running and sends the finish message, which restores the
 * prompt text, sets timeOut, resets the count and notifies the listener. showError and release
 * stop the loop by clearing running.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrotix.base.R;

public class NewVerifyCodeTv extends AppCompatTextView {
    // 默认倒计时60秒
    private static final int TOTAL_SECONDS = 60;


    private static final int MSG_COUNT_DOWN = 1;
    private static final int MSG_FINISH = 2;

    private volatile int remainingSeconds = TOTAL_SECONDS; // 剩余秒数
    private volatile boolean running;
    private Thread countDownThread;


    private TimeListener timeListener;
    private boolean timeOut = false;

    /**
     * Runs on the main thread, so every text change and the decrement happen here, not on the
     * counting thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COUNT_DOWN:
                    setText(getResources().getString(R.string.login_verify_count_down, remainingSeconds--));
                    setTextColor(NewVerifyCodeTv.this.getResources().getColor(R.color.login_verify_count_down));
                    break;
                case MSG_FINISH:
                    timeOut = true;
                    setText("获取验证码");
                    setTextColor(getResources().getColor(R.color.login_verify_code));
                    remainingSeconds = TOTAL_SECONDS;
                    if (timeListener != null) {
                        timeListener.onTimeFinish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public NewVerifyCodeTv(Context context) {
        super(context);
    }

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    public TimeListener getTimeListener() {
        return timeListener;
    }

    public NewVerifyCodeTv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            while (running) {
                // The field is copied to a local once per pass because release can set it to null
                // from another thread.
                Handler h = handler;
                if (remainingSeconds > 0) {
                    if (h != null) {
                        h.sendEmptyMessage(MSG_COUNT_DOWN);
                    }
                } else {
                    running = false;
                    if (h != null) {
                        h.sendEmptyMessage(MSG_FINISH);
                    }
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public void release() {
        running = false;
        timeListener = null;
        // From here on the loop sends no new messages, so neither the finish text nor the listener
        // runs.
        handler = null;
    }

    public boolean isTimeOut() {
        return timeOut;
    }

    public void startCountDown() {
        running = true;
        timeOut = false;
        remainingSeconds = TOTAL_SECONDS;
        // A live thread is reused. Because running is set true first, a loop that is still
        // sleeping carries on with the reset count instead of exiting.
        if (countDownThread == null || !countDownThread.isAlive()) {
            countDownThread = new Thread(countDownRunnable);
            countDownThread.start();
        }
    }

    public void showError(String error) {
        // The thread sees running as false after its current sleep and exits without sending the
        // finish message, so the error text stays.
        running = false;
        remainingSeconds = TOTAL_SECONDS;
        setTextColor(Color.parseColor("#EC513D"));
        setText(error);
        timeOut = false;
    }

    public void setIsTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }

    public interface TimeListener {
        void onTimeFinish();
    }
}
