/*
 * A goods row model with a left item, a right item, a typed goods list, a separate list of adapter
 * items and a click listener, typed by fragment_select_grab_goods_layout.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

import java.util.List;

public class SelectGrabGoodsItem implements MultiTypeAsyncAdapter.AdapterItem {

    /**
     * goodItems and goods are independent fields, and setting one neither fills nor converts the
     * other. Code that builds one from the other must keep them in step.
     */
    public List<MultiTypeAsyncAdapter.AdapterItem> goodItems;
    public List<SelectGrabGoodsInnerItem> goods;
    public GradLeftItem left;
    public ItemClickListener listener;
    public GradRightItem right;

    public List<MultiTypeAsyncAdapter.AdapterItem> getGoodItems() {
        return goodItems;
    }

    public List<SelectGrabGoodsInnerItem> getGoods() {
        return goods;
    }

    public GradLeftItem getLeft() {
        return left;
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public GradRightItem getRight() {
        return right;
    }

    public void setGoodItems(List<MultiTypeAsyncAdapter.AdapterItem> goodItems) {
        this.goodItems = goodItems;
    }

    public void setGoods(List<SelectGrabGoodsInnerItem> goods) {
        this.goods = goods;
    }

    public void setLeft(GradLeftItem left) {
        this.left = left;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setRight(GradRightItem right) {
        this.right = right;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.fragment_select_grab_goods_layout;
    }

    /**
     * GradLeftItem and GradRightItem add nothing to SdhBaseItem. They only give the two sides
     * distinct types, and they keep SdhBaseItem's own type and binding values.
     */
    public static class GradLeftItem extends SdhBaseItem{

    }

    public static class GradRightItem extends SdhBaseItem{

    }
}
