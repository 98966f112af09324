/*
 * Carries the flash sale as raw JSON text in draw_data. That text is parsed separately into
 * SelectFlashSaleBean, and toString prints it as it is.
 */
package com.ralrotix.savemoney.home.bean;

/**
 * Answer of shop_core/save/home/refresh/fastbuy: the flash sale as a JSON string (draw_data).
 */
public class FlashRefreshBean {
    private String draw_data;

    public String getDraw_data() {
        return draw_data;
    }

    @Override
    public String toString() {
        return "FlashRefreshBean{draw_data=" + draw_data + "}";
    }
}
