/*
 * Passes the application and the TasksRepository to BaseViewModel and adds no state or loading of
 * its own.
 */
package com.ralrotix.savemoney.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.data.TasksRepository;

public class SDHHomeViewModel extends BaseViewModel{
    public SDHHomeViewModel(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
    }
}
