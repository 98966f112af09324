/*
 * Declares the binding for the sudoku block layout, with static helpers to inflate it or bind an
 * existing view. The concrete subclass maps the SelectSudokuItem in mItem onto the views.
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
import com.ralrotix.savemoney.home.bean.SelectSudokuItem;

public abstract class FragmentSelectSudokuItemBinding extends ViewDataBinding {
    @NonNull
    public static FragmentSelectSudokuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelectSudokuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_select_sudoku_item, optionally attached to root, and casts the
        // returned binding.
        return (FragmentSelectSudokuItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_sudoku_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSelectSudokuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelectSudokuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is returned unattached.
        return (FragmentSelectSudokuItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_sudoku_item, null, false, component);
    }

    public static FragmentSelectSudokuItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectSudokuItemBinding bindView(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout.
        return (FragmentSelectSudokuItemBinding) bind(component, view, R.layout.fragment_select_sudoku_item);
    }

    protected FragmentSelectSudokuItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation shown stores the item, sets its dirty bit and requests a rebind.
     */
    public abstract void setItem(@Nullable SelectSudokuItem item);

    @Nullable
    public SelectSudokuItem getItem() {
        return this.mItem;
    }

    /**
     * Bindable, so notifyPropertyChanged for the item id reaches observers.
     */
    @Bindable
    protected SelectSudokuItem mItem;
}
