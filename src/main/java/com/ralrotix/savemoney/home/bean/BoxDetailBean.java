/*
 * Holds one box detail answer and has getters only. Every field stays null or 0 unless it is
 * filled from outside, so callers must null-check the lists before iterating them.
 */
package com.ralrotix.savemoney.home.bean;

import java.util.List;

/**
 * Answer of shop_box/box/detail: the box itself, its products, the chance of each label (1 SSR,
 * 2 SR, 3 R, 4 N) and the guarantee rule (obtainR, firstMinimum; zero means none).
 */
public class BoxDetailBean {
    private BoxListBean.ListBean box;
    private List<ProductViewListItem> productList;
    private List<ProductLabelListBean> productLabelList;
    /**
     * Both are plain ints, so a missing value reads as 0, the same as an explicit zero.
     */
    private int obtainR;
    private int firstMinimum;

    public BoxListBean.ListBean getBox() {
        return box;
    }

    public List<ProductViewListItem> getProductList() {
        return productList;
    }

    public List<ProductLabelListBean> getProductLabelList() {
        return productLabelList;
    }

    public int getObtainR() {
        return obtainR;
    }

    public int getFirstMinimum() {
        return firstMinimum;
    }

    /**
     * One label row: its value (1 to 4), its name and its chance in percent.
     */
    public static class ProductLabelListBean {
        private int value;
        private String desc;
        /**
         * The chance is kept as a string, so callers must convert it before doing arithmetic.
         */
        private String possible;

        public int getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        public String getPossible() {
            return possible;
        }
    }
}
