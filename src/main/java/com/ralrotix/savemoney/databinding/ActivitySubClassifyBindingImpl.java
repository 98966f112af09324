/*
 * Wires three views of the sub-category screen to the view model's category listener. The
 * constructor collects views into 13 slots. Slots 1 to 3 are ivRightCategory, markView and
 * ivCategoryClose, and slot 0 is the root RelativeLayout. Three BindingClickListener objects are
 * each built with this binding as the callback and an id that onItemClick's switch handles.
 * executeBindings attaches them only when bit 0x2 is dirty, which invalidateAll sets. setViewModel
 * sets only bit 0x1, so listeners are attached once, and each click reads whatever viewModel is
 * current at that moment.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

public class ActivitySubClassifyBindingImpl extends ActivitySubClassifyBinding implements com.ralrotix.savemoney.binding.callback.BindingClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 12 come from view ids. Slots 0 to 3 have no entry here. mapBindings fills
        // them from the views' binding tags, which is why the constructor clears those four tags
        // afterwards.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.rl_scroll_tab, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.ll_category, 8);
        sViewsWithIds.put(R.id.rl_all_category, 9);
        sViewsWithIds.put(R.id.tv_category, 10);
        sViewsWithIds.put(R.id.recycle_view_category, 11);
        sViewsWithIds.put(R.id.no_data_view, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivitySubClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers the highest slot, 12, plus slot 0. A smaller count would leave the no-data
        // view unmapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slot-to-field mapping: ivRightCategory is bindings[1], markView is bindings[2] and
     * ivCategoryClose is bindings[3]. The rest follow sViewsWithIds, for example the tab layout at
     * 6 and the view pager at 7.
     */
    private ActivitySubClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.ralrotix.base.widge.NoDataView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.ralrotix.base.widge.tablayout.TabLayout) bindings[6]
            , (com.ralrotix.base.widge.CommonNorToolbar) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // Clears the tags mapBindings read on the four tag-located views, slots 0 to 3, once the
        // array has been consumed.
        this.ivRightCategory.setTag(null);
        this.ivCategoryClose.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.markView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrotix.savemoney.binding.callback.BindingClickListener(this, 1);
        // Ids 1, 3 and 2 must match the cases in onItemClick. executeBindings gives id 1 to the
        // right-category icon, id 3 to the close icon and id 2 to the mark view.
        mCallback3 = new com.ralrotix.savemoney.binding.callback.BindingClickListener(this, 3);
        mCallback2 = new com.ralrotix.savemoney.binding.callback.BindingClickListener(this, 2);
        // Runs after the listeners exist, so the first pass, which sees bit 0x2, has non-null
        // listeners to attach.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, leaving only bit 0x2. That is the one bit executeBindings acts on,
     * so every full invalidation re-attaches all three click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * 2 is the id this binding uses for viewModel, the same value setViewModel passes to
     * notifyPropertyChanged. Any other id reports false and leaves the binding unchanged. A value
     * of the wrong type under id 2 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.ralrotix.savemoney.home.subclassification.SubClassifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and schedules a rebind, but executeBindings ignores that bit, so no view
     * changes. The new model takes effect because onItemClick reads this.viewModel on every click.
     */
    @Override
    public void setViewModel(@Nullable com.ralrotix.savemoney.home.subclassification.SubClassifyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setter that runs during the pass marks the
     * next pass instead of being lost. Trace: right after construction the flags are 0x2 and all
     * three listeners are attached; after a later setViewModel alone they are 0x1 and nothing is
     * done.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivRightCategory.setOnClickListener(mCallback1);
            this.ivCategoryClose.setOnClickListener(mCallback3);
            this.markView.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int currentPostion, android.view.View callbackView) {
        com.ralrotix.savemoney.home.subclassification.SubClassifyViewModel viewModel = this.viewModel;
        switch(currentPostion) {
            // For id 1, the right-category icon: a click is ignored while viewModel is null or
            // while its getCategoryListener() returns null.
            case 1: {
                // null checks
                boolean nullOrNot = (viewModel != null) ? true : false;
                if (nullOrNot) {
                    // get listener from model
                    com.ralrotix.savemoney.home.subclassification.listener.CategoryClickListener modelGetCategoryListener = viewModel.getCategoryListener();

                    nullOrNot = (modelGetCategoryListener != null) ? true : false;
                    if (nullOrNot) {
                        // call model method
                        modelGetCategoryListener.onRightCategoryClick();
                    }
                }
                break;
            }
            // For id 3, the close icon: the same two null checks apply before onCategoryCloseClick
            // is called.
            case 3: {
                // null checks
                boolean nullOrNot = (viewModel != null) ? true : false;
                if (nullOrNot) {
                    // get listener from model
                    com.ralrotix.savemoney.home.subclassification.listener.CategoryClickListener modelGetCategoryListener = viewModel.getCategoryListener();

                    nullOrNot = (modelGetCategoryListener != null) ? true : false;
                    if (nullOrNot) {
                        // call model method
                        modelGetCategoryListener.onCategoryCloseClick();
                    }
                }
                break;
            }
            // For id 2, the mark view: the same two null checks, forwarding to onMarkViewClick.
            case 2: {
                // null checks
                boolean nullOrNot = (viewModel != null) ? true : false;
                if (nullOrNot) {
                    // get listener from model
                    com.ralrotix.savemoney.home.subclassification.listener.CategoryClickListener modelGetCategoryListener = viewModel.getCategoryListener();

                    nullOrNot = (modelGetCategoryListener != null) ? true : false;
                    if (nullOrNot) {
                        // call model method
                        modelGetCategoryListener.onMarkViewClick();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
