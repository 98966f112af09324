package com.ralrotix.base.rvsnap;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 功能描述：该帮助类作用于RecyclerView：
 * 1. 以指定方向滑动
 * 2. 以指定对齐方向对齐item
 * 3. 边缘是否对齐
 */
public class GravitySnapHelper extends LinearSnapHelper {

    /**
     * All snapping logic lives in this delegate. The overrides below forward to it instead of
     * using LinearSnapHelper's centering.
     */
    @NonNull
    private final GravitySnapDelegate helper;

    public GravitySnapHelper(final int gravity) {
        this(gravity, false);
    }

    public GravitySnapHelper(final int gravity, final boolean snapToEdges) {
        // Edge snapping is off by default, so there is no snap once the list reaches its edge.
        this(gravity, snapToEdges, null);
    }

    /**
     * gravity must be START, END, TOP or BOTTOM, or the delegate throws IllegalArgumentException.
     * The snap listener can only be supplied here.
     */
    public GravitySnapHelper(final int gravity, final boolean snapToEdges, @Nullable final OnSnapListener snapListener) {
        this.helper = new GravitySnapDelegate(gravity, snapToEdges, snapListener);
    }

    public void setEdgeSnapEnabled(final boolean shouldSnap) {
        helper.setSnapToEdges(shouldSnap);
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // The delegate runs first because it clears any existing fling listener. Without that, the
        // base attach would reject the view with IllegalStateException.
        helper.attachToRecyclerView(recyclerView);
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * Holds the position from the latest findSnapView call, or NO_POSITION. It is 0 before the
     * first call.
     */
    public int getSnapPosition() {
        return helper.getSnapPosition();
    }

    /**
     * Force the snap helper to scroll to this position.
     *
     * @param position desired position
     */
    public void scrollToPosition(int position) {
        helper.scrollToPosition(position);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        return helper.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    /**
     * Force the snap helper to scroll to this position by smooth scroll
     *
     * @param position desired position
     */
    public void smoothScrollToPosition(int position) {
        helper.smoothScrollToPosition(position);
    }

    @Override
    public View findSnapView(final RecyclerView.LayoutManager layoutManager) {
        // Returns null at the list edge when edge snapping is off, so no snap happens there.
        return helper.findSnapView(layoutManager);
    }

    public interface OnSnapListener {

        /**
         * Called when scrolling has settled on a snapped item
         *
         * @param position adapter position of the snapped item
         */
        void onSnapped(int position);
    }
}
