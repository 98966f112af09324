package com.ralrotix.savemoney.home.classification;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.b.f;
import com.scwang.smartrefresh.layout.b.g;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

/**
 * Implements every OnMultiPurposeListener callback as a no-op, so attaching it leaves header,
 * footer, refresh and load-more events without any effect.
 */
public class ClassifyRefreshListener implements OnMultiPurposeListener {
    @Override
    public void l(f header, int headerHeight, int extendHeight) {

    }

    @Override
    public void d(f header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void p(g footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void q(g footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void g(f header, int headerHeight, int extendHeight) {

    }

    @Override
    public void k(f header, boolean success) {

    }

    @Override
    public void c(g footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void m(g footer, boolean success) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    /**
     * Does nothing, so the layout is never told that loading has finished.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
