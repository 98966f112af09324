/*
 * Callback for a view click plus confirm and cancel actions.
 */
package com.ralrotix.savemoney.my.listener;

import android.view.View;

public interface ViewActionListener {
    void onViewClick(View view);

    void onConfirm();

    void onCancel();
}
