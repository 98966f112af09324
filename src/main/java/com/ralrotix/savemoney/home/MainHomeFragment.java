/*
 * Hosts a home screen made of a tab strip and a ViewPager whose tabs and pages come from
 * MainHomeViewModel. onActivityCreated gets the activity-scoped view model, sizes the header,
 * wires the pager and then subscribes to data, in that order because observeData needs the view
 * model and the wired pager. Each published tab list rebuilds the adapter and, after a one-second
 * delay, selects the tab whose content is "default". One tabStyle field (2 for a transparent
 * header with light text, 0 for a white header with dark text) is switched by the tab events and
 * applied by updateTabColors and onShown. Page shown and hidden callbacks reach the child pages
 * when scrolling settles, and the login state from bus events decides whether the recommend page
 * refreshes on show.
 */
package com.ralrotix.savemoney.home;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.ralrotix.account.AccountManager;
import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.stat.StatManager;
import com.ralrotix.base.utils.DeviceUtils;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.VideoManager;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.base.widge.tablayout.TabLayout;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.ViewModelFactory;
import com.ralrotix.savemoney.databinding.MainhomeFragmentBinding;
import com.ralrotix.savemoney.home.adapter.MyBoxPagerAdapter;
import com.ralrotix.savemoney.home.box.RecommendFragment;
import com.ralrotix.savemoney.home.box.VideoDialog;
import com.ralrotix.savemoney.main.bean.BoxTabBeanList;
import com.ralrotix.savemoney.main.bean.MainTab;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class MainHomeFragment extends BaseFragment {


    private MainhomeFragmentBinding binding;
    private MainHomeViewModel viewModel;
    /**
     * Replaced, together with pageFragments, by each published tab list; the tab listeners index
     * it by tab position.
     */
    private List<MainTab> tabs;
    /**
     * 顶部tab选中索引
     */
    private int selectedTabIndex;
    /**
     * 选中tab的名字
     */
    private String selectedTabName;
    private MyBoxPagerAdapter pagerAdapter;
    /**
     * Index of the page last reported as shown; it changes only when scrolling goes idle on a
     * different page, so it can lag behind selectedTabIndex during a swipe.
     */
    private int currentPosition;
    /**
     * viewpager的页面
     */
    private List<BaseFragment> pageFragments;
    /**
     * tab样式
     * 0--白底深色文字样式
     * 2--透明底白色文字样式
     */
    private int tabStyle = 2;

    /**
     * true 表示已登录
     */
    private boolean loggedIn;

    public static MainHomeFragment newInstance() {
        return new MainHomeFragment();
    }

    /**
     * Scoped to the activity, so every call with the same activity returns the same view model,
     * along with its loaded tabs and video URL.
     */
    public static MainHomeViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(MainHomeViewModel.class);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a repeated onCreate from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.mainhome_fragment, container, false);
        binding.empty.setStyle(2);
        // Retrying from the error state shows the loading indicator and requests both the tab list
        // and the video URL again; the result arrives through the tab observer set up in
        // observeData.
        binding.empty.setmListener(new NoDataView.ReloadListener() {
            @Override
            public void onReload() {
                binding.empty.setLoadingVisible(true);
                binding.empty.setErrorTipVisible(false);
                viewModel.loadBoxTabs();
                viewModel.loadHomeVideo();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts with a translucent status bar because tabStyle begins at 2, the transparent
        // header style.
        StatusBarUtil.setTranslate(getActivity(), true);
        // requireNonNull throws if the fragment is no longer attached to an activity.
        viewModel = obtainViewModel(Objects.requireNonNull(getActivity()));
        binding.setViewModel(viewModel);
        // These steps use views from onCreateView, and observeData must come last because its
        // observer sets the adapter on a pager that initViewPager has already linked to the tab
        // strip.
        adjustTopMargin();
        updateTabColors();
        initViewPager();
        observeData();
    }

    /**
     * Returns null when no pages are loaded or the position is past the last page, so every caller
     * must null-check the result.
     */
    private BaseFragment getFragmentAt(int position) {
        if (pageFragments != null && pageFragments.size() > 0) {
            if (position < pageFragments.size()) {
                return pageFragments.get(position);
            }

        }
        return null;
    }

    private void initViewPager() {
        // This adapter is not set on the pager here; observeData replaces it with a new one for
        // each tab list.
        pagerAdapter = new MyBoxPagerAdapter(getChildFragmentManager());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Nothing is forwarded when no pages exist or when hasData is true.
                if (pageFragments == null || hasData) {
                    return;
                }
                int currentItem = binding.viewPager.getCurrentItem();
                int size = pageFragments.size();
                // Every page receives each scroll state together with the index of the current
                // item.
                for (int i = 0; i < size; i++) {
                    pageFragments.get(i).onPageScrollStateChanged(state, currentItem);
                }

                // Visibility callbacks fire only once scrolling is idle on a different page; e.g.
                // swiping from page 0 to 1 calls onHidden on page 0, sets currentPosition to 1 and
                // then calls onShown on page 1, while a drag that springs back to page 0 triggers
                // neither.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    //正在滚动
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    //滚动结束
                    if (currentItem != currentPosition) {
                        BaseFragment currentFragment = getFragmentAt(currentPosition);
                        if (currentFragment != null) {
                            currentFragment.onHidden();
                        }
                        // currentPosition must be updated first so that getCurrentFragment returns
                        // the newly shown page.
                        currentPosition = currentItem;
                        currentFragment = getCurrentFragment();
                        if (currentFragment != null) {
                            currentFragment.onShown();
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Updated at once on selection, unlike currentPosition, which waits for the scroll
                // to go idle.
                selectedTabIndex = position;
                if (tabs != null && position < tabs.size()) {
                    if (tabs.get(position) == null) {
                        //tab或者tab的相关属性为空
                        return;
                    }
                    selectedTabName = tabs.get(position).getName();
                    StatManager.getInstance().logEvent("click", "first_category_tab", "main", position, tabs.get(position).getName(), null);
                }
            }
        });
        // TabSelectionListener restyles the header, the status bar and the tab text on every
        // selection change.
        binding.tabLayout.addOnTabSelectedListener(new TabSelectionListener());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The dialog opens only after loadHomeVideo has stored a URL; clicks before that do
        // nothing.
        binding.videoEntrance.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(viewModel.getVideoUrl())) {
                StatManager.getInstance().logEventDouble("view", "to_course", "mlbox_recomm_page", -1.0, null, null);
                VideoDialog dialog = new VideoDialog(hostActivity);
                dialog.setVideoUrl(viewModel.getVideoUrl());
                dialog.show();
            }
        });
    }

    /**
     * 观察数据改变
     */
    private void observeData() {
        boxTabObserver = new Observer<BoxTabBeanList>() {
            @Override
            public void onChanged(@Nullable BoxTabBeanList boxTabList) {
                // A failed or empty tab load reaches the observer as null and switches the empty
                // view to its error state, where the reload listener can retry.
                if (boxTabList == null) {
                    //数据异常
                    binding.empty.setLoadingVisible(false);
                    binding.empty.setErrorTipVisible(true);
                    return;
                }
                resetTabState();
                pageFragments = boxTabList.getPageFragment();
                tabs = boxTabList.getTabData();

                // A new adapter is created for each list and set on the pager, so the pager fills
                // itself again from the new pageFragments and tabs.
                pagerAdapter = new MyBoxPagerAdapter(getChildFragmentManager());
                pagerAdapter.setData(pageFragments, tabs);
                binding.viewPager.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();
                /**
                 *定位到默认tab
                 */
                int defaultIndex = 0;
                // Finds the first tab whose content is "default", keeping index 0 if none matches;
                // e.g. tabs [A, B(default), C] give index 1. A title containing 推荐 picks style 2
                // and shows the video entrance when a URL is loaded, and any other title picks
                // style 0. An exception, such as from a null title, is printed and leaves whatever
                // state had been reached.
                try {
                    for (int i = 0; i < tabs.size(); i++) {
                        if ("default".equals(tabs.get(i).getContent())) {
                            defaultIndex = i;
                            if (tabs.get(i).getTitle().contains("推荐")) {
                                binding.videoEntrance.setVisibility(TextUtils.isEmpty(viewModel.getVideoUrl()) ? View.GONE : View.VISIBLE);
                                tabStyle = 2;
                            } else {
                                tabStyle = 0;
                            }
                            updateTabColors();
                            break;
                        }
                    }
                    final int selectedIndex = defaultIndex;
                    if (pageFragments != null) {
                        if (pageFragments.size() > selectedIndex) {
                            // Runs on the UI thread after 1000 ms, and only when a page exists at
                            // that index. It reapplies the strip colors, selects the tab and
                            // colors the text view inside the custom view that
                            // TabSelectionListener installs.
                            ThreadUtils.runInUIThreadDelay(new Runnable() {
                                @Override
                                public void run() {
                                    binding.tabLayout.setTabTextColors(unselectedTabColor, selectedTabColor);
                                    if (binding.tabLayout.getTabAt(selectedIndex) != null) {
                                        binding.tabLayout.getTabAt(selectedIndex).select();
                                        TextView tabText = (TextView) binding.tabLayout.getTabAt(selectedIndex).getCustomView().findViewById(android.R.id.text1);
                                        tabText.setTextColor(selectedTabColor);
                                    }
                                }
                            }, 1000);


                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The observer follows the fragment lifecycle, and the loads start only after it
        // subscribes; a value already published in this activity's view model is also delivered
        // when it subscribes.
        viewModel.getBoxTabLiveData().observe(this, boxTabObserver);
        viewModel.loadBoxTabs();
        viewModel.loadHomeVideo();
        // The payload must be a Boolean: false stops swiping and asks the parents not to intercept
        // touches, and true allows both again.
        LiveEventBus.get().with("viewPageEvent").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                boolean canMove = (boolean) o;
                binding.viewPager.setCanScroll(canMove);
                binding.viewPager.requestDisallowInterceptTouchEvent(!canMove);
            }
        });
        // Login and logout events keep loggedIn current after its first value is read from
        // AccountManager below.
        LiveEventBus.get().with("login_success").observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                loggedIn = true;
            }
        });
        LiveEventBus.get().with("logout_success").observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                loggedIn = false;
            }
        });
        loggedIn = AccountManager.getInstance().isLoggedIn();
    }

    private void resetTabState() {
        binding.empty.setErrorTipVisible(false);
        binding.empty.setLoadingVisible(false);
    }


    private Observer<BoxTabBeanList> boxTabObserver;

    /**
     * Empties the adapter, then removes the pager's child views and every tab from the strip;
     * onDetach calls it while binding is still set.
     */
    private void releaseAdapter() {
        if (pagerAdapter != null) {
            pagerAdapter.clear();
            pagerAdapter.notifyDataSetChanged();
        }
        if (binding.viewPager != null) {
            binding.viewPager.removeAllViewsInLayout();
        }

        if (binding.tabLayout != null) {
            binding.tabLayout.removeAllTabs();
        }


    }

    @Override
    public void onDetach() {
        releaseAdapter();
        super.onDetach();
    }

    /**
     * tab文字选中颜色
     */
    private int selectedTabColor;
    /**
     * tab文字非选中颜色
     */
    private int unselectedTabColor;

    /**
     * Only styles 0 and 2 change the header background and colors; any other value keeps the
     * previous colors but still applies them to the strip and the indicator.
     */
    private void updateTabColors() {

        if (tabStyle == 0) {
            binding.headerLayout.setBackgroundResource(R.color.sdh_white);
            selectedTabColor = getColor(R.color.home_tab_selected);
            unselectedTabColor = getColor(R.color.home_tab_no_selected);
        } else if (tabStyle == 2) {
            binding.headerLayout.setBackgroundResource(R.color.transparent);
            selectedTabColor = getColor(R.color.home_dark_tab_selected);
            unselectedTabColor = getColor(R.color.home_dark_tab_no_selected);
        }

        binding.tabLayout.setTabTextColors(unselectedTabColor, selectedTabColor);
        binding.tabLayout.setSelectedTabIndicatorColor(selectedTabColor);

    }

    /**
     * Resolves a color resource without a theme.
     */
    private int getColor(int colorId) {
        return getResources().getColor(colorId);
    }


    /**
     * 获取当前显示的Fragment
     */
    public BaseFragment getCurrentFragment() {
        // Returns the page at currentPosition, or null before any tab list has loaded.
        return getFragmentAt(currentPosition);
    }

    private class TabSelectionListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // True only when the custom text view is created on this call.
            boolean selected = false;
            if (tab.getCustomView() == null) {
                selected = true;
                tab.setCustomView(R.layout.sdh_home_tab_text_view);
            }
            TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
            tabText.setTypeface(Typeface.DEFAULT_BOLD);
            selectedTabIndex = tab.getPosition();
            // Only the exact title 推荐 counts here, while observeData matches titles that contain
            // it; e.g. a title 热门推荐 gets style 0 here but style 2 as the default tab.
            if ("推荐".equals(tabs.get(selectedTabIndex).getTitle())) {
                binding.videoEntrance.setVisibility(TextUtils.isEmpty(viewModel.getVideoUrl()) ? View.GONE : View.VISIBLE);
                tabStyle = 2;
                StatusBarUtil.setTranslate(getActivity(), true);
            } else {
                binding.videoEntrance.setVisibility(View.GONE);
                tabStyle = 0;
                StatusBarUtil.setTranslate(getActivity(), false);
            }
            updateTabColors();
            tabText.setTextColor(selectedTabColor);
            // Other tabs that already have a custom view get the unselected color; a tab that was
            // never selected has no custom view and keeps the strip's own text colors.
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                TabLayout.Tab other = binding.tabLayout.getTabAt(i);
                if (other != null && other != tab && other.getCustomView() != null) {
                    ((TextView) other.getCustomView().findViewById(android.R.id.text1)).setTextColor(unselectedTabColor);
                }
            }
            if (tabs != null && selectedTabIndex < tabs.size()) {
                if (tabs.get(selectedTabIndex) == null) {
                    //tab或者tab的相关属性为空
                    return;
                }
                if (!selected) {//第一次选中事件不统计
                    selectedTabName = tabs.get(selectedTabIndex).getName();
                    StatManager.getInstance().logEventDouble("click", "to_menu", "mlbox_recomm_page", -1.0, null, selectedTabName);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.sdh_home_tab_text_view);
            }
            int position = tab.getPosition();
            // A provisional style comes from the tab being left; onTabSelected then sets the style
            // from the tab being shown.
            if ("推荐".equals(tabs.get(position).getTitle())) {
                tabStyle = 0;
            } else {
                tabStyle = 2;
            }
            // The unselected color comes from the temporary style; e.g. leaving the 推荐 tab sets
            // style 0, so that tab is painted with home_tab_no_selected until onTabSelected
            // repaints it with the final style's unselected color.
            updateTabColors();
            TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
            tabText.setTextColor(unselectedTabColor);
            tabText.setTypeface(Typeface.DEFAULT);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    private boolean hasNotch = false;

    /**
     * Below Lollipop the tab row gets a 6dp top margin; otherwise it sits below the status bar
     * with 12dp more on notched screens or 6dp elsewhere, and a failed notch check counts as no
     * notch.
     */
    public void adjustTopMargin() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.tabContainer.getLayoutParams();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            params.topMargin = ViewUtil.dp2px(6);
        } else {
            hasNotch = false;
            try {
                hasNotch = DeviceUtils.hasNotchScreen(hostActivity);
            } catch (Exception e) {

            }
            if (hasNotch) {
                params.topMargin = StatusBarUtil.getStatusBarHeightFit(getResources()) + ViewUtil.dp2px(12);
            } else {
                params.topMargin = StatusBarUtil.getStatusBarHeightFit(getResources()) + ViewUtil.dp2px(6);
            }
        }
        binding.tabContainer.setLayoutParams(params);

        // The header background spans the margin plus a 53dp row; e.g. a 72px status bar at 3px
        // per dp without a notch gives a margin of 72+18=90px and a height of 90+159=249px.
        int titleHeight = params.topMargin + ViewUtil.dp2px(53);
        ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) binding.headerBackground.getLayoutParams();
        titleParams.height = titleHeight;
        binding.headerBackground.setLayoutParams(titleParams);
    }

    public boolean pendingVisible = false;

    @Override
    public void onShown() {
        super.onShown();
        // Reapplies the status bar mode that matches tabStyle every time this fragment is shown.
        if (tabStyle == 2) {
            StatusBarUtil.setTranslate(getActivity(), true);
        } else {
            StatusBarUtil.setTranslate(getActivity(), false);
        }

        // While logged in, a RecommendFragment at currentPosition is asked to auto-recommend.
        if (loggedIn) {
            if (getCurrentFragment() instanceof RecommendFragment) {
                ((RecommendFragment) getCurrentFragment()).autoRecommend();
            }
        }
    }

    private int savedCount;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // When a video URL was loaded, its cache entry is removed and VideoManager is shut down.
        if (!TextUtils.isEmpty(viewModel.getVideoUrl())) {
            VideoManager.get().removeVideoCache(viewModel.getVideoUrl());
            VideoManager.get().onDestroy();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs a page view every time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            StatManager.getInstance().logEventDouble("view", null, "mlbox_recomm_page", -1.0, null, null);
        }
    }
}
