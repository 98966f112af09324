/*
 * Binds one MineInnerItem to a row layout. The item's image url is loaded into the image view and
 * its name and title fill two text views. A separate marker view is shown only when the item's
 * mark title is non-empty. setItem and invalidateAll raise bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears the mask under the lock and updates only what those
 * bits call for. A tap on the row reaches onItemClick, which passes the item to the item's own
 * listener.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

public class MineRecyclerInnerItemBindingImpl extends MineRecyclerInnerItemBinding
        implements com.ralrotix.savemoney.generated.callback.BindingClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The img_enter arrow has no binding tag, so it is found by id into slot 5. It becomes
        // enterImageView, and no binding expression here touches it.
        sViewsWithIds.put(R.id.img_enter, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public MineRecyclerInnerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MineRecyclerInnerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 1 and 2 become the base fields enterImageView, imageView and nameView; slots 0,
        // 3 and 4 are held privately.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.ralrotix.savemoney.generated.callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2, which still passes the 0x3 test, so a full rebind re-reads the
                // item too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is pending, from setItem or invalidateAll until the next
            // executeBindings.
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
            setItem((com.ralrotix.savemoney.my.bean.MineInnerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.my.bean.MineInnerItem Item) {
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
        java.lang.String itemGetImgurl = null;
        java.lang.String itemName = null;
        com.ralrotix.savemoney.my.bean.MineInnerItem item = mItem;
        java.lang.String itemGetMarkTitle = null;
        int markViewVisibility = 0;
        java.lang.String itemTitle = null;
        boolean textUtilsIsEmptyItemMarkTitle = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four strings stay null, so the marker view is GONE and both
                // texts are cleared.
                if (item != null) {
                    // read item.imgurl
                    itemGetImgurl = item.getImgurl();
                    // read item.name
                    itemName = item.getName();
                    // read item.markTitle
                    itemGetMarkTitle = item.getMarkTitle();
                    // read item.title
                    itemTitle = item.getTitle();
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
                markViewVisibility = ((textUtilsIsEmptyItemMarkTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralrotix.base.widge.ImageBindingAdapters.loadImage(this.imageView, itemGetImgurl);
            this.mboundView3.setVisibility(markViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener never changes, so it is attached only on a full invalidation.
            this.mboundView1.setOnClickListener(clickCallback);
        }
    }

    /**
     * Reads the item at click time. With no item, or with an item whose listener is null, the tap
     * does nothing.
     */
    @Override
    public final void onItemClick(int callbackArg, android.view.View view) {
        // Item item
        com.ralrotix.savemoney.my.bean.IconInnerItem item = mItem;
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(item.markTitle) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(item.markTitle) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
