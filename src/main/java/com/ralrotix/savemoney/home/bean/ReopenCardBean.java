/*
 * A Gson response wrapper whose reopenCardList holds card records, and each record is also an
 * adapter item laid out with dialog_reopencard_item_layout. The outer class only stores the list.
 * The nested item stores the server fields as typed values, with times as strings and counts and
 * IDs as ints. It also carries a click listener, a position and a canUse flag, which this class
 * only stores and returns and never computes.
 */
package com.ralrotix.savemoney.home.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

import java.util.List;

public class ReopenCardBean {

    /**
     * This is null when the JSON has no reopenCardList key or the list was never set, so callers
     * must check it before iterating.
     */
    private List<ReopenCardListItem> reopenCardList;

    public List<ReopenCardListItem> getReopenCardList() {
        return reopenCardList;
    }

    public void setReopenCardList(List<ReopenCardListItem> reopenCardList) {
        this.reopenCardList = reopenCardList;
    }

    /**
     * Each instance is both the parsed record and the row model, so the same object reaches the
     * binding layer with its listener and position attached.
     */
    public static class ReopenCardListItem implements MultiTypeAsyncAdapter.AdapterItem {
        private int boxIdCondition;
        private int businessId;
        private String content;
        private int count;
        private String createTime;
        private String description;
        private String endTime;
        /**
         * expirationMinute is an int count, while expireTime, endTime and startTime are strings.
         * Nothing here converts between them or checks that they agree.
         */
        private int expirationMinute;
        private String expireTime;
        private String icon;
        private int id;
        /**
         * Gson maps the JSON key type to itemType. Here the value is a String, unlike the int
         * itemtType in ProductViewListItem.
         */
        @SerializedName("type")
        private String itemType;
        private String price;
        private int receiveLimit;
        private int reopenCardId;
        private String startTime;
        /**
         * status and canUse are separate flags. canUse has its own setter and is not derived from
         * status, count or the time fields.
         */
        private boolean status;
        private String title;
        private String updateTime;
        private int userId;
        private boolean canUse;

        /**
         * It is attached by the code that builds the list and is not read inside this class; it is
         * exposed through getListener for whatever binds the item.
         */
        private ItemClickListener listener;
        /**
         * The position is stored next to the listener and is only kept and returned, so it stays
         * accurate only if whoever reorders the list also updates it.
         */
        private int position;

        public boolean isCanUse() {
            return canUse;
        }

        public void setCanUse(boolean canUse) {
            this.canUse = canUse;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public ItemClickListener getListener() {
            return listener;
        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        public int getBoxIdCondition() {
            return boxIdCondition;
        }

        public int getBusinessId() {
            return businessId;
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

        public String getDescription() {
            return description;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getExpirationMinute() {
            return expirationMinute;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getItemType() {
            return itemType;
        }

        public String getPrice() {
            return price;
        }

        public int getReceiveLimit() {
            return receiveLimit;
        }

        public int getReopenCardId() {
            return reopenCardId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isStatus() {
            return status;
        }

        public void setBoxIdCondition(int boxIdCondition) {
            this.boxIdCondition = boxIdCondition;
        }

        public void setBusinessId(int businessId) {
            this.businessId = businessId;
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

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setExpirationMinute(int expirationMinute) {
            this.expirationMinute = expirationMinute;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setReceiveLimit(int receiveLimit) {
            this.receiveLimit = receiveLimit;
        }

        public void setReopenCardId(int reopenCardId) {
            this.reopenCardId = reopenCardId;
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

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        @Override
        public int getVariableId() {
            return BR.item;
        }

        /**
         * Every card row reports the same layout ID, so the type value does not vary with
         * itemType.
         */
        @Override
        public int getType() {
            return R.layout.dialog_reopencard_item_layout;
        }
    }
}
