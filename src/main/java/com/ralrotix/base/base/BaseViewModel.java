/*
 * AndroidViewModel base that holds the application and a TasksRepository fixed at construction,
 * which subclasses use to load their data.
 */
package com.ralrotix.base.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.ralrotix.base.data.TasksRepository;

/**
 * View model that loads its data through the repository it is given.
 */
public class BaseViewModel extends AndroidViewModel {
    protected final TasksRepository repository;

    public BaseViewModel(@NonNull Application application, TasksRepository repository) {
        super(application);
        this.repository = repository;
    }
}
