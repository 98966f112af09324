/*
 * Holds two parallel lists for the main screen, its tabs and the page built for each, set and read
 * whole with no check that they line up.
 */
package com.ralrotix.savemoney.main.bean;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's tabs together with the page built for each.
 */
public class MainTabBeanList {
    private List<MainTab> tabData;
    /**
     * Holds plain Fragment pages, matching what MainSectionsPagerAdapter.setFragments accepts.
     */
    private ArrayList<Fragment> pageFragment;

    public List<MainTab> getTabData() {
        return tabData;
    }

    public void setTabData(List<MainTab> tabData) {
        this.tabData = tabData;
    }

    public ArrayList<Fragment> getPageFragment() {
        return pageFragment;
    }

    public void setPageFragment(ArrayList<Fragment> pageFragment) {
        this.pageFragment = pageFragment;
    }
}
