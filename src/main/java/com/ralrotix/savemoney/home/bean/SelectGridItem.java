/*
 * A grid row model that holds a list of lists of adapter items, a span count and an isFresh flag,
 * typed by fragment_selectgrid_layout. SelectBannerItem extends it.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;

import java.util.List;

public class SelectGridItem implements MultiTypeAsyncAdapter.AdapterItem {

    public List<List<MultiTypeAsyncAdapter.AdapterItem>> iconLists;
    public int spanCount;
    public boolean isFresh = false;

    /**
     * The constructor sets spanCount to 5 for every new instance, including SelectBannerItem,
     * until setSpanCount changes it. No range is enforced, so 0 or a negative value is stored as
     * given.
     */
    public SelectGridItem() {
        this.spanCount = 5;
    }

    public List<List<MultiTypeAsyncAdapter.AdapterItem>> getIconLists() {
        return iconLists;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setIconLists(List<List<MultiTypeAsyncAdapter.AdapterItem>> iconLists) {
        this.iconLists = iconLists;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.fragment_selectgrid_layout;
    }
}
