package com.ralrotix.base.pay;

/**
 * One implementation per payment platform.
 */
public interface PayStrategy {
    /**
     * @param orderInfo 支付参数的 JSON 数据
     * @param callback  支付结果回调
     */
    public boolean pay(String orderInfo, PayCallback callback);
}
