/*
 * Wraps a fixed list position so that one shared ItemClickCallback can handle clicks from many
 * item views. Each click passes the stored position and the clicked view to the callback, then
 * reports the click to Sensors analytics.
 */
package com.ralrotix.savemoney.callback;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ItemClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    final int position;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        callback.onItemClick(position, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
