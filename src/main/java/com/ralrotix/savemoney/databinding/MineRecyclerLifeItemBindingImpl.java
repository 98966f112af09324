/*
 * Keeps a single boolean in place of flag bits. setVariable stores the MineLifePowerItem and marks
 * it dirty, and executeBindings copies the title into the TextView. It extends ViewDataBinding
 * directly, so no typed base class exposes its views.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.my.bean.MineLifePowerItem;

/**
 * Binds a module row of the "mine" list (mine_recycler_life_item): its title, and a tap on the row
 * reports the module to the item's listener.
 */
public class MineRecyclerLifeItemBindingImpl extends ViewDataBinding {
    private final TextView titleView;
    private MineLifePowerItem item;
    private boolean dirty = true;

    public MineRecyclerLifeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two slots: the root at 0 and the title view at 1. No id table is passed, so slot 1
        // is filled from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private MineRecyclerLifeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        ((View) bindings[0]).setTag(null);
        // The listener reads item at click time, so a later setVariable changes what is reported
        // without registering again. With no item or no listener, the tap is ignored.
        root.setOnClickListener(v -> {
            if (item != null && item.getListener() != null) {
                item.getListener().onComPowerClick(item);
            }
        });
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
        // Only id 2 is accepted. For that id, a value that is not a MineLifePowerItem throws
        // ClassCastException at the cast.
        if (variableId != 2) {
            return false;
        }
        item = (MineLifePowerItem) variable;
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
        // A null item clears the title rather than leaving the old text.
        titleView.setText(item == null ? null : item.getTitle());
    }
}
