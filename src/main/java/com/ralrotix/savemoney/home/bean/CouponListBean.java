/*
 * Holds two lists of the same CouponListItem shape, actCouponList and couponList, each null until
 * set and returned by reference. CouponListItem is a flat coupon record whose JSON type key lands
 * in itemType. Unlike CouponViewListItem in CouponBean, it is not an adapter row, keeps status and
 * expirationMinute as int, and carries an ItemClickListener that nothing here calls.
 */
package com.ralrotix.savemoney.home.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

import java.util.List;

public class CouponListBean {

    /**
     * Both lists share one element type, so entries can be moved or merged between them without
     * conversion. Only the list that holds an entry tells which group it belongs to.
     */
    private List<CouponListItem> actCouponList;
    private List<CouponListItem> couponList;

    public List<CouponListItem> getActCouponList() {
        return actCouponList;
    }

    public List<CouponListItem> getCouponList() {
        return couponList;
    }

    public void setActCouponList(List<CouponListItem> actCouponList) {
        this.actCouponList = actCouponList;
    }

    public void setCouponList(List<CouponListItem> couponList) {
        this.couponList = couponList;
    }

    /**
     * A static nested class with only fields and accessors. Unlike the coupon entry in CouponBean,
     * it does not implement MultiTypeAsyncAdapter.MultiTypeItem.
     */
    public static class CouponListItem {
        /**
         * Maps the JSON key type to itemType, the same mapping CouponViewListItem uses, so both
         * coupon types expose that value through getItemType.
         */
        @SerializedName("type")
        private int itemType;
        private String id;
        private String title;
        private String content;
        private String amount;
        private String label;
        private String boxTypeCondition;
        private String boxIdCondition;
        private String startTime;
        private String endTime;
        private String createTime;
        private String useStartTime;
        private String useEndTime;
        /**
         * status is an int code here, not a boolean, and reads 0 when never set.
         */
        private int status;
        private int count;
        private int total;
        /**
         * An int here, so a missing value reads as 0 and can't be told apart from an explicit 0.
         * CouponViewListItem keeps the same field as an Object.
         */
        private int expirationMinute;

        /**
         * No bound check. The count and total beside it aren't compared with it anywhere in this
         * class.
         */
        private int receiveLimit;

        /**
         * Only stored: no method in this class invokes it.
         */
        private ItemClickListener listener;


        public String getAmount() {
            return amount;
        }

        public String getBoxIdCondition() {
            return boxIdCondition;
        }

        public String getBoxTypeCondition() {
            return boxTypeCondition;
        }

        public String getContent() {
            return content;
        }

        public int getCount() {
            return count;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getExpirationMinute() {
            return expirationMinute;
        }

        public String getId() {
            return id;
        }

        public int getItemType() {
            return itemType;
        }

        public String getLabel() {
            return label;
        }

        public ItemClickListener getListener() {
            return listener;
        }

        public int getReceiveLimit() {
            return receiveLimit;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal() {
            return total;
        }

        public String getUseEndTime() {
            return useEndTime;
        }

        public String getUseStartTime() {
            return useStartTime;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBoxIdCondition(String boxIdCondition) {
            this.boxIdCondition = boxIdCondition;
        }

        public void setBoxTypeCondition(String boxTypeCondition) {
            this.boxTypeCondition = boxTypeCondition;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }


        public void setExpirationMinute(int expirationMinute) {
            this.expirationMinute = expirationMinute;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        public void setReceiveLimit(int receiveLimit) {
            this.receiveLimit = receiveLimit;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUseEndTime(String useEndTime) {
            this.useEndTime = useEndTime;
        }

        public void setUseStartTime(String useStartTime) {
            this.useStartTime = useStartTime;
        }
    }
}
