/*
 * Because the callback and sourceId are fixed at construction, one callback can serve many views:
 * each click forwards the stored id and the clicked view, and the callback tells its sources apart
 * by that id. The constructor does not check callback for null.
 */
package com.ralrotix.savemoney.generated.callback;

import android.view.View;

/**
 * The click listener the data binding compiler generates for click expressions in layouts: a click
 * on the view goes to the binding's callback with the id of the expression it belongs to.
 */
public class BindingClickListener implements View.OnClickListener {
    private final ItemClickCallback callback;
    private final int sourceId;

    public BindingClickListener(ItemClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(sourceId, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int sourceId, View view);
    }
}
