/*
 * Inflates a layout holding hour, minute and second text fields into this frame and lets callers
 * set each one. The setters show the given strings unchanged, with no formatting or timing, so the
 * counting and any zero padding are up to the caller.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrotix.base.R;

public class CountDownTimerView extends FrameLayout {
    private TextView tv_hour;
    private TextView tv_min;
    private TextView tv_sec;

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context,attrs);
        //加载布局文件，并把它添加到当前控件中
        View view = View.inflate(context, R.layout.view_countdowntimer, this);
        tv_hour = (TextView) view.findViewById(R.id.tv_hour);
        tv_min = (TextView) view.findViewById(R.id.tv_min);
        tv_sec = (TextView) view.findViewById(R.id.tv_sec);
    }

    //设置时针上的文本
    public void setTv_hour(String hour) {
       tv_hour.setText(hour);
    }

    //设置分针上的文本
    public void setTv_min(String minute) {
       tv_min.setText(minute);
    }

    //设置秒针上的文本
    public void setTv_sec(String second) {
       tv_sec.setText(second);
    }
}
