/*
 * Passes the application and task repository to BaseViewModel and adds no state or behaviour of
 * its own.
 */
package com.ralrotix.savemoney.home.subclassification;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.data.TasksRepository;

public class SubClassifyFragmentViewModel extends BaseViewModel {

    public SubClassifyFragmentViewModel(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
    }
}
