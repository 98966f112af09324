/*
 * Subclass with only the three constructors, so layouts and code can use the app's package name
 * while all behaviour stays Material's.
 */
package com.ralrotix.base.widge.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip: Material's TabLayout under the app's name. Tab and the tab calls come from
 * Material; OnTabSelectedListener is the app's name for its selection listener.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    /**
     * Empty subinterface. An implementation is still a Material listener, so it can be passed to
     * Material's addOnTabSelectedListener.
     */
    public interface OnTabSelectedListener extends com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    }

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
