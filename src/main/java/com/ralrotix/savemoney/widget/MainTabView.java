/*
 * Bottom tab bar kept in step with a ViewPager both ways. A picked tab moves the pager without
 * animation, and a page change selects its tab quietly. The rebuilding flag marks selections made
 * from code, so onTabPicked ignores them, and that keeps the two listeners from feeding each
 * other. Skip tabs hand their action, or the policy prompt, to the listener and then snap the
 * selection back to the pager's page. setViewPager and setFragmentAdapter must be called before
 * tabs are picked, or picks move nothing.
 */
package com.ralrotix.savemoney.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.main.adapter.MainSectionsPagerAdapter;
import com.ralrotix.savemoney.main.bean.MainTab;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar of the main screen. Tab i shows page i of the pager; a tab marked skip opens its
 * action instead (through the listener) and the bar stays on the current page.
 */
public class MainTabView extends TabLayout {

    /**
     * onSkipPage gets the tab's action JSON string; openPolicy is called instead while the user
     * hasn't agreed to the policy.
     */
    public interface onSkipPageListener {
        void onSkipPage(String link);

        void openPolicy();
    }

    public int mTabColorNormal;
    public int mTabColorSelected;

    private final List<MainTab> tabList = new ArrayList<>();
    private ViewPager viewPager;
    private MainSectionsPagerAdapter fragmentAdapter;
    private onSkipPageListener skipPageListener;
    /**
     * While true, all touches on the bar are swallowed.
     */
    private boolean clicksLocked;
    /**
     * True only while tabs are selected from code, so onTabPicked treats those selections as not
     * coming from the user.
     */
    private boolean rebuilding;

    public MainTabView(Context context) {
        this(context, null);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabColorNormal = ContextCompat.getColor(context, R.color.home_tab_no_selected);
        mTabColorSelected = ContextCompat.getColor(context, R.color.home_tab_selected);
        // No indicator line: the selected tab shows only by its text colour.
        setSelectedTabIndicatorHeight(0);
        updateTabTextColors();
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                onTabPicked(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Page changes, by swipe or by code, select the matching tab quietly, so a swipe never
        // sends the pager back to setCurrentItem.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectQuietly(position);
            }
        });
    }

    public void setFragmentAdapter(MainSectionsPagerAdapter adapter) {
        fragmentAdapter = adapter;
    }

    public void setOnSkipPageListener(onSkipPageListener listener) {
        skipPageListener = listener;
    }

    /**
     * First build of the tabs from the loaded list; the first tab is selected.
     */
    public void updateTabLayoutFromNet(List<MainTab> tabs) {
        buildTabs(tabs, 0);
    }

    /**
     * Rebuild after a reload; the page the pager shows stays selected.
     */
    public void changeTabList(List<MainTab> tabs) {
        // Without a pager this falls back to the first tab; buildTabs also falls back to 0 if the
        // list got shorter.
        buildTabs(tabs, viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    public void updateTabTextColors() {
        setTabTextColors(mTabColorNormal, mTabColorSelected);
    }

    /**
     * true locks the tabs against taps (while the page content fades), false unlocks them.
     */
    public void setClickables(boolean locked) {
        clicksLocked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while locked takes the touch from the tabs, and onTouchEvent then
        // consumes it, so no tab reacts.
        return clicksLocked || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return clicksLocked || super.onTouchEvent(ev);
    }

    private void buildTabs(List<MainTab> tabs, int selected) {
        // Set before removing and adding tabs, so the selection changes these cause don't reach
        // onTabPicked.
        rebuilding = true;
        removeAllTabs();
        tabList.clear();
        if (tabs != null) {
            tabList.addAll(tabs);
        }
        for (MainTab mainTab : tabList) {
            // Added unselected, so only the one select below changes the selection.
            addTab(newTab().setText(mainTab.getTitle()), false);
        }
        // Example: the pager shows page 4 and the new list has 3 tabs, so tab 0 is selected
        // instead.
        if (selected >= getTabCount()) {
            selected = 0;
        }
        Tab tab = getTabAt(selected);
        if (tab != null) {
            // Selected under the rebuilding flag, so the pager is not moved and a skip tab's
            // action is not fired.
            tab.select();
        }
        // Colours are applied again after the tabs are rebuilt.
        updateTabTextColors();
        rebuilding = false;
    }

    private void onTabPicked(int position) {
        // Selections made from code and out-of-range positions are ignored.
        if (rebuilding || position < 0 || position >= tabList.size()) {
            return;
        }
        MainTab mainTab = tabList.get(position);
        if (mainTab.isSkip()) {
            if (skipPageListener != null) {
                if (!AppUtils.getIsAgreenPolicy()) {
                    skipPageListener.openPolicy();
                } else {
                    skipPageListener.onSkipPage(mainTab.getAction_json_str());
                }
            }
            if (viewPager != null) {
                // The skip tab never stays selected: the tab of the page the pager still shows is
                // selected again, quietly.
                selectQuietly(viewPager.getCurrentItem());
            }
            return;
        }
        // A tab with no page behind it, such as tab 4 when the adapter has 4 pages, gets the
        // selection but leaves the pager where it is.
        int pageCount = fragmentAdapter == null ? 0 : fragmentAdapter.getCount();
        if (viewPager != null && position < pageCount && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, false);
        }
    }

    private void selectQuietly(int position) {
        Tab tab = getTabAt(position);
        // Selects only when the tab isn't already selected, and under the flag, so onTabPicked
        // ignores it.
        if (tab != null && !tab.isSelected()) {
            rebuilding = true;
            tab.select();
            rebuilding = false;
        }
    }
}
