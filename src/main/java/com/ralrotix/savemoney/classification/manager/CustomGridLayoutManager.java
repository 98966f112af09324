/*
 * A GridLayoutManager that lays out rows as usual but never reports vertical scrolling. The
 * constructors pass straight through to the parent.
 */
package com.ralrotix.savemoney.classification.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class CustomGridLayoutManager extends GridLayoutManager {
    public CustomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }


    public CustomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * RecyclerView asks this before it scrolls vertically, so returning false blocks drags and
     * flings on that axis.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
