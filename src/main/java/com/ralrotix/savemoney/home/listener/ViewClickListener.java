/*
 * Callbacks for plain, long and text-carrying view clicks.
 */
package com.ralrotix.savemoney.home.listener;

import android.view.View;

public interface ViewClickListener {

    void onViewClick(View view);
    void onViewLongClick(View view);
    void onViewTextClick(View view, String data);
}
