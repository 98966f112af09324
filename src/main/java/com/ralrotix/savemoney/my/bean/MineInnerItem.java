/*
 * A text row. It keeps IconInnerItem's data and click listener and only binds them to the
 * inner-item layout.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;

/**
 * A text row of the "mine" list: icon, name, title and an optional mark.
 */
public class MineInnerItem extends IconInnerItem {
    @Override
    public int getType() {
        return R.layout.mine_recycler_inner_item;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }
}
