/*
 * Binding adapters that data-binding layouts use to set up the category screen's lists and labels.
 * Three of them give a RecyclerView a fresh linear or grid layout manager and a new
 * MultiTypeAsyncAdapter filled with the bound AdapterItem list on every bind. One adapts a label's
 * text size to its length. One pads a ScrollGridView's pager by theme and pushes a
 * SelectGridItem's icons into it only when that item is flagged fresh.
 */
package com.ralrotix.savemoney.classification.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.adapter.BaseAdapter;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter.AdapterItem;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.savemoney.classification.manager.CustomGridLayoutManager;
import com.ralrotix.savemoney.home.bean.SelectGridItem;
import com.ralrotix.savemoney.widget.ScrollGridView;

import java.util.List;

public class ClassificationBindingAdapters {


    /**
     * The text must be non-null. Both checks run in order, so longer text ends on the smaller
     * size. For example, 6 characters gives 10sp, and 9 characters gives 10sp and then 6sp. Text
     * under 5 characters keeps whatever size the view already has.
     */
    @BindingAdapter(value = "autoSizeDesign")
    public static void setAutoSizeText(TextView textView, final String text) {
        if (text.length() >= 5) {
            textView.setTextSize(10f);
        }
        if (text.length() >= 8) {
            textView.setTextSize(6f);
        }
        textView.setText(text);
    }

    /**
     * An orientation of 0 lays the list out horizontally, and any other value lays it out
     * vertically.
     */
    @BindingAdapter(value = {"saleAdapter", "orientation"})
    public static void bindSaleAdapter(RecyclerView recyclerView, List<AdapterItem> saleList, int or) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(),
                or == 0 ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The list gives up touch-mode focus but still asks for focus.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        // Both callbacks return false, so the diff never matches an old item to a new one.
        BaseAdapter<AdapterItem, MultiTypeAsyncAdapter.ItemViewHolder> adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<AdapterItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull AdapterItem oldItem, @NonNull AdapterItem newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull AdapterItem oldItem, @NonNull AdapterItem newItem) {
                return false;
            }
        });
        adapter.setData(saleList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The spanCount value sets the number of grid columns.
     */
    @BindingAdapter(value = {"adapter", "spanCount"})
    public static void bindGridAdapter(RecyclerView recyclerView, List<AdapterItem> saleList, int s) {
        // CustomGridLayoutManager turns off vertical scrolling, so this vertical grid does not
        // scroll by itself.
        LinearLayoutManager layoutManager = new CustomGridLayoutManager(recyclerView.getContext(),
                s, GridLayoutManager.VERTICAL, false);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        BaseAdapter<AdapterItem, MultiTypeAsyncAdapter.ItemViewHolder> adapter =
                new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<AdapterItem>() {
                    @Override
                    public boolean areItemsTheSame(@NonNull AdapterItem oldItem,
                                                   @NonNull AdapterItem newItem) {
                        return false;
                    }

                    @Override
                    public boolean areContentsTheSame(@NonNull AdapterItem oldItem,
                                                      @NonNull AdapterItem newItem) {
                        return false;
                    }
                });
        recyclerView.setAdapter(adapter);
        adapter.setData(saleList);
    }

    /**
     * A theme type of 0 gives the pager 12dp of top padding, and any other theme removes all
     * padding.
     */
    @BindingAdapter("scrollAdapter")
    public static void bindScrollAdapter(ScrollGridView gridView, SelectGridItem data) {
        if (gridView.mViewPager != null) {
            if (AppUtils.getThemeType() != 0) {
                gridView.mViewPager.setPadding(0, 0, 0, 0);
            } else {
                gridView.mViewPager.setPadding(0, ViewUtil.dp2px(12), 0, 0);
            }
        }
        // The flag is cleared after the icons are pushed, so later rebinds of the same item leave
        // the grid as it is until isFresh is set again.
        if (data.isFresh) {
            gridView.setGridList(data.getIconLists());
            data.isFresh = false;
        }
    }

    /**
     * The list is always horizontal, and unlike the other lists its children are not recycled on
     * detach.
     */
    @BindingAdapter("gradGoods")
    public static void bindGradGoods(RecyclerView recyclerView, List<AdapterItem> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(),
                RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        BaseAdapter<AdapterItem, MultiTypeAsyncAdapter.ItemViewHolder> adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<AdapterItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull AdapterItem oldItem, @NonNull AdapterItem newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull AdapterItem oldItem, @NonNull AdapterItem newItem) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setData(list);
    }
}
