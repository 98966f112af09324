/*
 * Builds the category page's two lists from a remote category load, falling back to a local load
 * only after the remote one fails. A successful remote result is serialized to JSON and saved
 * through MainLocalDataSource before it is shown. Every callback path ends in postLists, which
 * posts a ClassificationLists even when no data arrived.
 */
package com.ralrotix.savemoney.classification;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.savemoney.data.MainLocalDataSource;
import com.ralrotix.savemoney.classification.item.CategoryGridItem;
import com.ralrotix.savemoney.classification.item.CategoryLeftItem;
import com.ralrotix.savemoney.classification.item.CategoryRightItem;
import com.ralrotix.savemoney.classification.item.ClassificationLists;
import com.ralrotix.savemoney.home.bean.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the top categories (shop_core/classify/all/1) and turns them into the two lists of the
 * category page: one left row per category, one right row per category holding its children as
 * a grid. When the server fails, the copy saved from the last successful load is used.
 */
public class SDHClassificationViewModel extends BaseViewModel {

    /**
     * Created, with loading started, by the first getter call. postLists writes into this field
     * without a null check, so loading must never begin before the field exists.
     */
    private MutableLiveData<ClassificationLists> classificationLists;

    public SDHClassificationViewModel(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
    }

    public MutableLiveData<ClassificationLists> getClassificationLists() {
        if (classificationLists == null) {
            classificationLists = new MutableLiveData<>();
            loadCategories();
        }
        return classificationLists;
    }

    private void loadCategories() {
        Task task = new Task();
        task.setLoadingType("sdm_fragment_loading_data");
        // mode 4: fetched from the server, and the result kept for the local fallback
        repository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object o) {
                Task saveTask = new Task();
                saveTask.setLoadingType("sdm_fragment_loading_data");
                saveTask.setObject(GsonUtil.toJson(o));
                new MainLocalDataSource().saveData(saveTask);
                // The unchecked cast only assumes a List. Each element is cast to ClassifyBean
                // only when the loop in postLists reads it.
                postLists((List<ClassifyBean>) o);
            }

            @Override
            public void onLoadingFailed(String msg) {
                // Any remote failure falls through to the local load, and the failure message is
                // not used.
                loadLocalCategories();
            }
        }, 4);
    }

    private void loadLocalCategories() {
        Task task = new Task();
        // reads what the last "sdm_fragment_loading_data" load saved
        task.setLoadingType("category_fragment_loading_data");
        repository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object o) {
                postLists((List<ClassifyBean>) o);
            }

            @Override
            public void onLoadingFailed(String msg) {
                // A failed local load still posts, with both lists empty, so observers get a value
                // rather than nothing.
                postLists(null);
            }
        }, 0);
    }

    /**
     * Builds the two lists in step, so the N-th left item and the N-th right item come from the
     * same top category. For example, three categories with 2, 0 and 5 children give a left list
     * and a right list of 3 each, and the right items hold grids of 2, 0 and 5. A null beans list
     * gives two empty lists.
     */
    private void postLists(List<ClassifyBean> beans) {
        List<MultiTypeAsyncAdapter.AdapterItem> left = new ArrayList<>();
        List<MultiTypeAsyncAdapter.AdapterItem> right = new ArrayList<>();
        if (beans != null) {
            for (ClassifyBean bean : beans) {
                CategoryLeftItem leftItem = new CategoryLeftItem();
                leftItem.setName(bean.getName());
                left.add(leftItem);

                CategoryRightItem rightItem = new CategoryRightItem();
                rightItem.setName(bean.getName());
                List<MultiTypeAsyncAdapter.AdapterItem> children = new ArrayList<>();
                // A category with a null children list still gets a right item, holding an empty
                // list rather than null.
                if (bean.getChildren() != null) {
                    for (ClassifyBean child : bean.getChildren()) {
                        CategoryGridItem grid = new CategoryGridItem();
                        grid.setTitle(child.getName());
                        grid.setSubtitle(child.getLogo());
                        children.add(grid);
                    }
                }
                rightItem.setChildren(children);
                right.add(rightItem);
            }
        }
        ClassificationLists lists = new ClassificationLists();
        lists.setLeftItems(left);
        lists.setRightItems(right);
        classificationLists.postValue(lists);
    }
}
