/*
 * Plain data holders for one order response. A BoxOrderBean groups an OrderBean, a list of coupon
 * entries, a list of item entries and one boolean flag, and each nested type is a flat set of
 * private fields with matching getters and setters. No method computes, validates or converts
 * anything: each getter returns the stored field as it is and each setter overwrites it. Item
 * entries also serve as MultiTypeAsyncAdapter rows, reporting a fixed layout constant and binding
 * variable, and each may carry a DeliveryOrderItemBean one level further down.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;

import java.util.List;

/**
 * Root of the structure. Fields start at Java defaults, so before the setters run the flag reads
 * false and order, coupon and itemList are null; callers should null-check rather than assume
 * empty lists.
 */
public class BoxOrderBean {


    /**
     * Read through isCanUseReopenCard, the boolean getter form. Nothing in this class reads or
     * derives it.
     */
    private boolean canUseReopenCard;

    private OrderBean order;
    /**
     * This uses the nested BoxOrderBean.CouponBean, which inside this class shadows the top-level
     * CouponBean in the same package. Code outside must write BoxOrderBean.CouponBean to get this
     * shape.
     */
    private List<CouponBean> coupon;
    private List<ItemListBean> itemList;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean.
     */
    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public OrderBean getOrder() {
        return order;
    }

    public boolean isCanUseReopenCard() {
        return canUseReopenCard;
    }

    public void setCanUseReopenCard(boolean canUseReopenCard) {
        this.canUseReopenCard = canUseReopenCard;
    }

    public void setCoupon(List<CouponBean> coupon) {
        this.coupon = coupon;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * through getItemList.
     */
    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Order fields as flat values. Money-like values are int and times are String, so no unit or
     * date format is checked here; any parsing or formatting happens in the caller.
     */
    public static class OrderBean {

        private String id;
        private String payId;
        /**
         * Int fields read 0 when never set, so a stored 0 can't be told apart from a missing value
         * by looking at this object.
         */
        private int bountyAmount;
        private int boxId;
        private int prdid;
        private int orderType;
        private int channelType;
        private String content;
        /**
         * Time fields are raw text. Comparing two of them as strings orders them by time only if
         * their text format sorts that way, and nothing here enforces a format.
         */
        private String finishTime;
        private String icon;
        private int realPrice;
        private int refundAmount;
        private String tradeNo;
        /**
         * status, orderType, payType, channelType, paybackType and refundType are bare int codes
         * with no constants or range checks in this class, so any value a setter receives is
         * stored unchanged.
         */
        private int status;
        private int payType;
        private int deliveryPrice;
        private int paybackType;
        private String paybackCategory;
        private String paybackTime;
        private int payAmount;
        private int couponAmount;
        private String title;
        private String paybackReason;
        private String label;
        private int refundType;
        private String createTime;
        private String delayTime;
        private String payTime;
        private String refundTime;

        public int getBountyAmount() {
            return bountyAmount;
        }

        public int getBoxId() {
            return boxId;
        }

        public int getChannelType() {
            return channelType;
        }

        public String getContent() {
            return content;
        }

        public int getCouponAmount() {
            return couponAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDelayTime() {
            return delayTime;
        }

        public int getDeliveryPrice() {
            return deliveryPrice;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getPayAmount() {
            return payAmount;
        }

        public String getPayId() {
            return payId;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getPayType() {
            return payType;
        }

        public String getPaybackCategory() {
            return paybackCategory;
        }

        public String getPaybackReason() {
            return paybackReason;
        }

        public String getPaybackTime() {
            return paybackTime;
        }

        public int getPaybackType() {
            return paybackType;
        }

        public int getPrdid() {
            return prdid;
        }

        public int getRealPrice() {
            return realPrice;
        }

        public int getRefundAmount() {
            return refundAmount;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public int getRefundType() {
            return refundType;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setBountyAmount(int bountyAmount) {
            this.bountyAmount = bountyAmount;
        }

        public void setBoxId(int boxId) {
            this.boxId = boxId;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCouponAmount(int couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDelayTime(String delayTime) {
            this.delayTime = delayTime;
        }

        public void setDeliveryPrice(int deliveryPrice) {
            this.deliveryPrice = deliveryPrice;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setPayAmount(int payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPaybackCategory(String paybackCategory) {
            this.paybackCategory = paybackCategory;
        }

        public void setPaybackReason(String paybackReason) {
            this.paybackReason = paybackReason;
        }

        public void setPaybackTime(String paybackTime) {
            this.paybackTime = paybackTime;
        }

        public void setPaybackType(int paybackType) {
            this.paybackType = paybackType;
        }

        public void setPrdid(int prdid) {
            this.prdid = prdid;
        }

        public void setRealPrice(int realPrice) {
            this.realPrice = realPrice;
        }

        public void setRefundAmount(int refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public void setRefundType(int refundType) {
            this.refundType = refundType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }
    }

    /**
     * Coupon shape for this order. It differs from the coupon entries in CouponBean.java and
     * CouponListBean.java: boxTypeCondition is int here but String there, and type keeps its plain
     * name. Values can't be copied across these classes without conversion.
     */
    public static class CouponBean {

        private String id;
        private String title;
        private String content;
        private int type;
        /**
         * amount is text, not a number, so any arithmetic on it needs parsing first.
         */
        private String amount;
        private String label;
        private int status;
        private int boxTypeCondition;
        private String boxIdCondition;
        private String expireTime;
        private String createTime;

        public String getAmount() {
            return amount;
        }

        public String getBoxIdCondition() {
            return boxIdCondition;
        }

        public int getBoxTypeCondition() {
            return boxTypeCondition;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBoxIdCondition(String boxIdCondition) {
            this.boxIdCondition = boxIdCondition;
        }

        public void setBoxTypeCondition(int boxTypeCondition) {
            this.boxTypeCondition = boxTypeCondition;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Each item is both data and list row: the adapter reads getType and getVariableId from the
     * same object it binds, so no wrapper is needed to show these items.
     */
    public static class ItemListBean implements MultiTypeAsyncAdapter.MultiTypeItem {

        private int id;
        private String icon;
        private String title;
        /**
         * realPrice is a String while price is an int, so the two can't be compared or subtracted
         * without parsing realPrice.
         */
        private String realPrice;
        private String boxOrderId;
        /**
         * label is an int code and labelName a separate String; setting one does not change the
         * other.
         */
        private int label;
        private int price;
        private String labelName;
        private String content;
        private int boxProductId;
        /**
         * Optional nested record. It stays null until setDeliveryOrderItem is called, so
         * getDeliveryOrderItem can return null.
         */
        private DeliveryOrderItemBean deliveryOrderItem;

        public String getBoxOrderId() {
            return boxOrderId;
        }

        public int getBoxProductId() {
            return boxProductId;
        }

        public String getContent() {
            return content;
        }

        public DeliveryOrderItemBean getDeliveryOrderItem() {
            return deliveryOrderItem;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public int getLabel() {
            return label;
        }

        public String getLabelName() {
            return labelName;
        }

        public int getPrice() {
            return price;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getTitle() {
            return title;
        }

        public void setBoxOrderId(String boxOrderId) {
            this.boxOrderId = boxOrderId;
        }

        public void setBoxProductId(int boxProductId) {
            this.boxProductId = boxProductId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDeliveryOrderItem(DeliveryOrderItemBean deliveryOrderItem) {
            this.deliveryOrderItem = deliveryOrderItem;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabel(int label) {
            this.label = label;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the same constant for every instance whatever its fields hold, so every
         * ItemListBean in a list gets one view type and one row layout.
         */
        @Override
        public int getType() {
            return R.layout.box_recovery_item_layout;
        }

        @Override
        public int getVariableId() {
            // Binding variable id handed to the adapter. Every MultiTypeItem in these beans
            // returns the same BR.item, so the bound layouts must all declare that variable under
            // one name.
            return BR.item;
        }

        /**
         * Being a static nested class, it keeps no reference to the enclosing ItemListBean. Its
         * boxOrderId and boxOrderItemId are stored on their own and aren't checked against the
         * parent's boxOrderId or id.
         */
        public static class DeliveryOrderItemBean {

            private String aliOrderId;
            private int id;
            private String createTime;
            private int userId;
            private String deliveryName;
            private String deliveryOrderId;
            private String updateTime;
            private String boxOrderId;
            private int boxOrderItemId;
            /**
             * deliveryNum is a String, so leading zeros or non-digit characters in it are kept
             * exactly as given.
             */
            private String deliveryNum;

            public String getAliOrderId() {
                return aliOrderId;
            }

            public String getBoxOrderId() {
                return boxOrderId;
            }

            public int getBoxOrderItemId() {
                return boxOrderItemId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDeliveryName() {
                return deliveryName;
            }

            public String getDeliveryNum() {
                return deliveryNum;
            }

            public String getDeliveryOrderId() {
                return deliveryOrderId;
            }

            public int getId() {
                return id;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setAliOrderId(String aliOrderId) {
                this.aliOrderId = aliOrderId;
            }

            public void setBoxOrderId(String boxOrderId) {
                this.boxOrderId = boxOrderId;
            }

            public void setBoxOrderItemId(int boxOrderItemId) {
                this.boxOrderItemId = boxOrderItemId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeliveryName(String deliveryName) {
                this.deliveryName = deliveryName;
            }

            public void setDeliveryNum(String deliveryNum) {
                this.deliveryNum = deliveryNum;
            }

            public void setDeliveryOrderId(String deliveryOrderId) {
                this.deliveryOrderId = deliveryOrderId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
