/*
 * Binds one wallet row of a list to a WalletItem. The item's back-balance and wait-bill amounts
 * are written into two text views through MoneyTextBinder, and taps on the two cards are forwarded
 * to the item's listener. Setters and invalidateAll record what changed as bits in mDirtyFlags
 * under the binding's lock and then ask for a rebind. executeBindings later takes and clears those
 * bits and redoes only the work they gate. The two click listeners are created once in the
 * constructor and read the current item only when a tap arrives, so swapping items needs no new
 * listeners.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.callback.ItemClickListener;
import com.ralrotix.savemoney.my.bean.WalletItem;

public class MineRecyclerWalletItemBindingImpl extends MineRecyclerWalletItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the four views found by id to slots 5 to 8 of the bindings array. Slot 0 holds the
        // root and slots 1 to 4 are the views found by their binding tags, which gives the 9 slots
        // requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verticalline, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.wallet_back_balance_tip, 7);
        sViewsWithIds.put(R.id.wallet_wait_bill_tip, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Click listener for the wait-bill card. Its id 2 selects case 2 in onItemClick, while
     * mCallback1, with id 1, serves the back-balance card.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public MineRecyclerWalletItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the views once and hands the filled array, indexed by slot, to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludedLayouts, sViewsWithIds));
    }
    private MineRecyclerWalletItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags the layout used to mark these views for binding; setRootTag then records
        // this binding on the root view.
        this.backBalanceCard.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.waitBillCard.setTag(null);
        this.backBalanceValue.setTag(null);
        this.waitBillValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        // Schedules the first binding pass, which attaches the click listeners and writes the
        // amounts. The all-ones starting value of mDirtyFlags is replaced here by 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning instead of OR-ing drops a pending 0x1. That is harmless, because every
                // step gated by the item tests mask 0x3, which 0x2 satisfies too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a setter or from invalidateAll, means executeBindings
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and any other id returns false without touching the
        // binding. A value of the wrong type for id 2 fails the cast with a ClassCastException.
        if (2 == variableId) {
            setWalletItem((com.ralrotix.savemoney.my.bean.WalletItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWalletItem(@Nullable WalletItem WalletItem) {
        // Null is allowed: the next pass then writes null amounts, and taps are ignored.
        this.walletItem = WalletItem;
        synchronized(this) {
            // Example: flags of 0 become 0x1. The next executeBindings then rereads both amounts
            // (0x1 & 0x3 != 0) but does not reattach the listeners (0x1 & 0x2 == 0).
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 2 are told before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so every change callback is
        // declined.
        return false;
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Both cases do the same thing. A listener can tell the cards apart only by the view
        // passed on.
        switch(position) {
            case 1: {
                // walletItem
                com.ralrotix.savemoney.my.bean.WalletItem walletItem = this.walletItem;
                // walletItem != null
                boolean walletItemJavaLangObjectNull = false;

                // The item and its listener are read at tap time. A tap before any item is set, or
                // on an item without a listener, therefore does nothing.
                walletItemJavaLangObjectNull = (walletItem) != (null);
                if (walletItemJavaLangObjectNull) {

                    // walletItem.getListener()
                    com.ralrotix.savemoney.my.listener.ViewActionListener walletItemListener = walletItem.getListener();
                    // walletItem.getListener() != null
                    boolean walletItemListenerJavaLangObjectNull1 = false;

                    walletItemListenerJavaLangObjectNull1 = (walletItemListener) != (null);
                    if (walletItemListenerJavaLangObjectNull1) {

                        walletItemListener.onViewClick(view);
                    }
                }
                break;
            }
            case 2: {
                // walletItem
                com.ralrotix.savemoney.my.bean.WalletItem walletItem = this.walletItem;
                // walletItem != null
                boolean walletItemJavaLangObjectNull = false;

                walletItemJavaLangObjectNull = (walletItem) != (null);
                if (walletItemJavaLangObjectNull) {

                    // walletItem.getListener()
                    com.ralrotix.savemoney.my.listener.ViewActionListener walletItemListener = walletItem.getListener();
                    // walletItem.getListener() != null
                    boolean walletItemListenerJavaLangObjectNull1 = false;

                    walletItemListenerJavaLangObjectNull1 = (walletItemListener) != (null);
                    if (walletItemListenerJavaLangObjectNull1) {

                        walletItemListener.onViewClick(view);
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setter that runs during this
            // pass set fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getters
        com.ralrotix.base.bean.MoneyYuanBean walletItemWaitBill = null;
        com.ralrotix.base.bean.MoneyYuanBean walletItemBackBalance = null;
        // walletItem
        com.ralrotix.savemoney.my.bean.WalletItem walletItem = this.walletItem;

        // walletItem != null
        boolean walletItemJavaLangObjectNull = false;

        walletItemJavaLangObjectNull = (walletItem) != (null);
        // With a null item, both amounts stay null and are still passed as null to setMoneyText
        // below.
        if ((dirtyFlags & 0x3L) != 0 && walletItemJavaLangObjectNull) {

            walletItemWaitBill = walletItem.getWaitBill();
            walletItemBackBalance = walletItem.getBackBalance();
        }
        // Only a full invalidation (bit 0x2) attaches the listeners, since they are fixed objects
        // that need setting once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backBalanceCard.setOnClickListener(mCallback1);
            this.waitBillCard.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass that carries 0x1 or 0x2, so both text views are rewritten
            // together even if only one amount changed.
            com.ralrotix.base.widge.MoneyTextBinder.setMoneyText(this.backBalanceValue, walletItemBackBalance);
            com.ralrotix.base.widge.MoneyTextBinder.setMoneyText(this.waitBillValue, walletItemWaitBill);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): walletItem
        flag 1 (0x2L): null
    flag mapping end*/
}
