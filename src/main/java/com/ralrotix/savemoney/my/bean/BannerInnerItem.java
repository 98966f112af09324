/*
 * A picture in a banner row. It takes IconInnerItem's data and click listener and only swaps in
 * the banner layout.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;

/**
 * One picture of a banner row of the "mine" list; a click is reported like an icon click.
 */
public class BannerInnerItem extends IconInnerItem {
    @Override
    public int getType() {
        return R.layout.banner_inner_item;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }
}
