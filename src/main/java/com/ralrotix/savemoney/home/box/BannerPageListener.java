/*
 * Forwards each banner page selection to RecommendFragment.updateBoxInfo with the newly selected
 * index. Scroll progress and scroll-state changes are received but ignored.
 */
package com.ralrotix.savemoney.home.box;

import com.youth.banner.listener.OnPageChangeListener;

/**
 * Keeps the recommend page's badges, prices and sort strip in step with the selected box.
 */
class BannerPageListener implements OnPageChangeListener {
    /**
     * The fragment whose box info is refreshed; it is fixed at construction and held for the
     * listener's whole lifetime.
     */
    final RecommendFragment fragment;

    BannerPageListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.updateBoxInfo(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
