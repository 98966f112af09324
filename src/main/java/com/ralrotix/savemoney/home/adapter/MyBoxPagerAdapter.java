/*
 * Keeps parallel lists of fragments and tabs that setData replaces as a whole. The page count
 * comes from the fragments alone; the tabs only supply titles.
 */
package com.ralrotix.savemoney.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.savemoney.main.bean.MainTab;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the box home's head tabs: one fragment per tab, titled with the tab's title.
 */
public class MyBoxPagerAdapter extends FragmentStatePagerAdapter {
    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<MainTab> tabs = new ArrayList<>();

    public MyBoxPagerAdapter(FragmentManager fm) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT makes the adapter call setUserVisibleHint on pages as
        // they become current.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    /**
     * setData does not notify the pager, so notifyDataSetChanged must follow. A null list leaves
     * that side empty.
     */
    public void setData(List<BaseFragment> fragments, List<MainTab> tabs) {
        clear();
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
        if (tabs != null) {
            this.tabs.addAll(tabs);
        }
    }

    public void clear() {
        fragments.clear();
        tabs.clear();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles past the end of the tab list fall back to empty: 3 fragments with 2 tabs give the
        // third page an empty title.
        return position < tabs.size() ? tabs.get(position).getTitle() : "";
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every notifyDataSetChanged drop and rebuild all pages, so a new
        // fragment list always shows.
        return POSITION_NONE;
    }
}
