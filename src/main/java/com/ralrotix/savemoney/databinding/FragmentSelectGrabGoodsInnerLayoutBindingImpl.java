/*
 * Fills one grab-goods cell from a SelectGrabGoodsInnerItem: an image from its img URL, a final
 * price through an auto-size text adapter, and a discount price prefixed with the R.string.yuan
 * text. setItem stores the item, sets a dirty bit and asks for a rebind. executeBindings later
 * copies and clears the bits under the instance lock and pushes the values into the views. The
 * constructor finds the views in the inflated root and calls invalidateAll, so the first pass runs
 * even if no item is ever set.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.joooonho.SelectableRoundedImageView;
import com.ralrotix.base.widge.DelTextView;
import com.ralrotix.base.widge.ImageBindingAdapters;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.classification.adapter.ClassificationBindingAdapters;
import com.ralrotix.savemoney.home.bean.SelectGrabGoodsInnerItem;

public class FragmentSelectGrabGoodsInnerLayoutBindingImpl extends FragmentSelectGrabGoodsInnerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views that have an id but no binding expression
    static {
        sViewsWithIds.put(R.id.grad_goods_inner_rt, 4);
        sViewsWithIds.put(R.id.grad_goods_inner_yuan, 5);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentSelectGrabGoodsInnerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the three bound views at 1 to 3, and the two id-only views
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSelectGrabGoodsInnerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DelTextView) bindings[3]
                , (SelectableRoundedImageView) bindings[1]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[5]
        );
        // Clears the tags that mapBindings used to find each bound view.
        this.discountPriceText.setTag(null);
        this.goodsImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.finalPriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending item bit. Bit 0x2 alone still
            // passes the 0x3 test in executeBindings, so every view is refreshed.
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
        // Only variable id 2 is accepted. Any other id returns false so the caller knows the
        // variable does not belong to this layout. The cast throws if the value is not a
        // SelectGrabGoodsInnerItem.
        if (2 == variableId) {
            setItem((SelectGrabGoodsInnerItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SelectGrabGoodsInnerItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are told first; the views change only later, when
        // executeBindings runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field-change
        // callbacks are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setItem that arrives during binding
        // then sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String discountPriceTextAndroidStringDiscountPriceText = null;
        SelectGrabGoodsInnerItem item = mItem;
        java.lang.String discountPriceTextResourcesGetString = null;
        java.lang.String itemDiscountPrice = null;
        java.lang.String itemImg = null;
        java.lang.String itemFinalPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three values stay null, and the views are set from null.
                if (item != null) {
                    // read item.finalPrice
                    itemFinalPrice = item.getFinal_price();
                    // read item.img
                    itemImg = item.getImg();
                    // read item.discountPrice
                    itemDiscountPrice = item.getDiscount_price();
                }


                // read discountPriceText.getResources().getString(R.string.yuan)
                discountPriceTextResourcesGetString = discountPriceText.getResources().getString(R.string.yuan);


                // read (discountPriceText.getResources().getString(R.string.yuan)) + (item.discountPrice)
                discountPriceTextAndroidStringDiscountPriceText = (discountPriceTextResourcesGetString) + (itemDiscountPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.discountPriceText, discountPriceTextAndroidStringDiscountPriceText);
            ImageBindingAdapters.bindImageUrl(this.goodsImage, itemImg);
            ClassificationBindingAdapters.setAutoSizeText(this.finalPriceText, itemFinalPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
