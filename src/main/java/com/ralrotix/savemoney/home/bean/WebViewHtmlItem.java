/*
 * A row model for the multi-type adapter that carries a host activity, a URL and a shared view
 * pool in public fields, also reachable through getters and setters, and maps to the web-view HTML
 * layout.
 */
package com.ralrotix.savemoney.home.bean;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;

public class WebViewHtmlItem implements MultiTypeAsyncAdapter.MultiTypeItem {
    public Activity parent;
    public String url;
    /**
     * A RecyclerView pool; nested lists given the same instance can reuse each other's view
     * holders.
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
    public int getType() {
        return R.layout.main_webview_html_item;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }
}
