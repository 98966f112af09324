/*
 * Puts all of the refresh layout's header, footer, refresh and load-more callbacks in one class,
 * so a caller can register a single object for all of them. The class is public and not final, so
 * a subclass can override only the callbacks it needs.
 */
package com.ralrotix.savemoney.home.classification;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

/**
 * Implements every OnMultiListener callback as a no-op, so attaching it leaves header,
 * footer, refresh and load-more events without any effect.
 */
public class ClassifyRefreshListener implements OnMultiListener {
    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    /**
     * Called on each drag or rebound step of the header; with an empty body, nothing follows the
     * pull distance.
     */
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    /**
     * Footer counterpart of onHeaderMoving; it is also empty, so footer movement has no effect.
     */
    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    /**
     * Receives both the old and the new state on every transition; nothing here reacts to either.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    /**
     * Does not call finishLoadMore on the layout it receives.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Does not call finishRefresh on the layout it receives.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
