/*
 * Read-only holder of the three values a submitted box order returns. BoxOpenDialog checks whether
 * payInfo is empty to decide between paying first and querying right away, and sends payOrderId
 * with the state query.
 */
package com.ralrotix.savemoney.home.bean;

/**
 * Answer of shop_box/box/order/submit: the box order, the payment order whose state is queried
 * afterwards, and the payment parameters (JSON) handed to the payment SDK.
 */
public class PayBean {
    private String orderId;
    private String payOrderId;
    private String payInfo;

    public String getOrderId() {
        return orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getPayInfo() {
        return payInfo;
    }
}
