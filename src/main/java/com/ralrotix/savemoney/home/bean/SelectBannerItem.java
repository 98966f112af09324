/*
 * A banner row that inherits SelectGridItem's icon lists, its spanCount of 5 and its isFresh flag,
 * and adds its own list of inner adapter items. It overrides the type with the
 * fragment_selectbanner_layout layout.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;

import java.util.List;

public class SelectBannerItem extends SelectGridItem {

    public List<MultiTypeAsyncAdapter.AdapterItem> mLists;

    public List<MultiTypeAsyncAdapter.AdapterItem> getLists() {
        return mLists;
    }

    /**
     * The setter is named setInnerLists while the getter is getLists, and both act on mLists.
     */
    public void setInnerLists(List<MultiTypeAsyncAdapter.AdapterItem> lists) {
        this.mLists = lists;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.fragment_selectbanner_layout;
    }
}
