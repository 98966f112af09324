/*
 * Frame layout base for feed ads: subclasses render the ad from its JSON, and a tap anywhere on
 * the layout is forwarded to the PageListener set on it.
 */
package com.ralrotix.base.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layer that shows a feed ad over a page, described by an ad JSON; a tap on it goes to the click
 * listener.
 */
public abstract class BaseFeedAdLayout extends FrameLayout {
    protected PageListener clickListener;

    public BaseFeedAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener field is read at tap time, so it can be set after construction; a tap with
        // none set is ignored.
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.pageClick();
            }
        });
    }

    /** Shows the ad that {@code adJson} describes. */
    public abstract void setAdJson(String adJson);

    public void setClickListener(PageListener listener) {
        this.clickListener = listener;
    }
}
