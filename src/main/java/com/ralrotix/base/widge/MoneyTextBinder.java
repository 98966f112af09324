/*
 * Static helper from a MoneyYuanBean to a text view; no rounding or formatting is applied, so the
 * server string shows as it came.
 */
package com.ralrotix.base.widge;

import android.text.TextUtils;
import android.widget.TextView;

import com.ralrotix.base.bean.MoneyYuanBean;

public class MoneyTextBinder {

    /** Shows the amount in yuan as the server sent it, "0.00" when there is none. */
    public static void setMoneyText(TextView view, MoneyYuanBean money) {
        String text = money == null ? null : money.getMoney();
        view.setText(TextUtils.isEmpty(text) ? "0.00" : text);
    }
}
