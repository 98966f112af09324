/*
 * Base RecyclerView adapter whose rows live in an AsyncListDiffer. Every feed method funnels into
 * submitList, and the count and the items are always read from the differ's current list.
 */
package com.ralrotix.base.base.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter whose list is kept by an AsyncListDiffer: a new list is compared with the
 * shown one off the main thread and only the changed rows are redrawn. {@link #submitList} is the
 * one way to feed it; the other feed names hand over to it.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final AsyncListDiffer<T> differ;

    public BaseAdapter(@NonNull DiffUtil.ItemCallback<T> callback) {
        // The differ sends its updates to this adapter, so rows change only after the background
        // diff has finished.
        differ = new AsyncListDiffer<>(this, callback);
    }

    public void submitList(List<T> list) {
        // A null list clears all rows, and submitting the same list instance again is ignored by
        // the differ.
        differ.submitList(list);
    }

    public void setItemList(List<T> list) {
        submitList(list);
    }

    public void setData(List<T> list) {
        submitList(list);
    }

    /** The list shown now (read-only). */
    public List<T> getItems() {
        return differ.getCurrentList();
    }

    @Override
    public int getItemCount() {
        // Reflects the last finished diff, not a list still being compared.
        return differ.getCurrentList().size();
    }
}
