/*
 * A plain holder for one sort-strip row. getType returns the layout banner_sort_item and
 * getVariableId returns the binding variable id BR.item, the pair that
 * MultiTypeAsyncAdapter.AdapterItem requires. Every field stays null, 0 or false until its setter
 * runs.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

/**
 * One tab of the box carousel's sort strip: the box's short title, its index in the carousel and
 * whether it is the selected one. A tap reports the item to its listener.
 */
public class BannerSortItem implements MultiTypeAsyncAdapter.AdapterItem {
    private String title;
    /**
     * Nothing here checks this index against the carousel size.
     */
    private int position;
    private boolean selected;
    private ItemClickListener listener;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only stores the flag; the class raises no change notification, so the row shows the new
     * state only when it is bound again.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.banner_sort_item;
    }
}
