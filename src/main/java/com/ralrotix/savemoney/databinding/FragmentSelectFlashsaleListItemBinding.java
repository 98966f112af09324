/*
 * Holds the picture, title, sale price, struck price and sold-count views of one flash-sale
 * product, plus the SelectFlashSaleInnerItem last bound. Views are fixed at construction. The item
 * changes through setItem, whose implementation schedules the pass that fills the views and makes
 * the whole row report taps. Only inflate with a parent and bind are offered to get an instance.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.bean.SelectFlashSaleInnerItem;

/**
 * Base binding for fragment_select_flashsale_list_item. One flash-sale product: picture, title, prices and sold count; a tap reports the item.
 */
public abstract class FragmentSelectFlashsaleListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView goodsImage;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView salePrice;

    @NonNull
    public final android.widget.TextView disPrice;

    @NonNull
    public final android.widget.TextView saleTotal;

    /**
     * Last value passed to setItem; getItem returns it, null before any call.
     */
    @Bindable
    protected SelectFlashSaleInnerItem mItem;

    protected FragmentSelectFlashsaleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView goodsImage, android.widget.TextView title, android.widget.TextView salePrice, android.widget.TextView disPrice, android.widget.TextView saleTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsImage = goodsImage;
        this.title = title;
        this.salePrice = salePrice;
        this.disPrice = disPrice;
        this.saleTotal = saleTotal;
    }

    /**
     * The implementation stores the item, sets a dirty bit and requests a rebind rather than
     * writing views at once.
     */
    public abstract void setItem(@Nullable SelectFlashSaleInnerItem item);

    @Nullable
    public SelectFlashSaleInnerItem getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentSelectFlashsaleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentSelectFlashsaleListItemBinding>inflateInternal(inflater, R.layout.fragment_select_flashsale_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSelectFlashsaleListItemBinding bind(@NonNull View view) {
        return (FragmentSelectFlashsaleListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_select_flashsale_list_item);
    }
}
