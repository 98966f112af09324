/*
 * Data-binding adapter for mixed rows: an item's getType is returned as its view type,
 * onCreateViewHolder inflates that number as a layout id, and onBindViewHolder sets the item into
 * the binding variable the item names. All the list setters pass to submitList, so edits such as
 * removeItem build a new list and let the differ work out the changes.
 */
package com.ralrotix.base.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for lists of mixed rows: each item names its row layout ({@link Item#getType()}, a
 * layout id, doubling as the view type) and the binding variable it is bound to
 * ({@link Item#getVariableId()}).
 */
public class MultiTypeAsyncAdapter<T extends MultiTypeAsyncAdapter.Item>
        extends BaseAdapter<T, MultiTypeAsyncAdapter.ItemViewHolder> {

    /**
     * One row of a multi-type list. AdapterItem, MultiTypeItem and IItem below are this same
     * interface under the names the pages use.
     */
    public interface Item {
        /** Layout id of the row; also the view type. */
        int getType();

        /** Binding variable id the row's layout binds the item to. */
        int getVariableId();
    }

    /**
     * Adds no members to Item, so an item typed by any of these names works with the adapter.
     */
    public interface AdapterItem extends Item {
    }

    public interface MultiTypeItem extends Item {
    }

    public interface IItem extends Item {
    }

    public MultiTypeAsyncAdapter(@NonNull DiffUtil.ItemCallback<T> callback) {
        super(callback);
    }

    public void setItems(List<T> list) {
        submitList(list);
    }

    public void setDataList(List<T> list) {
        submitList(list);
    }

    public void submitItems(List<T> list) {
        submitList(list);
    }

    public List<T> getDataList() {
        return getItems();
    }

    /** Submits the shown list without the row at {@code position}. */
    public void removeItem(int position) {
        // Copied into a new ArrayList because the differ's list is read-only and only a new
        // instance gets diffed.
        List<T> list = new ArrayList<>(getItems());
        // An out-of-range position is ignored; for a list of 3, removeItem(3) changes nothing.
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            submitList(list);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Throws for a position outside the current list.
        return getItems().get(position).getType();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType must be the id of a data-binding layout, because it is inflated directly as
        // one.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bindItem(getItems().get(position));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindItem(Item item) {
            // The variable is set by id and the bindings are run at once, so the row shows the
            // item before it is drawn rather than on a later frame.
            binding.setVariable(item.getVariableId(), item);
            binding.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
