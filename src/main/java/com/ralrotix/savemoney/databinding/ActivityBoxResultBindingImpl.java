/*
 * Connects the activity_box_result views to a BoxResultViewModel through visibilities only; no
 * text, image or listener is bound here. The view tree is scanned once into slots, and dirty-flag
 * bits record what changed: 0x1 for a new view model and 0x2 for a full invalidation.
 * executeBindings reads boxType, pendingReopen and canUseReopenCard and applies the visibility
 * rules. No field of the view model is observed, so changes to those values show only after
 * setViewModel or invalidateAll is called again.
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
 * Slot 0 is the root (RelativeLayout); slots 1 to 31 are the views found by id, in layout order.
 */
public class ActivityBoxResultBindingImpl extends ActivityBoxResultBinding {

    /**
     * There are no included layouts, so mapBindings resolves only the id map below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot. These numbers must match the indexes the private
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.single_layout, 2);
        sViewsWithIds.put(R.id.box_pic, 3);
        sViewsWithIds.put(R.id.box_lable, 4);
        sViewsWithIds.put(R.id.box_title, 5);
        sViewsWithIds.put(R.id.five_layout, 6);
        sViewsWithIds.put(R.id.box_pic1, 7);
        sViewsWithIds.put(R.id.box_lable1, 8);
        sViewsWithIds.put(R.id.box_checkbox1, 9);
        sViewsWithIds.put(R.id.box_pic2, 10);
        sViewsWithIds.put(R.id.box_lable2, 11);
        sViewsWithIds.put(R.id.box_checkbox2, 12);
        sViewsWithIds.put(R.id.box_pic3, 13);
        sViewsWithIds.put(R.id.box_lable3, 14);
        sViewsWithIds.put(R.id.box_checkbox3, 15);
        sViewsWithIds.put(R.id.box_pic4, 16);
        sViewsWithIds.put(R.id.box_lable4, 17);
        sViewsWithIds.put(R.id.box_checkbox4, 18);
        sViewsWithIds.put(R.id.box_pic5, 19);
        sViewsWithIds.put(R.id.box_lable5, 20);
        sViewsWithIds.put(R.id.box_checkbox5, 21);
        sViewsWithIds.put(R.id.tv_reopen, 22);
        sViewsWithIds.put(R.id.tv_recovery, 23);
        sViewsWithIds.put(R.id.tv_again, 24);
        sViewsWithIds.put(R.id.tv_reallyTry, 25);
        sViewsWithIds.put(R.id.tv_cancel, 26);
        sViewsWithIds.put(R.id.tv_submit, 27);
        sViewsWithIds.put(R.id.no_data_view, 28);
        sViewsWithIds.put(R.id.video_layout, 29);
        sViewsWithIds.put(R.id.open_box, 30);
        sViewsWithIds.put(R.id.jump, 31);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this value with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityBoxResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 covers slot 0 plus the highest mapped slot, 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private ActivityBoxResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (com.ralrotix.base.widge.NoDataView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag has served mapBindings and is cleared. setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass. With no view model yet, that pass
        // changes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending 0x1 bit is dropped. The value 0x2
            // alone still passes the 0x3 test in executeBindings.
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
        // 2 is the only variable id this binding accepts, and any other id is refused with false.
        if (2 == variableId) {
            setViewModel((com.ralrotix.savemoney.home.box.BoxResultViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.ralrotix.savemoney.home.box.BoxResultViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The OR keeps a pending invalidation bit. notifyPropertyChanged then tells listeners
            // on this binding that the view model changed.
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
            // The flags are read and cleared under the lock, so a change made during this pass
            // sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotix.savemoney.home.box.BoxResultViewModel viewModel = mViewModel;
        // A null view model leaves every view as it last was, including the layout's own defaults
        // on the first pass.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // One slot for types 1 and -1, five for type 5. While a reopen waits for its pick only the
            // radio buttons, cancel and submit show; the try-play (-1) only offers the real try.
            boolean tryPlay = viewModel.boxType == -1;
            boolean picking = viewModel.pendingReopen;
            this.singleLayout.setVisibility(viewModel.boxType == 5 ? View.GONE : View.VISIBLE);
            this.fiveLayout.setVisibility(viewModel.boxType == 5 ? View.VISIBLE : View.GONE);
            // Example: boxType 5, no pending reopen and a usable card give no single slot and all
            // five slots. Radio buttons, cancel, submit and real try are gone, while reopen,
            // recovery and again are shown. For boxType -1, the single slot shows, and of reopen,
            // recovery, again and real try only real try is shown.
            int pick = picking ? View.VISIBLE : View.GONE;
            this.boxCheckbox1.setVisibility(pick);
            this.boxCheckbox2.setVisibility(pick);
            this.boxCheckbox3.setVisibility(pick);
            this.boxCheckbox4.setVisibility(pick);
            this.boxCheckbox5.setVisibility(pick);
            this.tvCancel.setVisibility(pick);
            this.tvSubmit.setVisibility(pick);
            this.tvReopen.setVisibility(!tryPlay && !picking && viewModel.canUseReopenCard ? View.VISIBLE : View.GONE);
            this.tvRecovery.setVisibility(!tryPlay && !picking ? View.VISIBLE : View.GONE);
            this.tvAgain.setVisibility(!tryPlay && !picking ? View.VISIBLE : View.GONE);
            this.tvReallyTry.setVisibility(tryPlay ? View.VISIBLE : View.GONE);
        }
    }
}
