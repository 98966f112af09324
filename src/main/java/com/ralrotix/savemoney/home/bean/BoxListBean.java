/*
 * Getter-only holder for the carousel answer. list may be null when absent, and each ListBean
 * feeds one page of BoxBannerImageAdapter through getBodyImg.
 */
package com.ralrotix.savemoney.home.bean;

import java.util.List;

/**
 * Answer of shop_box/box/list: the boxes of the carousel and the payment note shown when buying.
 * Prices are in fen, as strings.
 */
public class BoxListBean {
    private List<ListBean> list;
    private String payDesc;

    public List<ListBean> getList() {
        return list;
    }

    public String getPayDesc() {
        return payDesc;
    }

    /**
     * One box: one-shot and five-shot list and real prices, the body image and its buy count.
     */
    public static class ListBean {
        private String id;
        private String shortTitle;
        private String bodyImg;
        /**
         * All four prices are strings, not numbers: parse them before comparing or adding, and
         * note that a missing price is null, not 0.
         */
        private String price;
        private String realPrice;
        private String fivePrice;
        private String fiveRealPrice;
        /**
         * Unlike the prices, this is an int, so it reads 0 when absent.
         */
        private int buyCount;

        public String getId() {
            return id;
        }

        public String getShortTitle() {
            return shortTitle;
        }

        public String getBodyImg() {
            return bodyImg;
        }

        public String getPrice() {
            return price;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getFivePrice() {
            return fivePrice;
        }

        public String getFiveRealPrice() {
            return fiveRealPrice;
        }

        public int getBuyCount() {
            return buyCount;
        }
    }
}
