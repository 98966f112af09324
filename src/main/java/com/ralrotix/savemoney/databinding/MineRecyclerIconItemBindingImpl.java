/*
 * Binds one MineIconItem to a card holding a title row and a grid list. The item's title fills the
 * title view. When that title is empty, the title, the icon and a second text view are all hidden
 * together. The item's list is handed to the inner RecyclerView through bindGridList. setItem and
 * invalidateAll raise bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears the mask under the lock and applies the changes. A tap on the row layout reaches
 * onItemClick, which forwards the view and the item to MyFragment.onHeadItemClick.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MineRecyclerIconItemBindingImpl extends MineRecyclerIconItemBinding
        implements com.ralrotix.savemoney.generated.callback.BindingClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every bound view here is found through its binding tag and none through its
        // id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public MineRecyclerIconItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5: the card root, row layout, title, icon, second text view and
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MineRecyclerIconItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1 and 2 become the base class's iconView, itemLayout and titleView; slots 0, 4
        // and 5 are kept as private fields here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.itemLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.ralrotix.savemoney.generated.callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 outright. 0x2 still passes the 0x3 test below, so a full rebind
                // also re-reads the item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, that is, from setItem or invalidateAll until the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable accepted. Other ids return false, and a value of the wrong
        // class fails the cast.
        if (2 == variableId) {
            setItem((com.ralrotix.savemoney.my.bean.MineIconItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.my.bean.MineIconItem Item) {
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
            // The mask is copied and cleared under the lock, so changes made during this pass
            // raise fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetTitle = null;
        int titleVisibility = 0;
        java.util.List<com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter.AdapterItem> itemGetList = null;
        com.ralrotix.savemoney.my.bean.MineIconItem item = mItem;
        boolean textUtilsIsEmptyItemTitle = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both the title and the list null. An empty title hides the
                // header views and gives bindGridList a null list.
                if (item != null) {
                    // read item.title
                    itemGetTitle = item.getTitle();
                    // read item.list
                    itemGetList = item.getList();
                }


                // read TextUtils.isEmpty(item.title)
                textUtilsIsEmptyItemTitle = android.text.TextUtils.isEmpty(itemGetTitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyItemTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE
                titleVisibility = ((textUtilsIsEmptyItemTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconView.setVisibility(titleVisibility);
            this.mboundView4.setVisibility(titleVisibility);
            // Receives the item's list as it is, or null when no item is bound.
            com.ralrotix.savemoney.home.adapter.ViewBindingAdapters.bindGridList(this.mboundView5, itemGetList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemGetTitle);
            this.titleView.setVisibility(titleVisibility);
        }
        // The listener object is fixed, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemLayout.setOnClickListener(clickCallback);
        }
    }

    /**
     * Runs on a tap on itemLayout, with the clicked view and the item bound at that moment.
     */
    @Override
    public final void onItemClick(int callbackArg, android.view.View view) {
        // Item item
        com.ralrotix.savemoney.my.bean.MineIconItem item = mItem;

        // Hands over the item as it is at click time, which may be null. The null handling is up
        // to onHeadItemClick.
        com.ralrotix.savemoney.my.MyFragment.onHeadItemClick(view, item);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
