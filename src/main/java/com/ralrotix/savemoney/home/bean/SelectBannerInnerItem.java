/*
 * One entry inside a banner, holding an image URL, a title, an action string, an int list position
 * and a click listener, typed by the fragment_selectbanner_inner_layout layout.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

public class SelectBannerInnerItem implements MultiTypeAsyncAdapter.AdapterItem {

    private String action;
    private String imgUrl;
    /**
     * The list position is an int here, while SelectGridInnerItem keeps its list position as
     * Object. The value is only stored and returned and is never checked against a list.
     */
    private int listPosition;
    private String title;
    /**
     * The listener is not part of the displayed data; it is attached by whoever builds the entries
     * and returned through getListener.
     */
    private ItemClickListener listener;

    public String getAction() {
        return action;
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

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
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

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.fragment_selectbanner_inner_layout;
    }
}
