/*
 * One process-wide factory that can build any view model with a public (Application,
 * TasksRepository) constructor. Each create call gets a fresh TasksRepository over new remote and
 * local data sources.
 */
package com.ralrotix.savemoney;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.savemoney.data.MainLocalDataSource;
import com.ralrotix.savemoney.data.MainRemoteDataSource;

/**
 * Creates the app's view models, each built as (Application, TasksRepository) over the main
 * remote and local data sources.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private static volatile ViewModelFactory instance;

    private final Application application;

    private ViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * Uses double-checked locking on the volatile field. Only the first call's Application is
     * kept, and the argument of every later call is ignored.
     */
    public static ViewModelFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (ViewModelFactory.class) {
                if (instance == null) {
                    instance = new ViewModelFactory(application);
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        TasksRepository repository = new TasksRepository(application, new MainRemoteDataSource(), new MainLocalDataSource());
        try {
            // getConstructor finds public constructors only. A missing constructor, an abstract
            // class or a constructor that throws all end in the IllegalArgumentException below,
            // with the cause attached.
            return modelClass.getConstructor(Application.class, TasksRepository.class).newInstance(application, repository);
        } catch (Exception e) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName(), e);
        }
    }
}
