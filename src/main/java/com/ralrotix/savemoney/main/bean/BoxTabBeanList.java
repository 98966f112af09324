/*
 * Holds two parallel lists for the box page, its tabs and the page built for each, set and read
 * whole with no check that they line up.
 */
package com.ralrotix.savemoney.main.bean;

import com.ralrotix.base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The box page's tabs together with the page built for each.
 */
public class BoxTabBeanList {
    private List<MainTab> tabData;
    /**
     * Holds BaseFragment pages, unlike MainTabBeanList, which holds plain Fragment pages.
     */
    private ArrayList<BaseFragment> pageFragment;

    public List<MainTab> getTabData() {
        return tabData;
    }

    public void setTabData(List<MainTab> tabData) {
        this.tabData = tabData;
    }

    public ArrayList<BaseFragment> getPageFragment() {
        return pageFragment;
    }

    public void setPageFragment(ArrayList<BaseFragment> pageFragment) {
        this.pageFragment = pageFragment;
    }
}
