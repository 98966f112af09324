/*
 * Shows one top category's name in the left column. It keeps a plain dirty flag in place of bit
 * flags. setVariable stores the item and calls invalidateAll, which marks the binding dirty and
 * asks for a rebind. executeBindings clears the flag and writes the name.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.classification.item.CategoryLeftItem;

/**
 * Binds a row of the category page's left column (category_left_item): the top category's name.
 */
public class CategoryLeftItemBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.category_left_name, 1);
    }
    private final TextView nameView;
    private CategoryLeftItem item;
    /**
     * True from the start so the first pass always runs; the flag is not guarded by a lock.
     */
    private boolean dirty = true;

    public CategoryLeftItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in slot 0 and the name view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CategoryLeftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        nameView = (TextView) bindings[1];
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
        // Only variable id 2 is taken; other ids return false and leave the item unchanged.
        if (variableId != 2) {
            return false;
        }
        item = (CategoryLeftItem) variable;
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
        // Unlike the bit-flag bindings, a null item clears the name instead of leaving the old
        // text.
        nameView.setText(item == null ? null : item.getName());
    }
}
