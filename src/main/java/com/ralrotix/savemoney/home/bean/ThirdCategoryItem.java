/*
 * A selectable category row for the multi-type adapter, carrying a display name, a category id, a
 * selection flag, its list position and a click listener, all set by the caller; getType binds it
 * to the third-category layout.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

public class ThirdCategoryItem implements MultiTypeAsyncAdapter.MultiTypeItem {
    private String name;

    private String categoryId;

    /**
     * Setting it changes only this item; any one-selected-at-a-time rule among sibling rows has to
     * be kept by the caller.
     */
    private boolean isSelect;

    /**
     * A stored value only; it does not follow the row if the list is reordered.
     */
    private int position;

    private ItemClickListener onItemClickListener;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Override
    public int getType() {
        return R.layout.third_category_item_layout;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }
}
