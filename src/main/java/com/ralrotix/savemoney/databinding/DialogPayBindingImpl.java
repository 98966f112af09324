/*
 * Turns the box list bean and the open count into text and an image on the pay dialog. A bit mask
 * of dirty flags makes each rebind touch only the views whose inputs changed. Setters and
 * invalidateAll set bits under the object lock and request a rebind, and executeBindings later
 * snapshots and clears the mask, derives strings from the current field values and writes them to
 * views. Bit 0x1 marks the bean, 0x2 the open count and 0x4 a full refresh; higher bits are added
 * only inside executeBindings to pick which price getter to call.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotix.base.utils.AmountUtils;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.adapter.ViewBindingAdapters;
import com.ralrotix.savemoney.home.bean.BoxListBean;

public class DialogPayBindingImpl extends DialogPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views that have no binding expression to slots 7 through 25 of
        // the bindings array; slots 1 to 6 hold the expression-bound views and slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.close, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.ll_lable, 10);
        sViewsWithIds.put(R.id.product_discount, 11);
        sViewsWithIds.put(R.id.product_reopencard, 12);
        sViewsWithIds.put(R.id.ll_coupon, 13);
        sViewsWithIds.put(R.id.product_coupon, 14);
        sViewsWithIds.put(R.id.product_couponarrow, 15);
        sViewsWithIds.put(R.id.product_couponvalue, 16);
        sViewsWithIds.put(R.id.availableCoupons, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.pay_text, 19);
        sViewsWithIds.put(R.id.user_agree_ck, 20);
        sViewsWithIds.put(R.id.user_agree_txt, 21);
        sViewsWithIds.put(R.id.user_agree_skip, 22);
        sViewsWithIds.put(R.id.box_remind, 23);
        sViewsWithIds.put(R.id.box_rate, 24);
        sViewsWithIds.put(R.id.remind, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the slot array, covering slots 0 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DialogPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ScrollView) bindings[9]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[7]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags that mapBindings used to find the expression-bound views and the root.
        this.fiveTimesPrice.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceTv.setTag(null);
        this.productIntroduce.setTag(null);
        this.productPic.setTag(null);
        this.productPrice.setTag(null);
        this.reopenCardTv.setTag(null);
        setRootTag(root);
        // Forces a first full bind; until this runs, the field initializer leaves every bit of the
        // mask set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x4. That bit passes every mask in
                // executeBindings, so all views rebind, including the click-scale setup that no
                // other bit triggers.
                mDirtyFlags = 0x4L;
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
        // Dispatches on the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setBoxListBean((BoxListBean.ListBean) variable);
        }
        else if (4 == variableId) {
            setOpenCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoxListBean(@Nullable BoxListBean.ListBean boxListBean) {
        // Only bit 0x1 is added, so the next executeBindings refreshes the title, image and both
        // price views but not the open-count label.
        this.mBoxListBean = boxListBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOpenCount(@Nullable Integer openCount) {
        // Bit 0x2 alone refreshes both price views and the open-count label, but not the title or
        // image, which are gated on 0x5.
        this.mOpenCount = openCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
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
            // The mask is read and cleared inside the lock, so a setter that runs during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BoxListBean.ListBean boxListBean = mBoxListBean;
        Integer openCount = mOpenCount;
        String shortTitle = null;
        String bodyImg = null;
        String titleText = null;
        boolean openOnce = false;
        String openCountText = null;
        String fiveRealPrice = null;
        String realPrice = null;
        String priceText = null;

        // Runs for a bean change or a full refresh; with a null bean, shortTitle and bodyImg stay
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (boxListBean != null) {
                shortTitle = boxListBean.getShortTitle();
                bodyImg = boxListBean.getBodyImg();
            }
            titleText = shortTitle + "\u9b54\u76d2";
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null count into 0, so only an exact 1 selects single-open; null, 0
            // and 5 all take the five-open path.
            openOnce = safeUnbox(openCount) == 1;
            // 0x10: single-open price needed, 0x8: five-open price needed
            if (openOnce) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (openOnce) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // The label is derived only when the count or a full refresh is dirty, matching
                // the 0x6 guard that writes it to productIntroduce.
                openCountText = openOnce ? "\u5f00\u542f 1 \u6b21" : "\u5f00\u542f 5 \u6b21";
            }
        }
        // Whenever 0x7 matched above, exactly one of 0x8 and 0x10 was added, so only the getter
        // for the chosen price is called; with a null bean both prices stay null.
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x8L) != 0 && boxListBean != null) {
                fiveRealPrice = boxListBean.getFiveRealPrice();
            }
            if ((dirtyFlags & 0x10L) != 0 && boxListBean != null) {
                realPrice = boxListBean.getRealPrice();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Trace: an openCount of 1 sets 0x10, so realPrice is read and passed through
            // AmountUtils.changeF2Y; an openCount of 5 sets 0x8, and fiveRealPrice is used
            // instead. The result follows a fixed prefix literal.
            priceText = "\uffe5" + AmountUtils.changeF2Y(openOnce ? realPrice : fiveRealPrice);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh, so the click-scale effect on fiveTimesPrice is attached
            // once per invalidateAll and not on each setter call.
            ViewBindingAdapters.bindClickScale(this.fiveTimesPrice, 0.9f);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both price views receive the same string.
            TextViewBindingAdapter.setText(this.priceTv, priceText);
            TextViewBindingAdapter.setText(this.productPrice, priceText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.productIntroduce, openCountText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The image and reopen-card title depend only on the bean, hence the 0x5 guard.
            ViewBindingAdapters.bindBoxUrl(this.productPic, bodyImg);
            TextViewBindingAdapter.setText(this.reopenCardTv, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
