/*
 * Locates the dialog_productlist views by layout id and passes them to the abstract binding's
 * constructor, which stores them in named fields. With no binding expressions or variables, the
 * dirty mask serves only to drive the rebind cycle. invalidateAll sets bit 0x1 and requests a
 * rebind, hasPendingBindings reports a nonzero mask, and executeBindings just clears it.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

public class DialogProductlistBindingImpl extends DialogProductlistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order: the title at 1, then each group's picture, name and
        // rate from ssr down to n, and the recycler view at 14; slot 0 is the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.pic_ssr, 2);
        sViewsWithIds.put(R.id.ssr_name, 3);
        sViewsWithIds.put(R.id.ssr_rate, 4);
        sViewsWithIds.put(R.id.pic_sr, 5);
        sViewsWithIds.put(R.id.sr_name, 6);
        sViewsWithIds.put(R.id.sr_rate, 7);
        sViewsWithIds.put(R.id.pic_r, 8);
        sViewsWithIds.put(R.id.r_name, 9);
        sViewsWithIds.put(R.id.r_rate, 10);
        sViewsWithIds.put(R.id.pic_n, 11);
        sViewsWithIds.put(R.id.n_name, 12);
        sViewsWithIds.put(R.id.n_rate, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogProductlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 15 holds slot 0 and the fourteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogProductlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the slot numbers look
        // shuffled; nName, the first parameter, comes from slot 12.
        super(bindingComponent, root, 0
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the id is not checked and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole bind, since no view takes a computed value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
