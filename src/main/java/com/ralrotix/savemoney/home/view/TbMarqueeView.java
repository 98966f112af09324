/*
 * An AdapterViewFlipper subclass that adds only a Context constructor.
 */
package com.ralrotix.savemoney.home.view;

import android.content.Context;
import android.widget.AdapterViewFlipper;

public class TbMarqueeView extends AdapterViewFlipper {
    public TbMarqueeView(Context context) {
        super(context);
    }
}
