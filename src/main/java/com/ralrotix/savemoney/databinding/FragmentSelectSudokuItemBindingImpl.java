/*
 * Binds a sudoku block, a RoundaResizaImageView above an inner RecyclerView, to a
 * SelectSudokuItem. setItem stores the item and schedules a rebind. executeBindings hands the
 * whole item to bindSudokuUrl for the image and its inner list to bindSudokuList. Clicking the
 * image reaches _internalCallbackOnItemClick through CallbackClickListener, which forwards the
 * current item to the item's ItemClickListener.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.generated.callback.CallbackClickListener;
import com.ralrotix.savemoney.home.adapter.ViewBindingAdapters;
import com.ralrotix.savemoney.home.bean.SelectSudokuItem;
import com.ralrotix.savemoney.home.listener.ItemClickListener;
import com.ralrotix.savemoney.home.view.RoundaResizaImageView;

import java.util.List;

public class FragmentSelectSudokuItemBindingImpl extends FragmentSelectSudokuItemBinding implements CallbackClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RoundaResizaImageView mboundView1;
    @NonNull
    private final RecyclerView innerList;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback18;

    public FragmentSelectSudokuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the image and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSelectSudokuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundaResizaImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.innerList = (RecyclerView) bindings[2];
        this.innerList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new CallbackClickListener(this, 1);
        // Follows listener creation, so the first pass attaches a non-null listener to the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, which refreshes everything and reattaches the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false.
        if (2 == variableId) {
            setItem((SelectSudokuItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SelectSudokuItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Adds only the item bit, so the image and list refresh while the listener stays
            // attached.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock so that no concurrent setItem is lost.
            mDirtyFlags = 0;
        }
        List<MultiTypeAsyncAdapter.AdapterItem> itemInnerList = null;
        SelectSudokuItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the inner list null, but both adapters below still run.
                if (item != null) {
                    // read item.innerList
                    itemInnerList = item.getInnerList();
                }
        }
        // The image listener is attached only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Takes the whole item rather than one field, and receives null when no item is set.
            ViewBindingAdapters.bindSudokuUrl(this.mboundView1, item);
            ViewBindingAdapters.bindSudokuList(this.innerList, itemInnerList);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId, View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.listener != null
        boolean savemoneyListenerJavaLangObjectNull = false;
        // item
        SelectSudokuItem item = mItem;
        // item.listener
        ItemClickListener itemSavemoneyListener = null;

        // Read at click time; with no item or no listener the click is ignored.
        if ((item) != (null)) {
            itemSavemoneyListener = item.getListener();

            itemJavaLangObjectNull = true;
        }
        if (itemJavaLangObjectNull) {



            savemoneyListenerJavaLangObjectNull = (itemSavemoneyListener) != (null);
            if (savemoneyListenerJavaLangObjectNull) {

                // Passes the block item itself, not an inner cell.
                itemSavemoneyListener.onItemClick(item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
