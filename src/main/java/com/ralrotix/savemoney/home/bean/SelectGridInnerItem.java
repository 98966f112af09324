/*
 * One icon entry of a grid. It holds an action, content, an image URL, a title, a mark title, an
 * untyped list position and a click listener, typed by fragment_selectgrid_list_item.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

public class SelectGridInnerItem implements MultiTypeAsyncAdapter.AdapterItem {

    private String action;
    private String content;
    private String imgUrl;
    /**
     * The list position is declared as Object, so it accepts any value, such as an int index or a
     * string, and callers must cast what getListPosition returns.
     */
    private Object listPosition;
    private String title;
    /**
     * markTitle starts as an empty string, so getMarkTitle returns non-null unless setMarkTitle is
     * given null.
     */
    private String markTitle = "";

    /**
     * The listener is public and is also exposed through a getter and a setter.
     */
    public ItemClickListener listener;

    /**
     * This constructor leaves every field null except markTitle.
     */
    public SelectGridInnerItem() {
    }

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Object getListPosition() {
        return listPosition;
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public String getMarkTitle() {
        return markTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setListPosition(Object listPosition) {
        this.listPosition = listPosition;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setMarkTitle(String markTitle) {
        this.markTitle = markTitle;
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
        return R.layout.fragment_selectgrid_list_item;
    }
}
