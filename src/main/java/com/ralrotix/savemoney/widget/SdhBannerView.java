/*
 * Banner view the app's layouts use under its own name, with the banner library's three
 * constructors passed straight through and no behaviour of its own added.
 */
package com.ralrotix.savemoney.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The app's banner: the banner library's view under the name the layouts use.
 */
public class SdhBannerView extends Banner {

    public SdhBannerView(Context context) {
        super(context);
    }

    public SdhBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SdhBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
