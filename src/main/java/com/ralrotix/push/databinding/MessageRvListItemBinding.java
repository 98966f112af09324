/*
 * Declares the row binding for one push message: the icon, time and title views it exposes, the
 * item it holds, and static inflate and bind entry points. Both entry points resolve the
 * message_rv_list_item layout through the default binding component. A concrete subclass stores
 * the item in setItem and redraws the row from it.
 */
package com.ralrotix.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.joooonho.SelectableRoundedImageView;
import com.ralrotix.push.R;
import com.ralrotix.push.bean.MessageItem;

/**
 * Binding for message_rv_list_item (one push message row), written by hand in the shape the data
 * binding compiler generates; bound to a MessageItem as variable "item".
 */
public abstract class MessageRvListItemBinding extends ViewDataBinding {
    @NonNull
    public final SelectableRoundedImageView pushMessageIcon;
    @NonNull
    public final TextView pushMessageTime;
    @NonNull
    public final TextView pushMessageTitle;

    /**
     * Read back by getItem and used by the subclass when it binds. It is null until setItem is
     * first called.
     */
    @Bindable
    protected MessageItem mItem;

    protected MessageRvListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SelectableRoundedImageView pushMessageIcon, TextView pushMessageTime, TextView pushMessageTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pushMessageIcon = pushMessageIcon;
        this.pushMessageTime = pushMessageTime;
        this.pushMessageTitle = pushMessageTitle;
    }

    public abstract void setItem(@Nullable MessageItem item);

    @Nullable
    public MessageItem getItem() {
        return mItem;
    }

    @NonNull
    public static MessageRvListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned root view itself.
        return ViewDataBinding.<MessageRvListItemBinding>inflateInternal(inflater, R.layout.message_rv_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageRvListItemBinding bind(@NonNull View view) {
        // The view must be the root of an inflated message_rv_list_item. A missing tag, or a tag
        // for another layout, makes the mapper throw.
        return (MessageRvListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.message_rv_list_item);
    }
}
