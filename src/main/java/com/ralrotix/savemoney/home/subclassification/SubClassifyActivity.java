/*
 * Shows the children of one category as swipeable tabs, each backed by a fragment, plus a pop-up
 * grid for jumping to a tab. onCreate injects the intent extras, wires the view model, prepares
 * the pager and then starts the load in observeData. pageObserver fills the pager and opens the
 * tab named by selectCategoryName. The grid is driven by the view model's items LiveData:
 * onRightCategoryClick asks for fresh items, categoryObserver slides the panel in, and item
 * clicks, the close button or the backdrop slide it out. currentPosition tracks which fragment was
 * last told onShown so that onHidden and onShown reach the right pages.
 */
package com.ralrotix.savemoney.home.subclassification;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.stat.StatManager;
import com.ralrotix.base.utils.AnimationUtil;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.ViewModelFactory;
import com.ralrotix.savemoney.classification.item.CategoryGridItem;
import com.ralrotix.savemoney.databinding.ActivitySubClassifyBinding;
import com.ralrotix.savemoney.home.adapter.MyPagerAdapter;
import com.ralrotix.savemoney.home.bean.ClassifyBean;
import com.ralrotix.savemoney.home.bean.HomePageBean;
import com.ralrotix.savemoney.home.listener.ItemClickListener;
import com.ralrotix.savemoney.home.subclassification.listener.CategoryClickListener;
import com.ralrotix.statistics.EventTracker;
import com.ralrotix.statistics.StatisticsKeys;

import java.util.List;

/**
 * 说明：二级分类
 */
@Route(path = "/main/subClassifyPage")
public class SubClassifyActivity extends BaseActivity implements CategoryClickListener,ItemClickListener {

    /**
     * Used as the toolbar title, handed to the view model, and logged with the tab, grid-pick and
     * page-view events.
     */
    @Autowired()
    public String categoryName;
    /**
     * Copied into the view model's public action field in onCreate.
     */
    @Autowired()
    public String action;
    /**
     * The category whose children the page loads, sent as category_id.
     */
    @Autowired()
    public String categoryId;
    /**
     * Names the tab to open after the first load; it is matched against child names by
     * indexOfCategory and also logged with events.
     */
    @Autowired(name = "selectCategoryName")
    public String selectCategoryName;

    private ActivitySubClassifyBinding binding;
    /**
     * Parallel to classifyBeans: both come from the same HomePageBean, and index i in one matches
     * index i in the other and in the pager.
     */
    private List<BaseFragment> fragments;
    private List<ClassifyBean> classifyBeans;
    /**
     * Page last reported by onPageSelected; onRightCategoryClick uses it to mark the selected grid
     * cell. Starts at 0.
     */
    private int currentTab;
    /**
     * Not assigned in this class, so it stays 0 and is sent in the request as parent=0.
     */
    private int parentId;


    /**
     * Not assigned in this class either, so the request always carries is_all=0.
     */
    private int isAll;

    /**
     * Index of the fragment last sent onShown. It changes only when scrolling settles on a new
     * page or at the first jump, so it can lag currentTab while a scroll is still settling.
     */
    private int currentPosition;
    private boolean fromUser;

    private SubClassifyViewModel viewModel;
    private MyPagerAdapter pagerAdapter;

    private MultiTypeAsyncAdapter adapter;

    private Observer<HomePageBean> pageObserver;
    private Observer<List<MultiTypeAsyncAdapter.Item>> categoryObserver;
    private Observer<List<MultiTypeAsyncAdapter.Item>> itemsObserver;

    /**
     * Returns null when no children have loaded yet or currentPosition is past the end of the
     * list.
     */
    private String getCurrentCategoryName() {
        if (classifyBeans != null && classifyBeans.size() > 0 && currentPosition < classifyBeans.size()) {
            return classifyBeans.get(currentPosition).getName();
        }
        return null;
    }

    /**
     * Returns null only when the list is missing or empty; a position outside the list throws from
     * get.
     */
    private BaseFragment getFragmentAt(int position) {
        if (fragments != null && fragments.size() > 0) {
            return this.fragments.get(position);
        }
        return null;
    }

    public BaseFragment getCurrentFragment() {
        return getFragmentAt(currentPosition);
    }

    private void setupViewPager() {
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Skips scroll events that arrive before the first data loads or once destroyed is
            // set.
            @Override
            public void onPageScrollStateChanged(int state) {
                if (fragments == null || destroyed) {
                    return;
                }
                int currentPos = binding.viewPager.getCurrentItem();
                int largestPos = fragments.size();
                // Every fragment gets the state and the current index, not only the visible one.
                for (int i = 0; i < largestPos; i++) {
                    BaseFragment fragment = fragments.get(i);
                    fragment.onPageScrollStateChanged(state, currentPos);
                }
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {

                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Example: swiping from page 1 to page 2 reaches IDLE with currentPos 2 and
                    // currentPosition 1, so fragment 1 gets onHidden and fragment 2 gets onShown.
                    // Settling back on the same page calls neither.
                    if (currentPos != currentPosition) {// 停止滚动
                        BaseFragment fragment = getFragmentAt(currentPosition);
                        if (fragment != null) {
                            fragment.onHidden();
                        }
                        currentPosition = currentPos;
                        BaseFragment currentFragment = getCurrentFragment();
                        // Not null here, because fragments was checked non-null at the top, and
                        // currentPos comes from a pager built from this list.
                        currentFragment.onShown();
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // fromUser is cleared first, so the tracked index is the position itself and the
                // flag sent is "0".
                fromUser = false;
                currentTab = position;
                // Logs only when the selected page has a matching category entry.
                if (classifyBeans != null && position < classifyBeans.size()
                        && classifyBeans.get(position) != null) {
                    StatManager.getInstance().logEventDouble("click", "second_category_tab", "second_category", position, categoryName, selectCategoryName);
                    EventTracker.trackEvent(StatisticsKeys.ProductIds.typeGroupE[19], "third_category", "open_ategory", String.valueOf(fromUser ? 999 : position), categoryName, getCurrentCategoryName(), fromUser ? "1" : "0");
                }
            }
        });

        // Setting a listener makes the panel clickable, so taps on it are consumed rather than
        // reaching views behind it.
        binding.rlAllCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The tabs take their titles from whatever adapter the pager holds, including the one set
        // later in pageObserver.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void observeData() {
        // Each non-empty delivery builds a new pager adapter from the delivered lists. A failed
        // load delivers null, and an empty child list delivers a bean without lists; both show the
        // no-data view.
        pageObserver = new Observer<HomePageBean>() {
            @Override
            public void onChanged(@Nullable HomePageBean homePageBean) {
                // A null page, or an empty category or fragment list, shows the no-data state.
                if (homePageBean == null || homePageBean.getClassifyBeanList() == null
                        || homePageBean.getFragments() == null || homePageBean.getClassifyBeanList().size() == 0
                        || homePageBean.getFragments().size() == 0) {
                    showNoDataError();
                } else {
                    hideNoData();
                    fragments = (homePageBean.getFragments());
                    classifyBeans = (homePageBean.getClassifyBeanList());
                    pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
                    pagerAdapter.setData(fragments, classifyBeans);
                    binding.viewPager.setAdapter(pagerAdapter);
                    pagerAdapter.notifyDataSetChanged();
                    if (fragments != null && fragments.size() > 0) {
                        // Example: with children A, B and C and selectCategoryName "B", the index
                        // is 1, so the pager moves to page 1 and fragment B gets onShown. With -1,
                        // currentPosition keeps its old value and nothing sends onShown from here.
                        int index = viewModel.indexOfCategory(selectCategoryName);
                        if (index != -1) {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    currentPosition = index;
                                    binding.viewPager.setCurrentItem(index);
                                    BaseFragment fragment = fragments.get(index);
                                    fragment.onShown();
                                }
                            });
                        }
                    }
                    // Set only after non-empty data has been shown; the error branch leaves it
                    // unchanged.
                    dataLoaded = true;
                }
            }
        };
        // Each delivery rebuilds the 4-column grid and a new adapter, then slides the panel in. An
        // empty or null list shows the same no-data view as a failed page load.
        categoryObserver = new Observer<List<MultiTypeAsyncAdapter.Item>>() {
            @Override
            public void onChanged(@Nullable List<MultiTypeAsyncAdapter.Item> items) {
                if (items == null || items.size() ==0) {
                    showNoDataError();
                } else {
                    AnimationUtil.slideIn(binding.rlAllCategory, binding.llCategory, binding.ivCategoryClose);
                    // Fades in the backdrop behind the panel; onCategoryCloseClick and onItemClick
                    // fade it back to 0.
                    binding.markView.animate().alpha(1F);
                    RecyclerView recyclerView = binding.recycleViewCategory;
                    recyclerView.setLayoutManager(new GridLayoutManager(SubClassifyActivity.this, 4));
                    recyclerView.setHasFixedSize(true);

                    adapter = (new MultiTypeAsyncAdapter(
                            new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.Item>() {
                                // Both checks return false, so the differ never matches a new item
                                // to an old one and treats every item as changed.
                                @Override
                                public boolean areItemsTheSame(MultiTypeAsyncAdapter.Item oldItem, MultiTypeAsyncAdapter.Item newItem) {
                                    return false;
                                }

                                @Override
                                public boolean areContentsTheSame(MultiTypeAsyncAdapter.Item oldItem, MultiTypeAsyncAdapter.Item newItem) {
                                    return false;
                                }
                            }));

                    recyclerView.setAdapter(adapter);
                    adapter.setItems(items);
                }
            }
        };
        itemsObserver = new Observer<List<MultiTypeAsyncAdapter.Item>>() {
            @Override
            public void onChanged(@Nullable List<MultiTypeAsyncAdapter.Item> items) {
            }
        };
        // 显示二级分类数据
        showLoadingNoData();
        // The loading state is shown before the request starts. loadHomePage creates the page
        // LiveData and triggers the load, and observing with this activity ties delivery to its
        // lifecycle.
        viewModel.loadHomePage(categoryId, parentId, isAll).observe(this, pageObserver);
        // Observes the same LiveData instance that selectItems later fills, so grid requests reach
        // categoryObserver.
        viewModel.getItemsLiveData().observe(this, categoryObserver);
    }


    private void initView() {
    }



    private void trackPageView() {
        StatManager.getInstance().logEventDouble("view", null, "second_category", -1, categoryName, selectCategoryName, null, null, null, "0");
    }

    /**
     * ViewModelProviders scopes the instance to the activity, so repeated calls for the same
     * activity return the same view model, and it survives configuration changes.
     */
    public static SubClassifyViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(SubClassifyViewModel.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the fields below are read; it fills categoryName, action, categoryId and
        // selectCategoryName.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setTranslateByColor(this, Color.WHITE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sub_classify);
        viewModel = obtainViewModel(this);
        // The activity acts as both listeners. buildItems attaches the item listener to every grid
        // cell, so cell taps arrive in onItemClick.
        viewModel.setCategoryListener(this);
        viewModel.setCategoryName(categoryName);
        viewModel.action = action;
        viewModel.setItemClickListener(this);
        binding.toolbar.setTitle(categoryName);
        binding.toolbar.initTitleView();
        binding.toolbar.initBackView();
        binding.toolbar.setBackgroundColor(Color.WHITE);
        binding.toolbar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.setViewModel(viewModel);
        bindNoDataView(binding.noDataView, 2, new NoDataView.ReloadListener() {
            @Override
            public void onReload() {
                showLoadingNoData();
                // Calls loadSubCategories directly, so the result goes to the page LiveData that
                // loadHomePage created and pageObserver already watches.
                viewModel.loadSubCategories(categoryId, parentId, isAll);
            }
        });
        initView();
        // The pager listener and the tab link are set before observeData starts the load, so the
        // adapter that pageObserver installs later is picked up by the tabs.
        setupViewPager();
        observeData();
    }

    /**
     * Reverses what categoryObserver does when it shows the panel: it fades the backdrop and
     * slides the panel out.
     */
    @Override
    public void onCategoryCloseClick() {
        binding.markView.animate().alpha(0F);
        AnimationUtil.slideOut(binding.rlAllCategory, binding.llCategory, new AnimationUtil.OnAnimationListener() {
            @Override
            public void onAniStart() {

            }

            @Override
            public void onAnimEnd() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMarkViewClick() {
        onCategoryCloseClick();
    }

    @Override
    public void onRightCategoryClick() {
        // Example: while on tab 2, the third cell of the rebuilt grid is marked selected. The
        // items arrive through categoryObserver, which opens the panel.
        viewModel.selectItems(currentTab);
        StatManager.getInstance().logEventDouble("click", "open_all_second_category", "second_category", -1, null, null);
    }

    /**
     * Closes the panel first, then opens the tab whose name equals the cell title. Grid items come
     * from buildItems as CategoryGridItem, so the cast holds for them; a null item returns after
     * closing the panel.
     */
    @Override
    public void onItemClick(MultiTypeAsyncAdapter.Item item) {
        binding.markView.animate().alpha(0F);
        AnimationUtil.slideOut(binding.rlAllCategory, binding.llCategory, new AnimationUtil.OnAnimationListener() {
            @Override
            public void onAniStart() {

            }

            @Override
            public void onAnimEnd() {

            }
        });
        CategoryGridItem categoryGridItem = ((CategoryGridItem) item);
        if (categoryGridItem == null) {
            return;
        }
        int index = viewModel.indexOfCategory(categoryGridItem.getTitle());
        if (index != -1) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    // Changing the page makes the pager call onPageSelected, which updates
                    // currentTab and logs the tab event.
                    binding.viewPager.setCurrentItem(index);
                }
            });
        }
        // Logged even when no tab matched, in which case the index is -1.
        StatManager.getInstance().logEventDouble("click", "all_second_category_pop", "main", index, categoryName, selectCategoryName);
    }
}
