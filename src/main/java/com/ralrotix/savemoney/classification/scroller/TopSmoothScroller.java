/*
 * A smooth scroller that always lines the target item up with the start of the list.
 */
package com.ralrotix.savemoney.classification.scroller;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {
    public TopSmoothScroller(Context context) {
        super(context);
    }

    /**
     * SNAP_TO_START puts the target's top (or left) edge at the list's start, instead of scrolling
     * only until the item first becomes visible.
     */
    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
