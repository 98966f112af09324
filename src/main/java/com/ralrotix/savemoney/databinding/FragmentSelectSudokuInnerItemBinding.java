/*
 * Declares the binding for one sudoku inner cell layout, with static helpers to inflate it or bind
 * an existing view. The concrete subclass fills the views from the SelectSudokuInnerItem kept in
 * mItem.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.bean.SelectSudokuInnerItem;

public abstract class FragmentSelectSudokuInnerItemBinding extends ViewDataBinding {
    @NonNull
    public static FragmentSelectSudokuInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelectSudokuInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_select_sudoku_inner_item, optionally into root, and casts the returned
        // binding to this type.
        return (FragmentSelectSudokuInnerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_sudoku_inner_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSelectSudokuInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelectSudokuInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root is not attached anywhere.
        return (FragmentSelectSudokuInnerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_sudoku_inner_item, null, false, component);
    }

    public static FragmentSelectSudokuInnerItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectSudokuInnerItemBinding bindView(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from this layout rather than inflating a new one.
        return (FragmentSelectSudokuInnerItemBinding) bind(component, view, R.layout.fragment_select_sudoku_inner_item);
    }

    protected FragmentSelectSudokuInnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation shown keeps the item, sets its dirty bit and schedules a rebind.
     */
    public abstract void setItem(@Nullable SelectSudokuInnerItem item);

    @Nullable
    public SelectSudokuInnerItem getItem() {
        return this.mItem;
    }

    /**
     * Bindable, so notifyPropertyChanged for the item reaches registered observers.
     */
    @Bindable
    protected SelectSudokuInnerItem mItem;
}
