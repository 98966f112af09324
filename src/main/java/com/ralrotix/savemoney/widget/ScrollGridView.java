/*
 * Pages sideways through icon grids: each inner list passed to setGridList is one page, shown as a
 * five-column RecyclerView grid. Every data change rebuilds all pages, and each page gets a new
 * RecyclerView and adapter, so no page view is reused.
 */
package com.ralrotix.savemoney.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Icon grid that pages sideways: one page per inner list, each page a grid of its items.
 */
public class ScrollGridView extends FrameLayout {
    /**
     * Columns per page; a page with 7 items shows 5 in the first row and 2 in the second.
     */
    private static final int SPAN_COUNT = 5;

    /**
     * Public, so callers can reach the pager directly.
     */
    public ViewPager mViewPager;
    /**
     * The outer list is copied on each set, but the inner lists are the caller's own and are
     * shared with the page adapters.
     */
    private final List<List<MultiTypeAsyncAdapter.AdapterItem>> pages = new ArrayList<>();

    public ScrollGridView(Context context) {
        this(context, null);
    }

    public ScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new GridPagerAdapter());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setGridList(List<List<MultiTypeAsyncAdapter.AdapterItem>> gridList) {
        pages.clear();
        if (gridList != null) {
            pages.addAll(gridList);
        }
        // Together with POSITION_NONE this makes the pager drop every page and build it again.
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    private class GridPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page object returned by instantiateItem is the grid view itself.
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page is treated as gone on a data change, so a page never keeps the grid of an
            // older list.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView grid = new RecyclerView(container.getContext());
            grid.setLayoutManager(new GridLayoutManager(container.getContext(), SPAN_COUNT));
            MultiTypeAsyncAdapter<MultiTypeAsyncAdapter.AdapterItem> adapter =
                    new MultiTypeAsyncAdapter<>(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.AdapterItem>() {
                        @Override
                        public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                            // Rows are the same only if they are the same instance; their contents
                            // are compared with equals.
                            return oldItem == newItem;
                        }

                        @Override
                        public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                            return oldItem.equals(newItem);
                        }
                    });
            grid.setAdapter(adapter);
            // The page's own list is handed over, not a copy.
            adapter.setItems(pages.get(position));
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the grid built for this page; nothing is kept for reuse.
            container.removeView((View) object);
        }
    }
}
