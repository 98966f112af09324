/*
 * Nested data holders for coupon groups. A CouponBean wraps a list of CouponListBean groups; each
 * group has its own fields and a list of CouponViewListItem entries, and each entry doubles as a
 * MultiTypeAsyncAdapter row. On the entry, @SerializedName maps the JSON key type to itemType,
 * because getType is the adapter's method and returns a fixed layout constant. Entries also hold
 * an ItemClickListener and a position that are only stored and never used inside these classes.
 */
package com.ralrotix.savemoney.home.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

import java.util.List;

/**
 * Top-level wrapper. couponList is null until set, and getCouponList returns the stored list
 * itself.
 */
public class CouponBean {

    private List<CouponListBean> couponList;

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    /**
     * Inside CouponBean, this nested name shadows the top-level CouponListBean class in the same
     * package. Outside, the two are told apart by qualification: CouponBean.CouponListBean here,
     * and CouponListBean, which holds CouponListItem entries.
     */
    public static class CouponListBean {

        private int id;
        private String prid;
        private String title;
        private String bgColor;
        private String startTime;
        private String endTime;
        private String createTime;
        /**
         * status is a boolean in this group type and reads false when never set.
         */
        private boolean status;
        private String banner;
        /**
         * couponIds is kept as one String. Nothing here splits it into ids or checks it against
         * the ids in couponViewList.
         */
        private String couponIds;
        private String type;
        private List<CouponViewListItem> couponViewList;

        public String getBanner() {
            return banner;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getCouponIds() {
            return couponIds;
        }

        public List<CouponViewListItem> getCouponViewList() {
            return couponViewList;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public String getPrid() {
            return prid;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public boolean isStatus() {
            return status;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setCouponIds(String couponIds) {
            this.couponIds = couponIds;
        }

        public void setCouponViewList(List<CouponViewListItem> couponViewList) {
            this.couponViewList = couponViewList;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrid(String prid) {
            this.prid = prid;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * The adapter takes both the view type and the binding variable from the entry itself, so
         * one object serves as data and as row. Being static, it keeps no link to the group that
         * lists it.
         */
        public static class CouponViewListItem implements MultiTypeAsyncAdapter.MultiTypeItem {

            private String id;
            private String title;
            /**
             * Maps the JSON key type to itemType. A field named type could sit beside getType() in
             * Java, but getType() belongs to the adapter contract and returns the layout constant,
             * so the JSON value is read through getItemType instead.
             */
            @SerializedName("type")
            private int itemType;
            private String content;
            private String amount;
            private String label;
            /**
             * status is boolean here but int in CouponListBean.CouponListItem, so moving values
             * between the two needs a conversion.
             */
            private boolean status;
            /**
             * boxTypeCondition is a String here, while BoxOrderBean.CouponBean keeps a field of
             * the same name as an int.
             */
            private String boxTypeCondition;
            private String boxIdCondition;
            /**
             * count and total are independent ints. Nothing here keeps count within total or
             * computes one from the other.
             */
            private int count;
            private int total;
            private String startTime;
            private String endTime;
            private String createTime;
            /**
             * Declared as Object, so its runtime type depends on how it was filled. With Gson's
             * default settings, a JSON number arrives as a Double (30 becomes 30.0) and a JSON
             * string arrives as a String, so readers need an instanceof check before use.
             */
            private Object expirationMinute;
            private String useStartTime;
            private String useEndTime;
            private int receiveLimit;
            /**
             * Only stored: no method in this class calls the listener.
             */
            private ItemClickListener listener;
            /**
             * A plain copy set through setPosition, not looked up from a list. After entries are
             * inserted or removed it keeps the old index until it is set again.
             */
            private int position;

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

            public Object getExpirationMinute() {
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

            public int getPosition() {
                return position;
            }

            public int getReceiveLimit() {
                return receiveLimit;
            }

            public String getStartTime() {
                return startTime;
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

            public boolean isStatus() {
                return status;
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

            public void setExpirationMinute(Object expirationMinute) {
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

            public void setPosition(int position) {
                this.position = position;
            }

            public void setReceiveLimit(int receiveLimit) {
                this.receiveLimit = receiveLimit;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(boolean status) {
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


            /**
             * Fixed for every entry, so all CouponViewListItem rows share one view type whatever
             * their itemType holds.
             */
            @Override
            public int getType() {
                return R.layout.dialog_coupon_item_layout;
            }

            @Override
            public int getVariableId() {
                return BR.item;
            }
        }
    }
}
