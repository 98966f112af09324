/*
 * Copies a MinePushItem's label and description into two TextViews and routes clicks on two id'd
 * views to the item's listener. mapBindings fills five slots: the root at 0, the text views at 1
 * and 2, and the id-table views at 3 and 4. State is a single dirty boolean, set by setVariable
 * and invalidateAll and cleared when executeBindings copies the text.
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
import com.ralrotix.savemoney.my.bean.MinePushItem;

/**
 * Binds the push-settings row of the "mine" list (mine_recycler_push_item): label and hint, and
 * both the row and its close icon report their clicks to the item's listener.
 */
public class MineRecyclerPushItemBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 and 4 must stay below the array size 5 passed to mapBindings.
        sViewsWithIds.put(R.id.mine_noti_open_lt, 3);
        sViewsWithIds.put(R.id.mine_noti_open_close, 4);
    }
    private final TextView labelView;
    private final TextView descView;
    private MinePushItem item;
    private boolean dirty = true;

    public MineRecyclerPushItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MineRecyclerPushItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        labelView = (TextView) bindings[1];
        descView = (TextView) bindings[2];
        labelView.setTag(null);
        descView.setTag(null);
        ((View) bindings[0]).setTag(null);
        // One shared listener receives the clicked view, so the item's listener must tell the two
        // views apart by that argument. It looks up item at click time and does nothing when the
        // item or its listener is null.
        View.OnClickListener click = v -> {
            if (item != null && item.getListener() != null) {
                item.getListener().onViewClick(v);
            }
        };
        ((View) bindings[3]).setOnClickListener(click);
        ((View) bindings[4]).setOnClickListener(click);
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
        // Any other id returns false. For id 2, a value that is not a MinePushItem throws
        // ClassCastException at the cast.
        if (variableId != 2) {
            return false;
        }
        item = (MinePushItem) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared first, so hasPendingBindings already reads false during the pass.
        dirty = false;
        labelView.setText(item == null ? null : item.getLabel());
        // With no item both texts are set to null, so nothing from a previous item remains.
        descView.setText(item == null ? null : item.getDesc());
    }
}
