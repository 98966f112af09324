/*
 * A list row model that wraps a nested list of adapter items and reports the main_product_item
 * layout ID as its type and BR.item as its binding variable.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;

import java.util.List;

public class MainProductItem implements MultiTypeAsyncAdapter.AdapterItem {
    public List<MultiTypeAsyncAdapter.AdapterItem> data;

    public List<MultiTypeAsyncAdapter.AdapterItem> getData() {
        return data;
    }

    public void setData(List<MultiTypeAsyncAdapter.AdapterItem> data) {
        this.data = data;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.main_product_item;
    }
}
