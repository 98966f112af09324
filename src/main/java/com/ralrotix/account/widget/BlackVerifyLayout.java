/*
 * A four-cell verification code entry. A hidden-cursor EditText receives the input, and every text
 * change redraws four digit TextViews and their indicator views before reporting the whole text to
 * the listener. All constructors funnel into the three-argument one, which builds the views in
 * initViews. clearDigits resets only the cells, while clearInput empties the EditText and lets the
 * watcher redraw.
 */
package com.ralrotix.account.widget;

import common.util.log.Logger;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrotix.account.R;

public class BlackVerifyLayout extends FrameLayout {
    /**
     * Cell i shows character i of the input, and indicatorViews[i] is selected while that cell is
     * filled. Both arrays hold four entries.
     */
    private TextView[] digitViews;
    private View[] indicatorViews;
    public interface OnCodeChangeListener {
        void onCodeChanged(String code);
    }

    /**
     * Its text is the source of truth, and the cells only mirror it.
     */
    public EditText numberInput;
    private OnCodeChangeListener listener;

    public BlackVerifyLayout(Context context) {
        this(context, null);
    }

    /**
     * count is the number of characters just inserted. Every cell is redrawn from the current
     * text: typed digits are shown and the remaining cells are cleared. For example,
     * going from "123" to "12" clears cell 2.
     */
    private void showDigits(CharSequence s, int count) {
        try {
            if (s.length() < 0) return;
            // Text longer than the four cells leaves every cell unchanged.
            if (s.length() > digitViews.length) return;
            for (int i = 0; i < digitViews.length; i++) {
                if (i < s.length()) {
                    digitViews[i].setText(String.valueOf(s.charAt(i)));
                    indicatorViews[i].setSelected(true);
                } else {
                    digitViews[i].setText("");
                    indicatorViews[i].setSelected(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initViews() {
        digitViews = new TextView[4];
        indicatorViews = new View[4];
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_black_verify, this);
        digitViews[0] = view.findViewById(R.id.tv_one);
        digitViews[1] = view.findViewById(R.id.tv_two);
        digitViews[2] = view.findViewById(R.id.tv_third);
        digitViews[3] = view.findViewById(R.id.tv_four);
        indicatorViews[0] = view.findViewById(R.id.view_one);
        indicatorViews[1] = view.findViewById(R.id.view_two);
        indicatorViews[2] = view.findViewById(R.id.view_third);
        indicatorViews[3] = view.findViewById(R.id.view_four);
        numberInput = view.findViewById(R.id.et_phone_number);
        // The cursor is hidden because the cells, not the field, show what was typed.
        numberInput.setCursorVisible(false);
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.d(count);
                // Cells are redrawn before the listener runs, so the listener sees them already
                // updated.
                showDigits(s, count);
                if (listener != null) {
                    // The listener gets the full text on every change, including deletions and the
                    // empty text after clearInput.
                    listener.onCodeChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Clears only the cells, and the EditText keeps its text. The next edit redraws every cell
     * from that text.
     */
    public void clearDigits() {
        for (int i = 0; i < 4; i++) {
            digitViews[i].setText("");
            indicatorViews[i].setSelected(false);
        }

    }

    public void clearInput() {
        // Setting null empties the field and fires the watcher, which clears the cells and passes
        // an empty code to the listener.
        numberInput.setText(null);
    }


    public OnCodeChangeListener getListener() {
        return listener;
    }

    public void setListener(OnCodeChangeListener listener) {
        this.listener = listener;
    }

    public BlackVerifyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initViews runs once per instance.
     */
    public BlackVerifyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }


}
