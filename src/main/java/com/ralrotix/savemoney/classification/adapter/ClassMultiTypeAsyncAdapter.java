/*
 * Binds a multi-type list in which each item's getType is a layout resource id. That id serves as
 * the view type, onCreateViewHolder inflates it through data binding, and the item is then set
 * into the binding under its own variable id. An optional LayoutParamsCallback can adjust each new
 * row's staggered-grid layout params.
 */
package com.ralrotix.savemoney.classification.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralrotix.base.base.adapter.BaseAdapter;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;

import common.util.log.Logger;

public class ClassMultiTypeAsyncAdapter extends BaseAdapter<MultiTypeAsyncAdapter.AdapterItem, ClassMultiTypeAsyncAdapter.ItemViewHolder> {

    /**
     * Overwritten on every onCreateViewHolder call, so getBinding returns whichever row was
     * inflated last, not one tied to a position.
     */
    private ViewDataBinding binding;
    private ClassMultiTypeAsyncAdapter.LayoutParamsCallback layoutCallback;

    public ClassMultiTypeAsyncAdapter(DiffUtil.ItemCallback<MultiTypeAsyncAdapter.AdapterItem> callback) {
        super(callback);

    }

    /**
     * Passing a layout callback enables the layout-param hook in onCreateViewHolder; the
     * one-argument constructor leaves it null and that step is skipped.
     */
    public ClassMultiTypeAsyncAdapter(DiffUtil.ItemCallback<MultiTypeAsyncAdapter.AdapterItem> callback, LayoutParamsCallback layoutCallback) {
        super(callback);
        this.layoutCallback = layoutCallback;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public interface LayoutParamsCallback {
        void applyLayoutParams(StaggeredGridLayoutManager.LayoutParams layoutParams, int position);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        return differ.getCurrentList().get(position).getType();

    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindItem(differ.getCurrentList().get(position));
        Logger.log(holder.isRecyclable());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is inflated directly as a layout, which works because items return R.layout ids
        // from getType. Inflating against the parent without attaching gives the root the layout
        // params generated for that parent.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType, parent, false);

        if (layoutCallback != null) {
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            // The hook runs only when those params are StaggeredGridLayoutManager params, and its
            // second argument receives the view type rather than an adapter position.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutLayoutParams = (StaggeredGridLayoutManager.LayoutParams) binding.getRoot().getLayoutParams();
                layoutCallback.applyLayoutParams(layoutLayoutParams, viewType);

            }
        }

        ItemViewHolder holder = new ItemViewHolder(binding);
        Logger.log("onCreateViewHolder");
        return holder;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindItem(MultiTypeAsyncAdapter.AdapterItem item) {
            // executePendingBindings applies the item right away instead of on the next frame, so
            // the row holds its final content before RecyclerView measures it.
            binding.setVariable(item.getVariableId(), item);
            binding.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
