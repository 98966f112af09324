/*
 * A MultiTypeAsyncAdapter row that carries a nested list of other MultiTypeItem rows and a
 * renderType int. Its view type stays fixed whatever renderType holds.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;

import java.util.List;

public class HeadCategoryItem implements MultiTypeAsyncAdapter.MultiTypeItem {
    /**
     * May hold any MultiTypeItem, including another HeadCategoryItem. It is null until setData is
     * called.
     */
    private List<MultiTypeAsyncAdapter.MultiTypeItem> data;
    /**
     * Starts at 1 rather than Java's default 0, so an item whose setRenderType is never called
     * reports 1.
     */
    private int renderType = 1;

    public List<MultiTypeAsyncAdapter.MultiTypeItem> getData() {
        return data;
    }

    public int getRenderType() {
        return renderType;
    }

    public void setData(List<MultiTypeAsyncAdapter.MultiTypeItem> data) {
        this.data = data;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    @Override
    public int getType() {
        return R.layout.head_category_item_layout;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }
}
