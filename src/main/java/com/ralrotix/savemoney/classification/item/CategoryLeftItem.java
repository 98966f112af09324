/*
 * A left-column category entry that carries a name and a click handler. Its layout id is used as
 * both the view type and the inflated layout, and the item is bound under BR.item.
 */
package com.ralrotix.savemoney.classification.item;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.classification.click.CategoryClickHandler;

/**
 * Category左侧Item属性:分类名称，点击处理
 */

public class CategoryLeftItem implements MultiTypeAsyncAdapter.AdapterItem {
    private String name;
    /**
     * Starts as the shared CategoryClickHandler.getInstance() result unless setConfig replaces it.
     */
    private CategoryClickHandler config = CategoryClickHandler.getInstance();

    public CategoryClickHandler getConfig() {
        return config;
    }

    public String getName() {
        return name;
    }

    public void setConfig(CategoryClickHandler config) {
        this.config = config;
    }

    public void setName(String name) {
        this.name = name;
    }



    @Override
    public int getType() {
        return R.layout.category_left_item;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }
}
