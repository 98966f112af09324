package com.ralrotix.base.pay;

public interface PayCallback {
    /**
     * @param resultCode    支付结果码
     * @param resultMessage 支付结果信息
     */
    void onBackResult(String resultCode, String resultMessage);
}
