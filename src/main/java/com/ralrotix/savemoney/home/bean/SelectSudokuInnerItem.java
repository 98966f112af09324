/*
 * An SdhBaseItem that adds a click listener and replaces the inherited type and binding values
 * with the fragment_select_sudoku_inner_item layout and BR.item.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

public class SelectSudokuInnerItem extends SdhBaseItem {

    /**
     * The listener is not set by any constructor here and stays null until setListener is called.
     */
    private ItemClickListener listener;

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
        return R.layout.fragment_select_sudoku_inner_item;
    }
}
