/*
 * Binds one MineListItem to a card holding a RecyclerView, passing the item's list and orientation
 * to ClassificationBindingAdapters.bindSaleAdapter. setItem raises bit 0x1 and invalidateAll sets
 * bit 0x2, and each requests a rebind. executeBindings takes and clears the mask under the lock
 * and makes one call whenever either bit is set. There is no click handling.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MineRecyclerItemBindingImpl extends MineRecyclerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because both bound views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public MineRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the card root and index 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MineRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up, because the base type declares no view fields.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 still passes the 0x3 test, so a full rebind re-reads the item.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted. Other ids return false, and a value of the wrong class fails the
        // cast.
        if (2 == variableId) {
            setItem((com.ralrotix.savemoney.my.bean.MineListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.my.bean.MineListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a 0x2 bit still pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits raised during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter.AdapterItem> itemGetList = null;
        int itemGetOrientation = 0;
        com.ralrotix.savemoney.my.bean.MineListItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the list null and the orientation 0, and bindSaleAdapter
                // receives exactly those values.
                if (item != null) {
                    // read item.list
                    itemGetList = item.getList();
                    // read item.orientation
                    itemGetOrientation = item.getOrientation();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The list and the orientation are always passed together in one call, so a change to
            // either one re-runs the adapter setup with both.
            com.ralrotix.savemoney.classification.adapter.ClassificationBindingAdapters.bindSaleAdapter(this.mboundView1, itemGetList, itemGetOrientation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
