/*
 * Uses the same forwarding as its sibling listeners, but to onCallbackClick: a click runs
 * BindingClickListener.onClick, and the onItemClick default here calls onCallbackClick with the
 * stored sourceId and view.
 */
package com.ralrotix.savemoney.generated.callback;

import android.view.View;

/**
 * {@link BindingClickListener} for the bindings whose callback method is onCallbackClick.
 */
public class ItemClickListener extends BindingClickListener {

    public ItemClickListener(ItemClickCallback callback, int sourceId) {
        super(callback, sourceId);
    }

    public interface ItemClickCallback extends BindingClickListener.ItemClickCallback {
        void onCallbackClick(int sourceId, View view);

        @Override
        default void onItemClick(int sourceId, View view) {
            onCallbackClick(sourceId, view);
        }
    }
}
