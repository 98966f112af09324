/*
 * Shows one top category in the right column, with its name above a grid of its children. Setting
 * the item through setVariable marks the binding dirty and asks for a rebind. executeBindings then
 * writes the name and, when there are children, passes the list to bindGridList.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.classification.item.CategoryRightItem;
import com.ralrotix.savemoney.home.adapter.ViewBindingAdapters;

/**
 * Binds a row of the category page's right column (category_right_item): the top category's name
 * and the grid of its children.
 */
public class CategoryRightItemBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.category_right_name, 1);
        sViewsWithIds.put(R.id.category_right_grid, 2);
    }
    private final TextView nameView;
    /**
     * Hidden or shown on every pass, so a recycled row never keeps a grid from an item without
     * children.
     */
    private final RecyclerView gridView;
    private CategoryRightItem item;
    private boolean dirty = true;

    public CategoryRightItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the name view and the grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CategoryRightItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        nameView = (TextView) bindings[1];
        gridView = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 2) {
            return false;
        }
        item = (CategoryRightItem) variable;
        // Every new item forces a full pass because the whole row depends on it.
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null item clears the name instead of keeping earlier text.
        nameView.setText(item == null ? null : item.getName());
        // the children as a grid; a row with none shows no grid
        if (item != null && item.getChildren() != null && !item.getChildren().isEmpty()) {
            gridView.setVisibility(View.VISIBLE);
            ViewBindingAdapters.bindGridList(gridView, item.getChildren());
        } else {
            // When the grid is hidden, bindGridList is not called, so the grid keeps its previous
            // content while invisible.
            gridView.setVisibility(View.GONE);
        }
    }
}
