/*
 * Two directions: beginTask answers a Task through its callback, while saveData writes without
 * one, so a save gives no signal of success or failure.
 */
package com.ralrotix.base.data.local;

import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;

/**
 * Data kept on the device (preferences, built-in data), by loading type.
 */
public interface LocalDataSource {
    void beginTask(Task task, LoadDataCallback callback);

    /** Stores the task's object under its loading type. */
    void saveData(Task task);
}
