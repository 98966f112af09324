/*
 * A right-column category entry with a name, a level and a list of child adapter items, shown with
 * the category_right_item layout and bound under BR.item.
 */
package com.ralrotix.savemoney.classification.item;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;

import java.util.List;

public class CategoryRightItem implements MultiTypeAsyncAdapter.AdapterItem {
    private String name;
    /**
     * The level is 3 unless setLevel changes it.
     */
    private int level=3;
    private List<MultiTypeAsyncAdapter.AdapterItem> children;

    public List<MultiTypeAsyncAdapter.AdapterItem> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getChildren.
     */
    public void setChildren(List<MultiTypeAsyncAdapter.AdapterItem> children) {
        this.children = children;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getType() {
        return R.layout.category_right_item;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }
}
