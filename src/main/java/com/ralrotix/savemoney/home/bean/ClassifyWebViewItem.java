/*
 * A MultiTypeAsyncAdapter row holding an Activity, a URL string and a
 * RecyclerView.RecycledViewPool, all null until set.
 */
package com.ralrotix.savemoney.home.bean;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;

public class ClassifyWebViewItem implements MultiTypeAsyncAdapter.MultiTypeItem {
    /**
     * These fields are public, so they can be written directly as well as through the setters, and
     * neither path checks the values.
     */
    public Activity parent;
    public String url;
    /**
     * The pool is held by reference, so every RecyclerView given the result of getViewPool shares
     * this same pool object.
     */
    public RecyclerView.RecycledViewPool viewPool;

    public Activity getParent() {
        return parent;
    }

    public String getUrl() {
        return url;
    }

    public RecyclerView.RecycledViewPool getViewPool() {
        return viewPool;
    }

    public void setParent(Activity parent) {
        this.parent = parent;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewPool(RecyclerView.RecycledViewPool viewPool) {
        this.viewPool = viewPool;
    }

    @Override
    public int getType() {
        return R.layout.classify_webview_item;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }
}
