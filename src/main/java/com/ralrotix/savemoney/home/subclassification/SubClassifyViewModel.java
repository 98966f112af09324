/*
 * Loads the children of a category from the task repository and exposes them as a HomePageBean:
 * one SubClassifyFragment per child, together with the child list. The children are kept in
 * classifyBeans, which buildItems turns into grid cells and indexOfCategory searches by name, so
 * grid cells and pager pages share indices. loadHomePage must run before loadSubCategories,
 * because only it creates the page LiveData that the load callbacks post to. Results are set
 * through ThreadUtils.runInUIThread, since LiveData.setValue must be called on the main thread.
 */
package com.ralrotix.savemoney.home.subclassification;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.savemoney.classification.item.CategoryGridItem;
import com.ralrotix.savemoney.home.bean.ClassifyBean;
import com.ralrotix.savemoney.home.bean.HomePageBean;
import com.ralrotix.savemoney.home.listener.ItemClickListener;
import com.ralrotix.savemoney.home.subclassification.listener.CategoryClickListener;

import java.util.ArrayList;
import java.util.List;

public class SubClassifyViewModel extends BaseViewModel {

    /**
     * Created lazily by selectItems or getItemsLiveData, whichever runs first, and then shared by
     * both.
     */
    private MutableLiveData<List<MultiTypeAsyncAdapter.Item>> itemsLiveData;
    private MutableLiveData<HomePageBean> homePageLiveData;
    public CategoryClickListener categoryListener;
    /**
     * The child list from the last successful load; it stays null until then.
     */
    private List<ClassifyBean> classifyBeans;
    private ItemClickListener itemClickListener;
    private String categoryName;
    public String action;

    private PreferencesManager preferences = PreferencesManager.getDefaultSharedPreference(getApplication());

    public SubClassifyViewModel(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
    }

    /**
     * Example: with five children and position 2, five cells are built and only the third is
     * marked selected. Each cell uses the name as its title and the logo as its subtitle. With no
     * load yet, it returns an empty list, which the activity shows as no data.
     */
    private List<MultiTypeAsyncAdapter.Item> buildItems(int position) {
        List<MultiTypeAsyncAdapter.Item> items = new ArrayList<>();
        if (classifyBeans == null) {
            return items;
        }
        for (int i = 0; i < classifyBeans.size(); i++) {
            ClassifyBean bean = classifyBeans.get(i);
            CategoryGridItem item = new CategoryGridItem();
            item.setTitle(bean.getName());
            item.setSubtitle(bean.getLogo());
            item.setListener(itemClickListener);
            item.setSelected(i == position);
            items.add(item);
        }
        return items;
    }

    /**
     * Only the first top-level entry is used, and its children become both the pages and the
     * category list. An empty input, or a null first entry, returns a bean whose lists were never
     * set, which the activity treats as no data.
     */
    private HomePageBean buildHomePage(List<ClassifyBean> classifyBeanList) {
        HomePageBean homePageBean = new HomePageBean();
        if (classifyBeanList.size() > 0) {
            ClassifyBean classifyBean = classifyBeanList.get(0);
            if (classifyBean != null) {
                List<ClassifyBean> childClassifyList = classifyBean.getChildren();
                ArrayList<BaseFragment> fragments = new ArrayList<>();
                for (ClassifyBean child : childClassifyList) {
                    fragments.add(new SubClassifyFragment());
                }
                homePageBean.setFragments(fragments);
                homePageBean.setClassifyBeanList(childClassifyList);
            }
        }
        return homePageBean;
    }

    /**
     * Returns the shared LiveData at once; the rebuilt items arrive later on the UI thread.
     */
    public MutableLiveData<List<MultiTypeAsyncAdapter.Item>> selectItems(final int position) {
        if (itemsLiveData == null) {
            itemsLiveData = new MutableLiveData<>();
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                itemsLiveData.setValue(buildItems(position));
            }
        });
        return itemsLiveData;
    }

    public MutableLiveData<List<MultiTypeAsyncAdapter.Item>> getItemsLiveData() {
        if (itemsLiveData == null) {
            itemsLiveData = new MutableLiveData<>();
        }
        return itemsLiveData;
    }

    public CategoryClickListener getCategoryListener() {
        return categoryListener;
    }

    /**
     * Sends category_id, parent and is_all in a Bundle. A failure delivers null, and a success
     * delivers the built page; both go to homePageLiveData.
     */
    void loadSubCategories(String categoryId, int parentId, int isAll) {
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryId);
        bundle.putInt("parent", parentId);
        bundle.putInt("is_all", isAll);
        task.setObject(bundle);
        task.setLoadingType("sub_classify_fragment_loading_data");
        repository.loadingData(task, new LoadDataCallback<Object>() {

            @Override
            public void onLoadingFailed(String msg) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        homePageLiveData.setValue(null);
                    }
                });
            }

            @Override
            public void onLoadingSuccess(Object object) {
                // The repository result is cast to a list of ClassifyBean without a check.
                List<ClassifyBean> classifyBeanList = (List<ClassifyBean>) object;
                final HomePageBean homePageBean = buildHomePage(classifyBeanList);
                // Assigned before the LiveData post, so the list is already in place when
                // pageObserver runs and calls indexOfCategory.
                classifyBeans = homePageBean.getClassifyBeanList();
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        homePageLiveData.setValue(homePageBean);
                    }
                });
            }

        }, 1);
    }

    /**
     * Each call starts a new request but keeps the same LiveData, so existing observers receive
     * the new result.
     */
    public MutableLiveData<HomePageBean> loadHomePage(String categoryId, int parentId, int isAll) {
        if (homePageLiveData == null) {
            homePageLiveData = new MutableLiveData<>();
        }
        loadSubCategories(categoryId, parentId, isAll);
        return homePageLiveData;
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Must be called after a successful load, because it reads classifyBeans directly. Example:
     * for children ["A", "B"] and sortName "B", it returns 1; a null or unmatched name returns -1.
     */
    public Integer indexOfCategory(String sortName) {
        for (int i = 0; i < classifyBeans.size(); i++) {
            if (classifyBeans.get(i).getName().equals(sortName)) {
                return i;
            }
        }
        return -1;
    }

    public void setCategoryListener(CategoryClickListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
