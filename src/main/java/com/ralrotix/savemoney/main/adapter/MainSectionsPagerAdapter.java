/*
 * Serves a replaceable list of tab fragments to a ViewPager. Item ids and positions are derived
 * from fragment identity so a swapped list replaces the old pages, and primaryFragment tracks the
 * page the pager last made primary.
 */
package com.ralrotix.savemoney.main.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the main screen, one fragment per tab; primaryFragment is the page now shown.
 */
public class MainSectionsPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    public Fragment primaryFragment;

    public MainSectionsPagerAdapter(FragmentManager fm) {
        // Only the shown fragment reaches the resumed state; the other attached pages stay below
        // it.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        // A null list is replaced with an empty one, so getCount and getItem never meet null.
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
    }

    public void clearFragments() {
        fragments = new ArrayList<>();
        // Also forgets the current page, since it belongs to the cleared list.
        primaryFragment = null;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Throws on a position outside the list, so the list and getCount must stay in step.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // A reloaded tab list brings new fragment instances; their ids keep them apart from the
        // old pages.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Fragments still in the list report their current index; removed ones return
        // POSITION_NONE, so after notifyDataSetChanged the pager drops their pages.
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Set on every primary-item change, so it follows swipes and tab switches; clearFragments
        // resets it to null.
        primaryFragment = (Fragment) object;
    }
}
