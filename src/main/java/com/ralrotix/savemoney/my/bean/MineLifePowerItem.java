/*
 * Inherits MineComPowerItem's list and listener handling, so MyViewModel treats it as one and
 * wires its inner rows; only the layout differs.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;

/**
 * The life-privilege module: a list of MineLifePowerInnerItem entries.
 */
public class MineLifePowerItem extends MineComPowerItem {

    @Override
    public int getType() {
        return R.layout.mine_recycler_life_item;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }
}
