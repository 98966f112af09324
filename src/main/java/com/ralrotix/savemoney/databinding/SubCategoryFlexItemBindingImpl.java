/*
 * Shows a CategoryGridItem in a row. executeBindings loads the image from the item's subtitle,
 * sets the title's selected state and text, and installs one click listener on the root. That
 * listener is built with this binding as its callback, so a tap runs onCallbackClick, which reads
 * the current item and passes it to the item's own listener. setItem stores the item and sets
 * dirty bit 0x1, but the item itself is not observed, so changes inside it show only after setItem
 * or invalidateAll.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.savemoney.generated.callback.ItemClickListener;

public class SubCategoryFlexItemBindingImpl extends SubCategoryFlexItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id-mapped views; the root and the two child views are found through binding tags and
        // fill slots 0 to 2.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SubCategoryFlexItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubCategoryFlexItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is registered for change tracking.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listener is created once per binding with id 1 and reused on every bind.
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit 0x2 is the only bit that installs the click listener; it also
                // lies inside the 0x3 mask, so the item views are refreshed too.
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
        if (2 == variableId) {
            setItem((com.ralrotix.savemoney.classification.item.CategoryGridItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.classification.item.CategoryGridItem Item) {
        // There is no updateRegistration call, so this only schedules a rebind of the title and
        // image; later changes to the item's fields are not tracked.
        this.item = Item;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        boolean itemIsSelected = false;
        java.lang.String itemSubtitle = null;
        com.ralrotix.savemoney.classification.item.CategoryGridItem item = this.item;

        // For example, with a null item and flags 0x3 the defaults apply: the image receives a
        // null subtitle, the title is unselected and its text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.isSelected()
                    itemIsSelected = item.isSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.ralrotix.base.widge.ImageBindingAdapters.loadImage(this.imageView, itemSubtitle);
            // The selected state is applied before the text; both target the same title view.
            com.ralrotix.savemoney.home.adapter.ViewBindingAdapters.bindIsSelect(this.titleView, itemIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        // Runs only on an invalidate, because the listener reads this.item on each click, so
        // swapping items needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onCallbackClick(int offset, android.view.View callBackArg_0) {
        com.ralrotix.savemoney.classification.item.CategoryGridItem item = this.item;
        boolean itemJavaLangObjectNull = false;
        itemJavaLangObjectNull = (item) != (null);
        // A tap with no item or no listener does nothing; otherwise the listener receives the item
        // stored at click time, not at bind time.
        if (itemJavaLangObjectNull) {
            com.ralrotix.savemoney.home.listener.ItemClickListener itemListener = item.getListener();
            boolean itemListenerJavaLangObjectNull = false;

            // item.getListener() != null
            itemListenerJavaLangObjectNull = (itemListener) != (null);
            if (itemListenerJavaLangObjectNull) {
                itemListener.onItemClick(item);
            }
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
