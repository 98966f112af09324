package com.ralrotix.web.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

import common.util.log.Logger;

public class X5WebView extends WebView {

    /**
     * Both are optional. With no layout set, scrolling never touches refresh.
     */
    private ScrollChangedCallback scrollCallback;
    private SmartRefreshLayout swipeLayout;
    private boolean swipeEnabled = true;

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attributeSet, int paramInt) {
        super(context, attributeSet, paramInt);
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
    protected void onScrollChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        super.onScrollChanged(paramInt1, paramInt2, paramInt3, paramInt4);
        // The offset passed in is replaced by getWebScrollY(). The callback and the top check both
        // use that value, and 0 means the page is at the top.
        paramInt2 = getWebScrollY();
        if (this.scrollCallback != null) {
            this.scrollCallback.onScroll(paramInt2);
        }

        // 仅在页面滚动到顶部时允许下拉刷新
        if ((this.swipeLayout != null) && (this.swipeEnabled)) {
            if (paramInt2 == 0) {
                this.swipeLayout.setEnabled(true);
                this.swipeLayout.setEnableLoadMore(false);
            } else {
                this.swipeLayout.setEnabled(false);
                this.swipeLayout.setEnableLoadMore(false);
            }
        }
    }

    public void setEnableSwipe(boolean paramBoolean) {
        this.swipeEnabled = paramBoolean;
    }

    public void setOnScrollChangedCallback(ScrollChangedCallback paramScrollChangedCallback) {
        this.scrollCallback = paramScrollChangedCallback;
    }

    public void setmSwipeLayout(SmartRefreshLayout paramSmartRefreshLayout) {
        this.swipeLayout = paramSmartRefreshLayout;
    }

    /**
     * Same logic as onScrollChanged, but it also calls setEnableRefresh with the at-top flag. The order of
     * setEnableRefresh and
     * setEnabled differs between the two branches.
     */
    @Override
    public void super_onScrollChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        super.super_onScrollChanged(paramInt1, paramInt2, paramInt3, paramInt4);
        paramInt2 = getWebScrollY();
        if (this.scrollCallback != null) {
            this.scrollCallback.onScroll(paramInt2);
        }

        if ((this.swipeLayout != null) && (this.swipeEnabled)) {
            if (paramInt2 == 0) {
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
