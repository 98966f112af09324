/*
 * Item bean bound through the item binding variable to the icon row layout. It holds a nested list
 * of adapter items, which stays null until setList is called.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;

import java.util.List;

public class MineIconItem extends SdhBaseItem {
    private List<MultiTypeAsyncAdapter.AdapterItem> list;

    public List<MultiTypeAsyncAdapter.AdapterItem> getList() {
        return list;
    }

    public void setList(List<MultiTypeAsyncAdapter.AdapterItem> list) {
        this.list = list;
    }

    @Override
    public int getType() {
        return R.layout.mine_recycler_icon_item;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }
}
