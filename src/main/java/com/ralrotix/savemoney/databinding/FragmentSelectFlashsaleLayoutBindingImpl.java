/*
 * Binds a SelectFlashSaleItem to the flash-sale block. setItem records the item and sets a dirty
 * bit. executeBindings then copies the flash-sale title and more text into their TextViews, and
 * hands the inner product list and orientation to bindSaleAdapter for the RecyclerView. The
 * countdown view is found but never written during a pass, and a null item leaves every view as it
 * was.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

/**
 * Slot 0 is the root LinearLayout; slots 1 to 4 are the countdown, title, more text and list.
 */
public class FragmentSelectFlashsaleLayoutBindingImpl extends FragmentSelectFlashsaleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The map is created in its declaration, so the static block only adds the four id-to-slot
     * entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.count_down_view, 1);
        sViewsWithIds.put(R.id.flash_sale_title, 2);
        sViewsWithIds.put(R.id.flash_sale_more, 3);
        sViewsWithIds.put(R.id.flash_sale_list, 4);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentSelectFlashsaleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSelectFlashsaleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralrotix.base.widge.CountDownTimerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-invalidation bit; bit 0x1, set by setItem, marks a new item.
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
        if (2 == variableId) {
            setItem((com.ralrotix.savemoney.home.bean.SelectFlashSaleItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.home.bean.SelectFlashSaleItem value) {
        this.mItem = value;
        synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotix.savemoney.home.bean.SelectFlashSaleItem item = mItem;
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // Both texts go through the data binding library's TextView adapter and come straight
            // from the item's getters.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashSaleTitle, item.getFlashSale());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashSaleMore, item.getMoreStr());
            // orientation is read as a field, not through a getter, and is passed along with the
            // inner list on every pass.
            com.ralrotix.savemoney.classification.adapter.ClassificationBindingAdapters.bindSaleAdapter(this.flashSaleList, item.getInnerList(), item.orientation);
        }
    }

    /**
     * Declared last, but it is still initialized before the constructor body runs, because field
     * initializers execute right after the super call. The constructor's invalidateAll then
     * narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
