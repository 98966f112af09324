/*
 * A MultiTypeAsyncAdapter row that carries the titles for a filter view, read from a string array
 * resource when the item is built, plus a show-type int and a FilterOrderView.OnFilterItemListener
 * set later.
 */
package com.ralrotix.savemoney.home.bean;

import android.app.Activity;
import android.content.Context;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.widge.FilterOrderView;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;

public class ClassifyOrderItem implements MultiTypeAsyncAdapter.MultiTypeItem {
    /**
     * Reads 0 until setShowType is called.
     */
    private int showType;
    private String[] titles;
    private FilterOrderView.OnFilterItemListener listener;

    /**
     * When given an Activity, the array is read through its application context. Only the
     * resulting String array is kept, not the Context. A null context fails with
     * NullPointerException at getResources.
     */
    public ClassifyOrderItem(Context context) {
        Context c = context;
        if (context instanceof Activity) {
            c = context.getApplicationContext();
        }
        titles = c.getResources().getStringArray(R.array.classify_order_titles);
    }

    public FilterOrderView.OnFilterItemListener getListener() {
        return listener;
    }

    public int getShowType() {
        return showType;
    }

    public String[] getTitles() {
        return titles;
    }

    public void setListener(FilterOrderView.OnFilterItemListener listener) {
        this.listener = listener;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * Replaces the array read in the constructor. getTitles returns the array itself, so changing
     * its elements changes this item.
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public int getType() {
        return R.layout.classify_fragment_order_view;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }
}
