/*
 * Holds the data for one grid cell of a category list: code, title, subtitle, count, a selected
 * flag, a click handler and an item listener, each exposed through a getter that the layout's
 * binding expressions can read. The layout id from getType doubles as the adapter view type and as
 * the layout inflated for it, and the item itself is set into that binding.
 */
package com.ralrotix.savemoney.classification.item;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.classification.click.CategoryClickHandler;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

/**
 * Grid cell in the category list; data binding renders it with the sub_category_flex_item layout,
 * using variable id 2.
 */
public class CategoryGridItem implements MultiTypeAsyncAdapter.AdapterItem {
    //各种属性
    private String code;
    private String title;
    private String subtitle;
    private int count;
    /**
     * Defaults to the shared CategoryClickHandler.getInstance() result; setConfig replaces it for
     * this item only.
     */
    private CategoryClickHandler config = CategoryClickHandler.getInstance();

    private boolean selected;
    /**
     * The field is public, so it can be assigned directly as well as through setListener, and it
     * starts null.
     */
    public ItemClickListener listener;

    public String getCode() {
        return code;
    }

    public CategoryClickHandler getConfig() {
        return config;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConfig(CategoryClickHandler config) {
        this.config = config;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getType() {
        return R.layout.sub_category_flex_item;
    }

    @Override
    public int getVariableId() {
        // The binding variable id must match the one that sub_category_flex_item declares, or
        // setVariable binds nothing.
        return BR.item;
    }
}
