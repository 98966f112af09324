/*
 * Concrete binding for sdhclassification_fragment. The constructor maps the root's views into
 * slots, stores them and invalidates everything so a rebind is scheduled. setViewModel and
 * invalidateAll raise bits in mDirtyFlags under the object lock, and executeBindings later takes
 * and clears those bits in one step.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

public class SdhclassificationFragmentBindingImpl extends SdhclassificationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is always the
        // root, so the two lists take slots 1 and 2.
        sViewsWithIds.put(R.id.left_recycler_view, 1);
        sViewsWithIds.put(R.id.right_recycler_view, 2);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SdhclassificationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: the root plus the two lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SdhclassificationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // setRootTag then records this binding on the root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: a full invalidate replaces any pending bits with
            // 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) {
            setViewModel((com.ralrotix.savemoney.classification.SDHClassificationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.ralrotix.savemoney.classification.SDHClassificationViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            // Bit 0x1 marks the view model as changed; notifyPropertyChanged(5) then tells
            // listeners of this binding that the variable changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is no field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset under the lock, so a set that arrives during the pass
            // raises new bits for the next pass instead of being lost. No view is updated from the
            // view model here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
