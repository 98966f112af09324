/*
 * Keeps a layout's views in step with one IconInnerItem. The item's name and image url go to the
 * name and image views. Its mark title fills a label that is shown only when that title is
 * non-empty. setItem and invalidateAll raise bits in a shared dirty mask and ask for a rebind;
 * executeBindings later takes and clears that mask under the object lock and updates only the
 * views whose bits were raised. Clicks on the inner constraint layout come back through
 * onItemClick, which passes the bound item to the item's own listener.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

public class MineRecyclerIconInnerItemBindingImpl extends MineRecyclerIconInnerItemBinding
        implements com.ralrotix.savemoney.generated.callback.BindingClickListener.ItemClickCallback {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The mark_line view carries no binding tag, so it is found by its id and placed in slot 5
        // of the bindings array, which the constructor hands up as the Guideline.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mark_line, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final android.widget.TextView markTitleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public MineRecyclerIconInnerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array (indices 0 to 5) with the layout's views; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MineRecyclerIconInnerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // mapBindings located these views by their tags, and each tag is cleared once the view has
        // been mapped.
        this.frameLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.markTitleView = (android.widget.TextView) bindings[4];
        this.markTitleView.setTag(null);
        this.imageView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.ralrotix.savemoney.generated.callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced. That is
                // harmless: 0x2 alone still passes the 0x3 test in executeBindings, so a full
                // rebind refreshes the item's text and image as well as the listener.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from a setItem or invalidateAll call until the next executeBindings clears the
     * mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this binding accepts. Any other id returns false and
        // leaves the item alone, and an object of the wrong class fails the cast with a
        // ClassCastException.
        if (2 == variableId) {
            setItem((com.ralrotix.savemoney.my.bean.IconInnerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.my.bean.IconInnerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a 0x2 bit still pending from invalidateAll, so the click listener is
            // not skipped.
            dirtyFlags |= 0x1L;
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
        // The mask is copied and zeroed under the lock. A setItem that runs during this pass
        // therefore raises bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemGetMarkTitle = null;
        int markTitleViewVisibility = 0;
        java.lang.String itemGetImgurl = null;
        com.ralrotix.savemoney.my.bean.IconInnerItem item = this.mItem;
        java.lang.String itemGetName = null;
        boolean textUtilsIsEmptyItemMarkTitle = false;

        // 0x3 covers both a changed item (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null. isEmpty(null) is true, so the
                // label is set to GONE and both texts are set to null.
                if (item != null) {
                    // read item.markTitle
                    itemGetMarkTitle = item.getMarkTitle();
                    // read item.imgurl
                    itemGetImgurl = item.getImgurl();
                    // read item.name
                    itemGetName = item.getName();
                }


                // read TextUtils.isEmpty(item.markTitle)
                textUtilsIsEmptyItemMarkTitle = android.text.TextUtils.isEmpty(itemGetMarkTitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyItemMarkTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(item.markTitle) ? View.GONE : View.VISIBLE
                markTitleViewVisibility = textUtilsIsEmptyItemMarkTitle ? android.view.View.GONE : android.view.View.VISIBLE;
        }

            // The listener object never changes, so it is attached only on a full invalidation and
            // not on each setItem.
            if ((dirtyFlags & 0x2L) != 0) {

                this.constraintLayout.setOnClickListener(clickCallback);
            }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.markTitleView, itemGetMarkTitle);
            this.markTitleView.setVisibility(markTitleViewVisibility);
            com.ralrotix.base.widge.ImageBindingAdapters.loadImage(this.imageView, itemGetImgurl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemGetName);
        }
    }

    /**
     * Reads the item at click time. Nothing happens when no item is bound or the item's listener
     * is null.
     */
    @Override
    public final void onItemClick(int callbackArg, android.view.View view) {
        // Item item
        com.ralrotix.savemoney.my.bean.IconInnerItem item = this.mItem;
        // Item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            com.ralrotix.savemoney.my.listener.ItemClickListener ItemListener = item.getListener();

            boolean ItemListenerJavaLangObjectNull = false;

            ItemListenerJavaLangObjectNull = (ItemListener) != (null);
            if (ItemListenerJavaLangObjectNull) {


                ItemListener.onItemClick(item);
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(item.markTitle) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(item.markTitle) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
