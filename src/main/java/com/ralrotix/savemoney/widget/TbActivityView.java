/*
 * Builds a vertical stack of horizontal rows from a list of item lists, with one centered text
 * cell per item showing its title. Tapping a cell passes that cell's item to the ItemClickListener
 * that is set at the moment of the tap.
 */
package com.ralrotix.savemoney.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

import java.util.List;

/**
 * Activity block of the home page: one row per inner list, its items side by side; a tap hands
 * the item to the listener.
 */
public class TbActivityView extends LinearLayout {
    /**
     * Read when a cell is tapped, not when the cell is built, so setListener may come before or
     * after setLayoutList. While it is null, taps do nothing.
     */
    private ItemClickListener listener;

    public TbActivityView(Context context) {
        this(context, null);
    }

    public TbActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setLayoutList(List<List<SdhBaseItem>> layoutList) {
        // Every call rebuilds the view from scratch, so rows from earlier calls never pile up. A
        // null list leaves the view empty.
        removeAllViews();
        if (layoutList == null) {
            return;
        }
        for (List<SdhBaseItem> rowItems : layoutList) {
            // Null rows are skipped. An empty inner list still adds a row, with no cells in it.
            if (rowItems == null) {
                continue;
            }
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (final SdhBaseItem item : rowItems) {
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setText(item.getTitle());
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(item);
                        }
                    }
                });
                // Width 0 with weight 1 splits the row evenly: with three items, each cell gets a
                // third of the row width.
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
