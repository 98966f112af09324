/*
 * Connects the select-classify layout to its base binding: the root plus four id-mapped views fill
 * a five-slot array, which the constructor passes up as typed fields. No view here is written from
 * data, so executeBindings only clears the dirty flags and setViewModel only keeps the model for
 * getViewModel.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SelectClassifyFragmentBindingImpl extends SelectClassifyFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids fill slots 1 to 4, and each index must match the cast in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.swipe_layout, 1);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.swipe_target, 2);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.swipe_load_more_footer, 3);
        sViewsWithIds.put(com.ralrotix.savemoney.R.id.no_data_view, 4);
    }

    public SelectClassifyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectClassifyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, as no observable field is registered.
        super(bindingComponent, root, 0
            , (com.ralrotix.base.widge.NoDataView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[3]
            , (com.ralrotix.web.view.SdhRecyclerView) bindings[2]
            );
        // Clears the root's tag after mapping and links this binding to root before the first
        // invalidate.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 2 is the view model; other ids return false, and a value of the wrong type throws
        // ClassCastException in the cast.
        if (2 == variableId) {
            setViewModel((com.ralrotix.savemoney.home.classification.SelectClassifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralrotix.savemoney.home.classification.SelectClassifyViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, since executeBindings here writes nothing to
        // the views.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // With no observed fields, a change is never reported.
            default :
                return false;
        }
    }
    @Override
    protected void executeBindings() {
        // Clearing the flags is enough to make hasPendingBindings return false after a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
