/*
 * A flash-sale row model that holds a header text, a more-link text, a long millsTime, an action,
 * a listener and an inner list of adapter items, typed by fragment_select_flashsale_layout.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

import java.util.List;

public class SelectFlashSaleItem implements MultiTypeAsyncAdapter.AdapterItem {

    private String action;
    /**
     * flashSale and moreStr start with fixed Chinese label strings, and their setters can replace
     * them.
     */
    public String flashSale = "限时抢";

    public List<MultiTypeAsyncAdapter.AdapterItem> innerList;
    public ItemClickListener listener;
    /**
     * A long value that is stored and returned as given; this class never updates it or compares
     * it with the current time.
     */
    public long millsTime;
    public String moreStr = "更多";
    /**
     * This field is public with no getter or setter. It starts at 0 and is read or written
     * directly.
     */
    public int orientation = 0;

    public SelectFlashSaleItem() {
    }

    public String getAction() {
        return action;
    }

    public String getFlashSale() {
        return flashSale;
    }

    public List<MultiTypeAsyncAdapter.AdapterItem> getInnerList() {
        return innerList;
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public long getMillsTime() {
        return millsTime;
    }

    public String getMoreStr() {
        return moreStr;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setFlashSale(String flashSale) {
        this.flashSale = flashSale;
    }

    public void setInnerList(List<MultiTypeAsyncAdapter.AdapterItem> innerList) {
        this.innerList = innerList;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setMillsTime(long millsTime) {
        this.millsTime = millsTime;
    }

    public void setMoreStr(String moreStr) {
        this.moreStr = moreStr;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.fragment_select_flashsale_layout;
    }

    /**
     * A callback type that takes the whole SelectFlashSaleItem; this class neither holds nor calls
     * an instance of it.
     */
    public interface onMoreClickListener{
        void onMoreClick(SelectFlashSaleItem item);
    }
}
