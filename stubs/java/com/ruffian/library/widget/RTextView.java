// Stand-in for RWidgetHelper (com.ruffian.library:RWidgetHelper-AndroidX): not served. The app
// only uses RTextView as a text view type in its layouts, so it is a plain TextView here.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Ignores the library's corner, border and background layout attributes.
 */
public class RTextView extends AppCompatTextView {

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
