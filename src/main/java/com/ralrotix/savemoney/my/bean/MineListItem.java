/*
 * A card that holds its own row list and orientation, bound to the card layout through the item
 * variable. The list and orientation are only read here; no setter is shown.
 */
package com.ralrotix.savemoney.my.bean;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;

import java.util.List;

/**
 * A card of the "mine" list holding its own list of rows, laid out in the given orientation.
 */
public class MineListItem implements MultiTypeAsyncAdapter.AdapterItem {
    private List<MultiTypeAsyncAdapter.AdapterItem> list;
    /**
     * Vertical unless the object arrives with another value; nothing in this class changes it.
     */
    private int orientation = RecyclerView.VERTICAL;

    public List<MultiTypeAsyncAdapter.AdapterItem> getList() {
        return list;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public int getType() {
        return R.layout.mine_recycler_item;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }
}
