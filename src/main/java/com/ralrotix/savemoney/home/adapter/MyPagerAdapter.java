/*
 * Same paired-list pager as the box tabs, but keyed by ClassifyBean: the fragments set the page
 * count, the categories only supply titles, and setData clears both lists before copying.
 */
package com.ralrotix.savemoney.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.savemoney.home.bean.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the sub-category screen: one fragment per category, titled with the category name.
 */
public class MyPagerAdapter extends FragmentStatePagerAdapter {
    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<ClassifyBean> categories = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    /**
     * getItemPosition is not overridden here, so the default POSITION_UNCHANGED keeps page
     * fragments that already exist after notifyDataSetChanged.
     */
    public void setData(List<BaseFragment> fragments, List<ClassifyBean> categories) {
        this.fragments.clear();
        this.categories.clear();
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
        if (categories != null) {
            this.categories.addAll(categories);
        }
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
        // A page with no matching category gets an empty title instead of an index error.
        return position < categories.size() ? categories.get(position).getName() : "";
    }
}
