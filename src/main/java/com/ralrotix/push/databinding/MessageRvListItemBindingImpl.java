/*
 * Fills a push message row from a MessageItem and routes clicks on the row. setItem records the
 * item, marks a dirty bit and requests a rebind. executeBindings later takes and clears the bits
 * under the lock, reloads the icon and texts when any bit is set, and installs the click listeners
 * only on a full invalidation. The listeners read the current item when a click happens, so they
 * stay correct as the row is rebound to new items.
 */
package com.ralrotix.push.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.joooonho.SelectableRoundedImageView;
import com.ralrotix.push.ImageBindingAdapter;
import com.ralrotix.push.bean.MessageItem;
import com.ralrotix.push.data.OnMessageListener;

/**
 * Impl for message_rv_list_item: icon (selRoundView), title, time and content from the item; a
 * click or long click on the row goes to the item's OnMessageListener.
 */
public class MessageRvListItemBindingImpl extends MessageRvListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView4;

    public MessageRvListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five views into an array by index: 0 is the row, 1 the
        // icon, 2 the title, 3 the time and 4 the content text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MessageRvListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the views in the order icon, time, title, which is why
        // index 3 comes before index 2 here.
        super(bindingComponent, root, 0,
                (SelectableRoundedImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The layout marker tags are cleared from each view. setRootTag then records this binding
        // on the root, so the binding can be found again from the view.
        this.mboundView0.setTag(null);
        this.pushMessageIcon.setTag(null);
        this.pushMessageTitle.setTag(null);
        this.pushMessageTime.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces the first bind to set the texts and install the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags instead of OR-ing them in. That is enough because 0x2 already
            // passes both checks in executeBindings, so any pending 0x1 work is covered.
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
        if (com.ralrotix.push.BR.item == variableId) {
            setItem((MessageItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable MessageItem item) {
        this.mItem = item;
        synchronized (this) {
            // Only the item bit is set. A rebind after setItem refreshes the icon and texts but
            // leaves the listeners installed earlier.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralrotix.push.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so field change events never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock. A setItem that arrives during
            // binding therefore sets a new bit and gets its own later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final MessageItem item = mItem;
        // Example: after setItem the flags are 0x1. 0x1 & 0x3 is nonzero, so the views update. 0x1
        // & 0x2 is zero, so the listeners are untouched. A null item sends null to every view.
        if ((dirtyFlags & 0x3L) != 0) {
            String title = item != null ? item.getTitle() : null;
            String content = item != null ? item.getContent() : null;
            String time = item != null ? item.getTimeFormat() : null;
            String iconUrl = item != null ? item.getIconUrl() : null;
            ImageBindingAdapter.loadRoundImage(this.pushMessageIcon, iconUrl);
            TextViewBindingAdapter.setText(this.pushMessageTitle, title);
            TextViewBindingAdapter.setText(this.pushMessageTime, time);
            TextViewBindingAdapter.setText(this.mboundView4, content);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mItem is read at click time, so a reused row reports the item it currently
                    // shows. If there is no item or no listener, the click is ignored.
                    MessageItem current = mItem;
                    OnMessageListener listener = current != null ? current.getMessageListener() : null;
                    if (listener != null) {
                        listener.onClickItem(current);
                    }
                }
            });
            this.mboundView0.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    MessageItem current = mItem;
                    OnMessageListener listener = current != null ? current.getMessageListener() : null;
                    // Returns false when there is no item or no listener, so the long click is not
                    // consumed and the view's default handling continues.
                    return listener != null && listener.onLongClickItem(current);
                }
            });
        }
    }

    // dirty flags: 0x1 item, 0x2 all (listeners)
    private long mDirtyFlags = 0xffffffffffffffffL;
}
