/*
 * Keeps a box detail screen's product title in step with its banner: each selected page stores its
 * index on the activity and shows that product's title, while the scroll callbacks do nothing.
 */
package com.ralrotix.savemoney.home.box;

import com.youth.banner.listener.OnPageChangeListener;

class BoxDetailBannerListener implements OnPageChangeListener {
    final BoxDetailActivity activity;

    BoxDetailBannerListener(BoxDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // No update happens while the product list is null, and get(position) assumes the banner
        // pages match the list one to one.
        if(activity.productList == null) return;
        activity.currentIndex = position;
        activity.mBinding.tvProductTitle.setText(activity.productList.get(position).getTitle());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
