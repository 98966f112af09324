/*
 * Feeds the carousel one BoxListBean.ListBean per page. The library passes each page's image
 * holder and box to onBindView, which loads getBodyImg() into the page image through
 * ViewBindingAdapters.bindBoxUrl.
 */
package com.ralrotix.savemoney.home.adapter;

import com.ralrotix.savemoney.home.bean.BoxListBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Carousel pages of the home box list: each page shows the box's body image.
 */
public class BoxBannerImageAdapter extends BannerImageAdapter<BoxListBean.ListBean> {

    public BoxBannerImageAdapter(List<BoxListBean.ListBean> boxes) {
        super(boxes);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BoxListBean.ListBean box, int position, int size) {
        ViewBindingAdapters.bindBoxUrl(holder.imageView, box.getBodyImg());
    }
}
