/*
 * An abstract module bean that is also a multi-type adapter item. It carries a nested list of
 * adapter items and a PowerItemListener, and both stay null until callers set them. Subclasses
 * supply whatever else the AdapterItem contract needs.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.SdhModulesBean;
import com.ralrotix.savemoney.my.listener.PowerItemListener;

import java.util.List;

public abstract class MineComPowerItem extends SdhModulesBean implements MultiTypeAsyncAdapter.AdapterItem {

    private PowerItemListener listener;

    private List<MultiTypeAsyncAdapter.AdapterItem> list;

    public List<MultiTypeAsyncAdapter.AdapterItem> getList() {
        return list;
    }

    public PowerItemListener getListener() {
        return listener;
    }

    public void setList(List<MultiTypeAsyncAdapter.AdapterItem> list) {
        this.list = list;
    }

    public void setListener(PowerItemListener listener) {
        this.listener = listener;
    }
}
