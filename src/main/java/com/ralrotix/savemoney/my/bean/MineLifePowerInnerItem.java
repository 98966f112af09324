/*
 * Extends IconInnerItem with a second listener of type PowerItemListener, alongside the inherited
 * ItemClickListener, and binds to the life inner layout instead. The badge-driven mark title comes
 * from the parent class.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.listener.PowerItemListener;

public class MineLifePowerInnerItem extends IconInnerItem {

    private PowerItemListener powerlistener;

    public PowerItemListener getPowerlistener() {
        return powerlistener;
    }

    public void setPowerlistener(PowerItemListener powerlistener) {
        this.powerlistener = powerlistener;
    }

    @Override
    public int getType() {
        return R.layout.mine_recycler_life_inner_item;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }
}
