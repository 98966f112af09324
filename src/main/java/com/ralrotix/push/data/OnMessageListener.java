/*
 * Callbacks for taps and long presses on an item in the message list.
 */
package com.ralrotix.push.data;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;

public interface OnMessageListener {
    void onClickItem(MultiTypeAsyncAdapter.IItem item);

    boolean onLongClickItem(MultiTypeAsyncAdapter.IItem item);

}
