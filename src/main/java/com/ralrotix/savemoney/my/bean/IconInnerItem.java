/*
 * A list item bound through data binding to the inner icon layout, holding an image URL, a mark
 * title and a click listener. getMarkTitle gives priority to the inherited badge text.
 */
package com.ralrotix.savemoney.my.bean;

import android.text.TextUtils;

import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.listener.ItemClickListener;

public class IconInnerItem extends SdhBaseItem{
    private String imgurl;
    private String markTitle;
    private ItemClickListener listener;

    public String getImgurl() {
        return imgurl;
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public String getMarkTitle() {

        // If the badge text is present and not empty, it overwrites the stored markTitle.
        // Otherwise the last stored value is returned unchanged.
        if (getBadge() != null && !TextUtils.isEmpty(getBadge().getText())){

            setMarkTitle(getBadge().getText());
        }
        return markTitle;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setMarkTitle(String markTitle) {
        this.markTitle = markTitle;
    }

    @Override
    public int getType() {
        return R.layout.mine_recycler_icon_inner_item;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }
}
