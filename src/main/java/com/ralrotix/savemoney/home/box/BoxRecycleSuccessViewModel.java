/*
 * Exposes a lazily created LiveData for the recycle result text, shared between the screen that
 * observes it and whoever posts into it.
 */
package com.ralrotix.savemoney.home.box;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.data.TasksRepository;

/**
 * State of the recycle-success screen: the result description, which replaces the layout's
 * default text when a non-empty one is posted.
 */
public class BoxRecycleSuccessViewModel extends BaseViewModel {
    private MutableLiveData<String> resultText;

    public BoxRecycleSuccessViewModel(@NonNull Application application, TasksRepository tasksRepository) {
        super(application, tasksRepository);
    }

    /**
     * Built on the first call and returned on every later call, so all callers use the same
     * instance; it starts with no value.
     */
    public MutableLiveData<String> getResultText() {
        if (resultText == null) {
            resultText = new MutableLiveData<>();
        }
        return resultText;
    }
}
