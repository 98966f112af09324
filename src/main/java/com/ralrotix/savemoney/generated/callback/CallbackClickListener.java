/*
 * Adapts a callback that implements only _internalCallbackOnItemClick. The default onItemClick in
 * its interface forwards to that method, so BindingClickListener's onClick reaches it with the
 * same sourceId and view.
 */
package com.ralrotix.savemoney.generated.callback;

import android.view.View;

/**
 * {@link BindingClickListener} for the bindings whose callback method is
 * _internalCallbackOnItemClick.
 */
public class CallbackClickListener extends BindingClickListener {

    public CallbackClickListener(ItemClickCallback callback, int sourceId) {
        super(callback, sourceId);
    }

    public interface ItemClickCallback extends BindingClickListener.ItemClickCallback {
        void _internalCallbackOnItemClick(int sourceId, View view);

        @Override
        default void onItemClick(int sourceId, View view) {
            _internalCallbackOnItemClick(sourceId, view);
        }
    }
}
