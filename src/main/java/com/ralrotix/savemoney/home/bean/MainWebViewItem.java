/*
 * A list row model that holds what a web-content row needs: the hosting Activity, the URL and a
 * RecyclerView.RecycledViewPool, with plain getters and setters and main_webview_item as its
 * layout type.
 */
package com.ralrotix.savemoney.home.bean;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;

public class MainWebViewItem implements MultiTypeAsyncAdapter.AdapterItem {
    public Activity parent;
    public String url;
    /**
     * A pool passed in here can be shared, so several RecyclerViews reuse the same recycled view
     * holders instead of each building their own.
     */
    public RecyclerView.RecycledViewPool viewPool;

    public Activity getParent() {
        return parent;
    }

    public void setParent(Activity parent) {
        this.parent = parent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public RecyclerView.RecycledViewPool getViewPool() {
        return viewPool;
    }

    public void setViewPool(RecyclerView.RecycledViewPool viewPool) {
        this.viewPool = viewPool;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.main_webview_item;
    }
}
