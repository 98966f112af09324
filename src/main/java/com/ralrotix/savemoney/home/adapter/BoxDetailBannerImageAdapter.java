/*
 * Follows the same carousel pattern as the box list, but for products: for each page the library
 * passes the image holder and a ProductViewListItem, and onBindView loads its getIcon() through
 * ViewBindingAdapters.bindBoxUrl.
 */
package com.ralrotix.savemoney.home.adapter;

import com.ralrotix.savemoney.home.bean.ProductViewListItem;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Carousel pages of the box detail screen: each page shows one product's icon.
 */
public class BoxDetailBannerImageAdapter extends BannerImageAdapter<ProductViewListItem> {

    public BoxDetailBannerImageAdapter(List<ProductViewListItem> products) {
        super(products);
    }

    @Override
    public void onBindView(BannerImageHolder holder, ProductViewListItem product, int position, int size) {
        ViewBindingAdapters.bindBoxUrl(holder.imageView, product.getIcon());
    }
}
