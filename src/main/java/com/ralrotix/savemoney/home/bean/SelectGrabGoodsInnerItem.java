/*
 * A single goods entry that holds image, discount price and final price strings, typed by
 * fragment_select_grab_goods_inner_layout.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;

public class SelectGrabGoodsInnerItem implements MultiTypeAsyncAdapter.AdapterItem{

    /**
     * The field and accessor names keep underscores, as in discount_price, so under Gson's default
     * naming they match JSON keys spelled the same way.
     */
    private String discount_price;
    private String final_price;
    private String img;

    /**
     * This no-argument constructor leaves all three strings null.
     */
    public SelectGrabGoodsInnerItem() {
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getFinal_price() {
        return final_price;
    }

    public String getImg() {
        return img;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setFinal_price(String final_price) {
        this.final_price = final_price;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.fragment_select_grab_goods_inner_layout;
    }
}
