/*
 * WebView that reports its vertical scroll offset to an optional callback and ties an optional
 * SmartRefreshLayout to that offset. After each scroll the layout is enabled only while the page
 * is at offset 0, and load-more stays off in both cases. setEnableSwipe(false) stops the view from
 * changing the layout at all. onScrollChanged and super_onScrollChanged both run this logic, and
 * each reads getWebScrollY instead of the t it is passed.
 */
package com.ralrotix.web.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

import common.util.log.Logger;

public class X5WebView extends WebView {

    private ScrollChangedCallback scrollCallback;
    private SmartRefreshLayout swipeLayout;
    /**
     * Starts true, so a layout passed to setmSwipeLayout is managed from the first scroll.
     */
    private boolean swipeEnabled = true;

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public ScrollChangedCallback getOnScrollChangedCallback() {
        return this.scrollCallback;
    }

    public SmartRefreshLayout getmSwipeLayout() {
        return this.swipeLayout;
    }

    public boolean isScrollTop() {
        return getWebScrollY() == 0;
    }

    public boolean isSwipeEnabled() {
        return this.swipeEnabled;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.d("onAttachedToWindow");
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The callback and the at-top test both use the web content's offset, not the value passed
        // in.
        t = getWebScrollY();
        if (this.scrollCallback != null) {
            this.scrollCallback.onScroll(t);
        }

        // 仅在页面滚动到顶部时允许下拉刷新
        if ((this.swipeLayout != null) && (this.swipeEnabled)) {
            if (t == 0) {
                this.swipeLayout.setEnabled(true);
                this.swipeLayout.setEnableLoadMore(false);
            } else {
                this.swipeLayout.setEnabled(false);
                this.swipeLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Setting false leaves the layout's flags as the last scroll set them; nothing is reset.
     */
    public void setEnableSwipe(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public void setOnScrollChangedCallback(ScrollChangedCallback callback) {
        this.scrollCallback = callback;
    }

    /**
     * Nothing changes on the layout until the next scroll event.
     */
    public void setmSwipeLayout(SmartRefreshLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    /**
     * Same logic as onScrollChanged, but it also calls setEnableRefresh with the at-top flag. The order of
     * setEnableRefresh and
     * setEnabled differs between the two branches.
     */
    @Override
    public void super_onScrollChanged(int l, int t, int oldl, int oldt) {
        super.super_onScrollChanged(l, t, oldl, oldt);
        t = getWebScrollY();
        if (this.scrollCallback != null) {
            this.scrollCallback.onScroll(t);
        }

        if ((this.swipeLayout != null) && (this.swipeEnabled)) {
            if (t == 0) {
                this.swipeLayout.setEnabled(true);
                this.swipeLayout.setEnableRefresh(true);
                this.swipeLayout.setEnableLoadMore(false);
            } else {
                this.swipeLayout.setEnableRefresh(false);
                this.swipeLayout.setEnabled(false);
                this.swipeLayout.setEnableLoadMore(false);
            }
        }
    }
}
