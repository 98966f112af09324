/*
 * Callback that receives the SdhBaseItem a user clicked.
 */
package com.ralrotix.savemoney.my.listener;

import com.ralrotix.base.bean.SdhBaseItem;

public interface ItemClickListener {
    void onItemClick(SdhBaseItem item);
}
