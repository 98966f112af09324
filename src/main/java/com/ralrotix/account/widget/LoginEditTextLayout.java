/*
 * One EditText serves two input modes. Phone mode limits input to 11 characters, shows the delete
 * button and a selected divider while there is text, and reports through onPhoneChanged. Digit
 * mode limits input to 4 characters, mirrors the text into four cells, shows a tip while the text
 * is empty, and reports through onDigitsChanged. The switch methods set digitMode and the matching
 * visibilities, and the text watcher reads digitMode on each change to choose its branch.
 * initViews ends in phone mode.
 */
package com.ralrotix.account.widget;

import common.util.log.Logger;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.account.R;

public class LoginEditTextLayout extends FrameLayout {
    private TextView[] digitViews;
    private View[] indicatorViews;

    public static interface OnInputChangeListener {
        void onPhoneChanged(String phone);

        void onDigitsChanged(String code);
    }

    /**
     * Set only by switchToPhoneMode and switchToDigitMode.
     */
    private boolean digitMode;
    private EditText phoneInput;
    private ImageView deleteButton;
    private View markView;
    private TextView tipView;
    private View dividerView;
    /**
     * Holds the four digit cells, which are visible only in digit mode.
     */
    private LinearLayout inputContainer;

    private OnInputChangeListener listener;

    public LoginEditTextLayout(Context context) {
        super(context);
        initViews();

    }

    /**
     * Same cell logic as BlackVerifyLayout. A positive count redraws all typed digits, and any other
     * count clears the cell at s.length(). There is no length guard, so out-of-range indexes are
     * caught and printed.
     */
    private void showDigits(CharSequence s, int count) {
        try {
            if (count > 0) {
                for (int i = 0; i < s.length(); i++) {
                    digitViews[i].setText(String.valueOf(s.charAt(i)));
                    indicatorViews[i].setSelected(true);
                }
            } else {
                // Example: deleting from "123" to "12" gives count 0 and clears cell 2.
                digitViews[s.length()].setText("");
                indicatorViews[s.length()].setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initViews() {
        digitViews = new TextView[4];
        indicatorViews = new View[4];
        View view = LayoutInflater.from(getContext()).inflate(R.layout.login_edit_text_layout, this);
        deleteButton = view.findViewById(R.id.iv_delete);
        digitViews[0] = view.findViewById(R.id.tv_one);
        digitViews[1] = view.findViewById(R.id.tv_two);
        digitViews[2] = view.findViewById(R.id.tv_third);
        digitViews[3] = view.findViewById(R.id.tv_four);
        indicatorViews[0] = view.findViewById(R.id.view_one);
        indicatorViews[1] = view.findViewById(R.id.view_two);
        indicatorViews[2] = view.findViewById(R.id.view_third);
        indicatorViews[3] = view.findViewById(R.id.view_four);
        inputContainer = view.findViewById(R.id.ll_input);
        dividerView = view.findViewById(R.id.view_divider);
        markView = view.findViewById(R.id.view_mark);
        tipView = view.findViewById(R.id.tv_tip);
        phoneInput = view.findViewById(R.id.et_phone_number);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clearing fires the watcher, which in phone mode hides this button again.
                phoneInput.setText(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        phoneInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!digitMode) {
                    // The delete button and the selected divider are shown only while the field
                    // has text.
                    deleteButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                    dividerView.setSelected(s.length() > 0);
                    if (listener != null) {
                        listener.onPhoneChanged(s.toString());
                    }
                } else {
                    // The tip is visible only while the code is empty.
                    tipView.setVisibility(s.length() <= 0 ? View.VISIBLE : View.GONE);
                    Logger.d(count);
                    showDigits(s, count);
                    if (listener != null) {
                        listener.onDigitsChanged(s.toString());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // New instances start in phone mode with the 11-character limit.
        switchToPhoneMode();
    }

    public OnInputChangeListener getListener() {
        return listener;
    }

    /**
     * Resets the cells and shows the tip but leaves the EditText text as it is.
     */
    public void clearDigits() {
        for (int i = 0; i < 4; i++) {
            digitViews[i].setText("");
            indicatorViews[i].setSelected(false);
        }
        tipView.setVisibility(VISIBLE);
    }

    public void clearInput() {
        // Empties the field, and the watcher then updates whichever mode is active.
        phoneInput.setText(null);
    }

    /**
     * Switching modes doesn't clear the text, so callers use clearInput for that.
     */
    public void switchToPhoneMode() {
        phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        digitMode = false;
        inputContainer.setVisibility(GONE);
        tipView.setVisibility(GONE);
        dividerView.setVisibility(VISIBLE);
        markView.setVisibility(GONE);

    }

    public void switchToDigitMode() {
        phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        digitMode = true;
        // The watcher's digit branch never shows the delete button, so it stays hidden until text
        // changes in phone mode.
        deleteButton.setVisibility(GONE);
        markView.setVisibility(VISIBLE);
        tipView.setVisibility(VISIBLE);
        dividerView.setVisibility(GONE);
        inputContainer.setVisibility(VISIBLE);
    }

    public void setListener(OnInputChangeListener listener) {
        this.listener = listener;
    }

    public LoginEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

    }

    public LoginEditTextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }
}
