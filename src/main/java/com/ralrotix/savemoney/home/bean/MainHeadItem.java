/*
 * A list row model that holds a nested list of adapter items and a render mode, and identifies
 * itself to MultiTypeAsyncAdapter by the main_head_category_item layout ID and the binding
 * variable BR.item.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;

import java.util.List;

public class MainHeadItem implements MultiTypeAsyncAdapter.AdapterItem {
    /**
     * These are the values for renderType. The field defaults to 0, so an item whose setRenderType
     * is never called reads as NORMAL_LIST, and setRenderType stores any int without checking it.
     */
    public static final int NORMAL_LIST = 0;
    public static final int FLEX_LAYOUT_LIST = 1;
    
    public List<MultiTypeAsyncAdapter.AdapterItem> data;
    private int renderType;

    public List<MultiTypeAsyncAdapter.AdapterItem> getData() {
        return data;
    }

    public int getRenderType() {
        return renderType;
    }

    public void setData(List<MultiTypeAsyncAdapter.AdapterItem> data) {
        this.data = data;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.main_head_category_item;
    }
}
