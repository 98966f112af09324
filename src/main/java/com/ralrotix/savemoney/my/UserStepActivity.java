/*
 * Shows a stopwatch that ticks once per second while the activity is alive. onCreate looks up the
 * text views and posts timerTask on the main thread. timerTask adds 1000 ms, formats the total
 * with getFormatHMS and posts itself again until stopped is set. onDestroy sets the flag and
 * removes the pending tick. The message callback returns false for every message, and onClick only
 * records the click with analytics.
 */
package com.ralrotix.savemoney.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.savemoney.R;

public class UserStepActivity extends BaseActivity {
    private static String tag = "MainActivity";
    private static final int DEFAULT_FLAG=0;
    private long timeoutMs=3000;
    private int stepCount ;
    /**
     * The callback's switch has only a default branch, so it returns false and leaves every
     * message unhandled.
     */
    private Handler callbackHandler =new Handler(new StepMessageCallback());
    private TextView timeView,stepArrayView,currentStepView;

    /**
     * Time is added before it is shown, so the immediate first run in onCreate displays 00:00:01,
     * not 00:00:00.
     */
    private Runnable timerTask=new Runnable() {
        @Override
        public void run() {
            elapsedMillis+=1000;
            timeView.setText(getFormatHMS(elapsedMillis));
            if (!stopped){
                timerHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * A no-argument Handler uses the looper of the creating thread, here the main thread, so
     * timerTask may update views directly.
     */
    private Handler timerHandler=new Handler();
    private boolean stopped=false;
    private long elapsedMillis=0;
    /**
     * Example: 3725000 ms is 3725 s, which is 1 h, 2 min and 5 s, giving 01:02:05. Hours do not
     * wrap at 24, so 360000000 ms gives 100:00:00.
     */
    public static String getFormatHMS(long elapsedMillis) {
        long totalSeconds = elapsedMillis / 1000;
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);
        int hour=(int) (totalSeconds / 3600);
        return String.format("%02d:%02d:%02d", hour, minutes, seconds);
    }

    /**
     * The text view is looked up on every call, and the count is shown with the 步 suffix, so 42
     * becomes 42步.
     */
    private void updateStepCount() {
        String message = "updateStepCount : "+stepCount;
        TextView stepTextView= (TextView) findViewById(R.id.stepTextView);
        stepTextView.setText(stepCount+"步");
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_step);
        timeView=findViewById(R.id.timeTextView);
        stepArrayView=findViewById(R.id.stepArrayTextView);
        currentStepView=findViewById(R.id.current_step);
        timerHandler.post(timerTask);
    }

    @Override
    protected void onDestroy() {
        // Both steps are needed: the flag stops a tick that is already running from posting again,
        // and removeCallbacks drops the tick that is waiting.
        stopped=true;
        timerHandler.removeCallbacks(timerTask);
        super.onDestroy();
    }

    class StepMessageCallback implements Handler.Callback{
        @Override
        public boolean handleMessage(Message msg) {
            boolean result = false;
            int status = msg.what;
            switch (status) {

                default:
                    break;
            }
            return result;
        }

    }

}
