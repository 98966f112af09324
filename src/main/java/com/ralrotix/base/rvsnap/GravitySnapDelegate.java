/*
 * Works out where a LinearLayoutManager list should rest so that one item lines up with the START,
 * END, TOP or BOTTOM edge, and reports that item. GravitySnapHelper forwards findSnapView and
 * calculateDistanceToFinalSnap here. findSnapView picks the child nearest the gravity edge and
 * stores its adapter position in snapPosition, and calculateDistanceToFinalSnap turns a child into
 * a dx/dy offset. The scroll listener then reports snapPosition once scrolling goes idle.
 * attachToRecyclerView must run first with a non-null view, because these methods read the stored
 * recyclerView.
 */
package com.ralrotix.base.rvsnap;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

/**
 * 功能描述：{@link GravitySnapHelper}的对齐逻辑实现
 */
public class GravitySnapDelegate {
    /**
     * The constructor accepts only the four single constants, so combined flags such as START|TOP
     * throw and the switch in findSnapView needs no default.
     */
    private int gravity;
    private boolean snapToEdges;
    private GravitySnapHelper.OnSnapListener listener;
    private RecyclerView recyclerView;
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;
    private boolean rtl;
    /**
     * Each findSnapView call sets this to the chosen child's adapter position or to NO_POSITION;
     * it reads 0 before the first call.
     */
    private int snapPosition;
    private boolean scrolling = false;

    public GravitySnapDelegate(int gravity, boolean snapToEdges, @Nullable GravitySnapHelper.OnSnapListener snapListener) {
        if (gravity != Gravity.START && gravity != Gravity.END && gravity != Gravity.BOTTOM && gravity != Gravity.TOP) {
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP constants");
        } else {
            this.snapToEdges = snapToEdges;
            this.gravity = gravity;
            this.listener = snapListener;
        }
    }

    /**
     * Distance from the child's decorated end to the container end. Only an end item of the list
     * with clipToPadding off may align to the padding edge instead. With end 1000 and
     * endAfterPadding 960 the cut-off is 1000 - 40/2 = 980, so an end at 970 gives 970 - 960 = 10
     * and an end at 990 gives 990 - 1000 = -10.
     */
    private int calculateEndDistance(View child, LinearLayoutManager layoutManager, @NonNull OrientationHelper helper) {
        int childEndPosition = recyclerView.getChildLayoutPosition(child);
        if ((childEndPosition == 0 && (this.rtl || layoutManager.getReverseLayout())
                || childEndPosition == layoutManager.getItemCount() - 1 && (!this.rtl || layoutManager.getReverseLayout()))
                && !this.recyclerView.getClipToPadding()) {
            int endAfterPadding = helper.getDecoratedEnd(child);
            return endAfterPadding < helper.getEnd() - (helper.getEnd() - helper.getEndAfterPadding()) / 2 ?
                    endAfterPadding - helper.getEndAfterPadding() :
                    helper.getDecoratedEnd(child) - helper.getEnd();
        } else {
            return helper.getDecoratedEnd(child) - helper.getEnd();
        }
    }

    /**
     * Mirror of calculateEndDistance for the start edge. With startAfterPadding 40 the cut-off is
     * 20, so an end item starting at 30 gives 30 - 40 = -10 and lines up with the padding. One
     * starting at 10 returns 10 and lines up with the outer edge.
     */
    private int calculateStartDistance(View child, LinearLayoutManager layoutManager, @NonNull OrientationHelper helper) {
        int childStartPosition = recyclerView.getChildLayoutPosition(child);
        if ((childStartPosition == 0 && (!this.rtl || layoutManager.getReverseLayout())
                || childStartPosition == layoutManager.getItemCount() - 1 && (this.rtl || layoutManager.getReverseLayout()))
                && !this.recyclerView.getClipToPadding()) {
            int startBeforePadding = helper.getDecoratedStart(child);
            return startBeforePadding >= helper.getStartAfterPadding() / 2 ?
                    startBeforePadding - helper.getStartAfterPadding() :
                    helper.getDecoratedStart(child);
        } else {
            return helper.getDecoratedStart(child);
        }
    }

    /**
     * Returns null when nothing is laid out, or at the edge that isAtEdge reports unless
     * snapToEdges is set. Otherwise it measures each child's start when start is asked for in
     * left-to-right or end in right-to-left, and its end in the other cases. On a tie it keeps the
     * earliest child.
     */
    @Nullable
    private View findCenterView(LinearLayoutManager layoutManager, OrientationHelper helper, boolean start) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        } else if (this.isAtEdge(layoutManager) && !this.snapToEdges) {
            return null;
        } else {
            View closestChild = null;
            int absClosest = Integer.MAX_VALUE;

            for (int i = 0; i < layoutManager.getChildCount(); ++i) {
                View child = layoutManager.getChildAt(i);
                int absDistance;
                if ((start && !this.rtl) || (!start && this.rtl)) {
                    absDistance = Math.abs(helper.getDecoratedStart(child));
                } else {
                    absDistance = Math.abs(helper.getDecoratedEnd(child) - helper.getEnd());
                }

                if (absDistance < absClosest) {
                    absClosest = absDistance;
                    closestChild = child;
                }
            }

            return closestChild;
        }
    }

    /**
     * Built from the first layout manager passed and reused afterwards, even when a later call
     * passes another one; the vertical helper works the same way.
     */
    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }

        return horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }

        return verticalHelper;
    }

    /**
     * For START or TOP with a normal layout, and for END or BOTTOM with a reverse layout, the edge
     * is reached when the last item is fully visible; in the other cases it is reached when the
     * first item is. Example: START, normal layout, 10 items, item 9 fully visible gives true. rtl
     * plays no part here.
     */
    private boolean isAtEdge(LinearLayoutManager layoutManager) {
        boolean result = false;
        if ((layoutManager.getReverseLayout() || gravity != Gravity.START)
                && (!layoutManager.getReverseLayout() || gravity != Gravity.END)
                && (layoutManager.getReverseLayout() || gravity != Gravity.TOP)
                && (!layoutManager.getReverseLayout() || gravity != Gravity.BOTTOM)) {
            int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstVisibleItemPosition == 0) {
                result = true;
            }
        } else {
            int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition == layoutManager.getItemCount() - 1) {
                result = true;
            }
        }
        return result;
    }

    /**
     * A target that is laid out is scrolled by its exact snap offset, so it ends on the gravity
     * edge. A target not laid out is handed to RecyclerView's own position scroll, which does not
     * apply that offset. Without a layout manager nothing happens.
     */
    private void scrollToPositionInternal(int targetPosition, boolean smooth) {
        if (recyclerView.getLayoutManager() != null) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(targetPosition);
            if (viewHolder != null) {
                int[] distanceToFinalSnap = calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), viewHolder.itemView);
                if (smooth) {
                    recyclerView.smoothScrollBy(distanceToFinalSnap[0], distanceToFinalSnap[1]);
                } else {
                    recyclerView.scrollBy(distanceToFinalSnap[0], distanceToFinalSnap[1]);
                }
            } else {
                if (smooth) {
                    recyclerView.smoothScrollToPosition(targetPosition);
                } else {
                    recyclerView.scrollToPosition(targetPosition);
                }
            }
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && listener != null
                    && snapPosition != RecyclerView.NO_POSITION
                    && scrolling) {
                listener.onSnapped(snapPosition);
            }

            // Updated after the check so that the check sees the previous state: dragging,
            // settling, then idle reports once, and a second idle in a row reports nothing.
            scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
        }
    };

    /**
     * Null is ignored. The fling listener is cleared first because LinearSnapHelper's attach,
     * which GravitySnapHelper calls after this, throws IllegalStateException if one is already
     * set. rtl follows the default locale, not the view's layout direction.
     */
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.setOnFlingListener(null);
            if (gravity == Gravity.START || gravity == Gravity.END) {
                rtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
            }

            if (this.listener != null) {
                recyclerView.addOnScrollListener(scrollListener);
            }
            this.recyclerView = recyclerView;
        }
    }

    /**
     * Horizontally the start distance is used for START in left-to-right or END in right-to-left,
     * and the end distance otherwise. Vertically TOP uses the start distance and any other gravity
     * uses the end distance. Example: START, left-to-right, horizontal, clipToPadding on, child
     * start at 120 gives {120, 0}.
     */
    @NonNull
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View view) {
        int[] out = new int[2];
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return out;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (linearLayoutManager.canScrollHorizontally()) {
            if ((!rtl || gravity != Gravity.END) && (rtl || gravity != Gravity.START)) {
                out[0] = calculateEndDistance(view, linearLayoutManager, getHorizontalHelper(linearLayoutManager));
            } else {
                out[0] = calculateStartDistance(view, linearLayoutManager, getHorizontalHelper(linearLayoutManager));
            }
        } else {
            out[0] = 0;
        }

        if (linearLayoutManager.canScrollVertically()) {
            if (gravity == Gravity.TOP) {
                out[1] = calculateStartDistance(view, linearLayoutManager, getVerticalHelper(linearLayoutManager));
            } else {
                out[1] = calculateEndDistance(view, linearLayoutManager, getVerticalHelper(linearLayoutManager));
            }
        } else {
            out[1] = 0;
        }

        return out;
    }

    public void setSnapToEdges(boolean snapToEdges) {
        this.snapToEdges = snapToEdges;
    }

    /**
     * START and END search with the horizontal helper and TOP and BOTTOM with the vertical one,
     * whatever the list's orientation. A non-linear layout manager gives null and leaves
     * snapPosition unchanged.
     */
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        } else {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            View child = null;
            switch (gravity) {
                case Gravity.TOP:
                    child = findCenterView(linearLayoutManager, getVerticalHelper(linearLayoutManager), true);
                    break;
                case Gravity.START:
                    child = findCenterView(linearLayoutManager, getHorizontalHelper(linearLayoutManager), true);
                    break;
                case Gravity.END:
                    child = findCenterView(linearLayoutManager, getHorizontalHelper(linearLayoutManager), false);
                    break;
                case Gravity.BOTTOM:
                    child = findCenterView(linearLayoutManager, getVerticalHelper(linearLayoutManager), false);
            }

            if (child != null) {
                snapPosition = recyclerView.getChildAdapterPosition(child);
            } else {
                snapPosition = RecyclerView.NO_POSITION;
            }

            return child;
        }
    }

    public int getSnapPosition() {
        return snapPosition;
    }

    /**
     * Force the snap helper to scroll to this position.
     *
     * @param position desired position
     */
    public void scrollToPosition(int position) {
        scrollToPositionInternal(position, Boolean.FALSE);
    }

    /**
     * Force the snap helper to scroll to this position by smooth scroll
     *
     * @param position desired position
     */
    public void smoothScrollToPosition(int position) {
        scrollToPositionInternal(position, Boolean.TRUE);
    }
}
