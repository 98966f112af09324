/*
 * Hands the application and task repository to BaseViewModel for the category screen, and adds no
 * state or methods of its own.
 */
package com.ralrotix.savemoney.home.classification;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.data.TasksRepository;

/**
 * 分类的 DataModel
 */
public class ClassifyViewModel extends BaseViewModel {

    public ClassifyViewModel(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
    }
}
