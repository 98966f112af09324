/*
 * A Gson-mapped product record shown as one row with the box_product_item_layout layout. Every
 * field is a plain get/set property, and prices are kept as strings exactly as received, with no
 * parsing or formatting in this class.
 */
package com.ralrotix.savemoney.home.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;

public class ProductViewListItem implements MultiTypeAsyncAdapter.AdapterItem {
    private String boxId;
    private String content;
    private String exchangePrice;
    private String icon;
    private String id;
    /**
     * Gson reads the JSON key type into this field, so renaming the Java field does not change the
     * wire name; getItemtType exposes it under the field's own spelling.
     */
    @SerializedName("type")
    private int itemtType;
    private int label;
    private String labelName;
    /**
     * price, realPrice and exchangePrice are strings, so any arithmetic or comparison on them
     * needs parsing by the caller.
     */
    private String price;
    private String realPrice;
    private int sort;
    /**
     * This is exposed through isStatus rather than getStatus, following the JavaBeans boolean
     * convention.
     */
    private boolean status;
    private String title;

    public String getBoxId() {
        return boxId;
    }

    public String getContent() {
        return content;
    }

    public String getExchangePrice() {
        return exchangePrice;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getItemtType() {
        return itemtType;
    }

    public int getLabel() {
        return label;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getPrice() {
        return price;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExchangePrice(String exchangePrice) {
        this.exchangePrice = exchangePrice;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemtType(int itemtType) {
        this.itemtType = itemtType;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    /**
     * The type value is this fixed layout ID and does not depend on itemtType, so every product
     * row reports the same layout whatever its JSON type.
     */
    @Override
    public int getType() {
        return R.layout.box_product_item_layout;
    }
}
