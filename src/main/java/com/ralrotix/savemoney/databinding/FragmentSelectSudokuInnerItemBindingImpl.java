/*
 * Shows a SelectSudokuInnerItem in one clickable cell: title and content texts, a main image from
 * imgurl, and a second image from after_click_img_url. setItem stores the item and sets its dirty
 * bit. executeBindings reads the four strings and pushes them into the views, and attaches the
 * click listener only on a full invalidation. A click goes through CallbackClickListener to
 * _internalCallbackOnItemClick, which reads the current item and passes it to the item's own
 * ItemClickListener.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotix.base.widge.ImageBindingAdapters;
import com.ralrotix.savemoney.generated.callback.CallbackClickListener;
import com.ralrotix.savemoney.home.bean.SelectSudokuInnerItem;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

public class FragmentSelectSudokuInnerItemBindingImpl extends FragmentSelectSudokuInnerItemBinding implements CallbackClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views; all five are taken from fixed slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView itemImage;
    @NonNull
    private final ImageView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback15;

    public FragmentSelectSudokuInnerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and four child views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSelectSudokuInnerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.itemImage = (ImageView) bindings[3];
        this.itemImage.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new CallbackClickListener(this, 1);
        // Called after the listener is built, so the first pass can attach it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, which passes both the listener test and the 0x3 view test.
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
        // Only variable id 2 is routed to setItem; any other id returns false.
        if (2 == variableId) {
            setItem((SelectSudokuInnerItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SelectSudokuInnerItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Adding only the item bit refreshes texts and images without reattaching the click
            // listener.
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
            // Copies and clears under the lock, so bits set by a concurrent setItem trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectSudokuInnerItem item = mItem;
        java.lang.String itemContent = null;
        java.lang.String itemAfterClickImgUrl = null;
        java.lang.String itemTitle = null;
        java.lang.String itemImgurl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null, and each view is then set from null.
                if (item != null) {
                    // read item.content
                    itemContent = item.getContent();
                    // read item.afterClickImgUrl
                    itemAfterClickImgUrl = item.getAfter_click_img_url();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imgurl
                    itemImgurl = item.getImgurl();
                }
        }
        // Only a full invalidation (bit 0x2) attaches the root listener; item changes skip this
        // block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, itemContent);
            // The after_click image goes into mboundView4, an image view separate from itemImage.
            ImageBindingAdapters.bindImageUrl(this.mboundView4, itemAfterClickImgUrl);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            ImageBindingAdapters.bindImageUrl(this.itemImage, itemImgurl);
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
        SelectSudokuInnerItem item = mItem;
        // item.listener
        ItemClickListener itemSavemoneyListener = null;

        // mItem is read at click time, so the click reports the item set most recently, even
        // before a rebind has run.
        if ((item) != (null)) {
            itemSavemoneyListener = item.getListener();

            itemJavaLangObjectNull = true;
        }
        if (itemJavaLangObjectNull) {



            savemoneyListenerJavaLangObjectNull = (itemSavemoneyListener) != (null);
            // Without an item or a listener, the click does nothing.
            if (savemoneyListenerJavaLangObjectNull) {

                // Passes the whole cell item, unlike the grab-goods block, which passes one side's
                // bean.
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
