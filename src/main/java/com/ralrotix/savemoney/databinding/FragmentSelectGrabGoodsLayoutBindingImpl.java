/*
 * Binds a grab-goods block to a SelectGrabGoodsItem; the block is a left image, a right image, a
 * goods RecyclerView and two click areas. setItem stores the item and schedules a rebind.
 * executeBindings reads the image URLs of the left and right beans and the goods list, and hands
 * them to image and list adapters. The click areas get listeners only on a full invalidation. Each
 * click returns through _internalCallbackOnItemClick, which reads the current item at click time
 * and passes its left or right bean to the item's ItemClickListener.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.widge.ImageBindingAdapters;
import com.ralrotix.savemoney.classification.adapter.ClassificationBindingAdapters;
import com.ralrotix.savemoney.generated.callback.CallbackClickListener;
import com.ralrotix.savemoney.home.bean.SelectGrabGoodsItem;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

import java.util.List;

public class FragmentSelectGrabGoodsLayoutBindingImpl extends FragmentSelectGrabGoodsLayoutBinding implements CallbackClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views; all six views are bound by slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView leftImage;
    @NonNull
    private final RecyclerView goodsList;
    @NonNull
    private final View leftClickArea;
    @NonNull
    private final FrameLayout rightClickArea;
    @NonNull
    private final ImageView rightImage;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentSelectGrabGoodsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, matching the views cast in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSelectGrabGoodsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftImage = (ImageView) bindings[1];
        this.leftImage.setTag(null);
        this.goodsList = (RecyclerView) bindings[2];
        this.goodsList.setTag(null);
        this.leftClickArea = (View) bindings[3];
        this.leftClickArea.setTag(null);
        this.rightClickArea = (FrameLayout) bindings[4];
        this.rightClickArea.setTag(null);
        this.rightImage = (ImageView) bindings[5];
        this.rightImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackClickListener(this, 1);
        mCallback2 = new CallbackClickListener(this, 2);
        // Runs after both listeners exist, so the first binding pass attaches non-null listeners
        // to the click areas.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation sets only bit 0x2, which passes both the 0x3 view test and the
            // 0x2 listener test in executeBindings.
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
        // Accepts only variable id 2; other ids return false and nothing is stored.
        if (2 == variableId) {
            setItem((SelectGrabGoodsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SelectGrabGoodsItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Adds only bit 0x1, so a later setItem refreshes the images and the list but does not
            // reattach the click listeners.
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
            // Copies and clears under the lock, so a setItem that arrives mid-bind is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectGrabGoodsItem item = mItem;
        List<MultiTypeAsyncAdapter.AdapterItem> androidDatabindingAdaptersClassificationBindingAdaptersBindGradGoodsGoodsListItemList = null;
        java.lang.String androidDatabindingAdaptersImageBindingAdaptersBindGoodsImageUrlLeftImageItemImgurl = null;
        java.lang.String androidDatabindingAdaptersImageBindingAdaptersBindGoodsImageUrlRightImageItemImgurl = null;
        SdhBaseBean itemRight = null;
        SdhBaseBean itemLeft = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both beans, both URLs and the list null. A null left or right
                // bean makes only that side's URL null.
                if (item != null) {
                    // read item.right
                    itemRight = item.getRight();
                    // read item.left
                    itemLeft = item.getLeft();
                    // read item.goodItems
                    androidDatabindingAdaptersClassificationBindingAdaptersBindGradGoodsGoodsListItemList = item.getGoodItems();
                }


                // read item.left.imgurl
                androidDatabindingAdaptersImageBindingAdaptersBindGoodsImageUrlLeftImageItemImgurl = (itemLeft != null) ? itemLeft.getImgurl() : null;
                // read item.right.imgurl
                androidDatabindingAdaptersImageBindingAdaptersBindGoodsImageUrlRightImageItemImgurl = (itemRight != null) ? itemRight.getImgurl() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapters.bindGoodsImageUrl(this.leftImage, androidDatabindingAdaptersImageBindingAdaptersBindGoodsImageUrlLeftImageItemImgurl);
            // The list is passed again on every item change; bindGradGoods decides how it reaches
            // the RecyclerView.
            ClassificationBindingAdapters.bindGradGoods(this.goodsList, androidDatabindingAdaptersClassificationBindingAdaptersBindGradGoodsGoodsListItemList);
            ImageBindingAdapters.bindGoodsImageUrl(this.rightImage, androidDatabindingAdaptersImageBindingAdaptersBindGoodsImageUrlRightImageItemImgurl);
        }
        // Bit 0x2 is set only by invalidateAll, so listeners are attached on the first pass and
        // after later full invalidations, but not on item changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.leftClickArea.setOnClickListener(mCallback1);
            this.rightClickArea.setOnClickListener(mCallback2);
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
        SelectGrabGoodsItem item = null;
        // item.listener
        ItemClickListener itemSavemoneyListener = null;

        // Source 1 is the left area. The item is read from mItem when the click happens, so a
        // click after setItem but before the rebind already uses the new item.
        if (sourceId == 1) {
            item = mItem;

                // The click is dropped when there is no item, or when the item has no listener.
                if ((item) != (null)) {
                    itemSavemoneyListener = item.getListener();

                    itemJavaLangObjectNull = true;
                }
                if (itemJavaLangObjectNull) {

                    savemoneyListenerJavaLangObjectNull = (itemSavemoneyListener) != (null);
                    if (savemoneyListenerJavaLangObjectNull) {
                        // Passes whatever getLeft returns, without a null check on the bean
                        // itself.
                        itemSavemoneyListener.onItemClick(item.getLeft());
                    }
                }
        }
        else if (sourceId == 2) {
            // Source 2 follows the same checks as source 1 but passes the right bean.
            item = mItem;

                if ((item) != (null)) {
                    itemSavemoneyListener = item.getListener();

                    itemJavaLangObjectNull = true;
                }
                if (itemJavaLangObjectNull) {

                    savemoneyListenerJavaLangObjectNull = (itemSavemoneyListener) != (null);
                    if (savemoneyListenerJavaLangObjectNull) {
                        itemSavemoneyListener.onItemClick(item.getRight());
                    }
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
