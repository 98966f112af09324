/*
 * Implements the guarantee dialog binding. The constructor maps seven slots (root plus six views
 * with ids), passes the six to DialogGuaranteeBinding and schedules the first pass. setBoxDetail
 * and setVariable store the detail and mark bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the object's lock. When either bit is set and a
 * detail is present, it writes the rule sentence into tvRule.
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
 * Slot 0 is the root (LinearLayout); slots 1 to 6 are the views found by id, in layout order.
 */
public class DialogGuaranteeBindingImpl extends DialogGuaranteeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.iv_box, 2);
        sViewsWithIds.put(R.id.tv_rule, 3);
        sViewsWithIds.put(R.id.tv_limit, 4);
        sViewsWithIds.put(R.id.btn_open, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogGuaranteeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is one more than the highest slot index, 6, because slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogGuaranteeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and the root is then tagged with this
        // binding for later lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // An assignment, not an OR, leaving only the full-invalidate bit pending.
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
        // 3 is the variable id for boxDetail in this layout. Other ids return false, and a value
        // of another type under 3 fails the cast.
        if (3 == variableId) {
            setBoxDetail((com.ralrotix.savemoney.home.bean.BoxDetailBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBoxDetail(@Nullable com.ralrotix.savemoney.home.bean.BoxDetailBean boxDetail) {
        this.mBoxDetail = boxDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 3 learn of the change at once, while tvRule only updates at the next
        // scheduled pass.
        notifyPropertyChanged(3);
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
        com.ralrotix.savemoney.home.bean.BoxDetailBean boxDetail = mBoxDetail;
        // A null detail skips the write, so tvRule keeps its earlier text even after
        // setBoxDetail(null).
        if ((dirtyFlags & 0x3L) != 0 && boxDetail != null) {
            // Fills the two %s slots in order, first getFirstMinimum and then getObtainR, each by
            // its string form. For example, 10 and 1 give 连开10次，至少获得1款R级以上商品.
            this.tvRule.setText(String.format("连开%s次，至少获得%s款R级以上商品", boxDetail.getFirstMinimum(), boxDetail.getObtainR()));
        }
    }
}
