/*
 * Channel identifiers that Payment.pay matches against its payType argument.
 */
package com.ralrotix.base.pay;

public class PayType {
    public static final String ALIPAY = "alipay";
    public static final String WXPAY = "wxpay";

}
