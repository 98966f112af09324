/*
 * Holds the selection and paging state for choosing a category as plain fields that callers read
 * and write directly. Its only method is setPage.
 */
package com.ralrotix.savemoney.home.classification;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

import java.util.List;

public class SelectClassifyViewModel extends BaseViewModel {

    public int selectedPosition;
    public ItemClickListener itemClickListener;
    private Activity activity;
    public boolean hasMore;
    public int categoryIndex;
    public SdhBaseBean selectedBean;
    public String selectedName;

    /**
     * Package-private, so only code in this package can post or observe the list.
     */
    MutableLiveData<List<MultiTypeAsyncAdapter.Item>> itemsLiveData = new MutableLiveData<>();

    /**
     * Starts at 1 and changes only through setPage, because it is private while pageSize is
     * public.
     */
    private int page = 1;
    public int pageSize = 1;

    public SelectClassifyViewModel(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
    }

    public void setPage(int page) {
        this.page = page;
    }
}
