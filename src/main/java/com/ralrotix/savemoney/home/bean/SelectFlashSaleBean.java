/*
 * Holds the decoded flash sale: when the next round starts, its action string and its product
 * list. A nested type describes each product's display fields and integer status code.
 */
package com.ralrotix.savemoney.home.bean;

import java.util.List;

/**
 * The flash sale parsed from FlashRefreshBean.draw_data: next start time (ms), action and products.
 */
public class SelectFlashSaleBean {
    /**
     * A long, so millisecond timestamps, which exceed the int range, fit without overflow.
     */
    private long next_start_time_android;
    private String action;
    private List<ProductsBean> products;

    public long getNext_start_time_android() {
        return next_start_time_android;
    }

    public String getAction() {
        return action;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * One product; url may be a string or another JSON value, status 7 is sold out.
     */
    public static class ProductsBean {
        /**
         * Typed Object so that any JSON value can be deserialized into it; callers must check its
         * runtime type before treating it as a string.
         */
        private Object url;
        private String picture_url;
        /**
         * Prices and the daily sale count are kept as strings exactly as served; nothing here
         * parses or validates them.
         */
        private String final_price;
        private String action;
        private String shop_name;
        private String discount_price;
        private String day_sale;
        /**
         * Compared as a plain int code, with no enum or range check in this class.
         */
        private int status;

        public Object getUrl() {
            return url;
        }

        public String getPicture_url() {
            return picture_url;
        }

        public String getFinal_price() {
            return final_price;
        }

        public String getAction() {
            return action;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getDay_sale() {
            return day_sale;
        }

        public int getStatus() {
            return status;
        }
    }
}
