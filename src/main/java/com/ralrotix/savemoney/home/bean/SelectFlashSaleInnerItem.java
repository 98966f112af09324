/*
 * One product entry in a flash-sale strip. It holds an image, title, discount and sale prices, a
 * sale total, an action, a skip URL, a finished flag, a list position and a click listener, all as
 * plain properties typed by fragment_select_flashsale_list_item.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

public class SelectFlashSaleInnerItem implements MultiTypeAsyncAdapter.AdapterItem{


    private String action;
    private String disPrice;
    private String imgUrl;
    private int listPosition;
    /**
     * The listener is public as well as reachable through its getter and setter, so code may
     * assign it directly.
     */
    public ItemClickListener listener;
    /**
     * It is read through isSaleFinish and written through setSaleFinish, and it defaults to false
     * until set.
     */
    private boolean isSaleFinish;
    /**
     * disPrice, salePrice and saleTotal are strings that are stored exactly as given and never
     * compared or parsed here.
     */
    private String salePrice;
    private String saleTotal;
    private String skipUrl;
    private String title;

    /**
     * This no-argument constructor leaves every field at its default: null for the strings and the
     * listener, 0 for listPosition and false for isSaleFinish.
     */
    public SelectFlashSaleInnerItem() {
    }

    public String getAction() {
        return action;
    }

    public String getDisPrice() {
        return disPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getListPosition() {
        return listPosition;
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public boolean isSaleFinish() {
        return isSaleFinish;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSaleTotal() {
        return saleTotal;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDisPrice(String disPrice) {
        this.disPrice = disPrice;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setSaleFinish(boolean saleFinish) {
        isSaleFinish = saleFinish;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSaleTotal(String saleTotal) {
        this.saleTotal = saleTotal;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.fragment_select_flashsale_list_item;
    }
}
