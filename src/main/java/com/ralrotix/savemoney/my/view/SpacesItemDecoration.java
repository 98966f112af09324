/*
 * Adds a fixed 10dp gap below every row of a RecyclerView, the last row included, and leaves the
 * other sides at zero.
 */
package com.ralrotix.savemoney.my.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of 10dp under every row of the "mine" list.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 10dp in pixels, truncated: density 3.0 gives 30px, 1.5 gives 15px. Only the bottom is
        // set; RecyclerView clears outRect before asking, so the other sides stay 0.
        outRect.bottom = (int) (10 * view.getResources().getDisplayMetrics().density);
    }
}
