/*
 * Only reads: it has no save method and is given no loading mode.
 */
package com.ralrotix.base.data.remote;

import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;

/**
 * Data from the backend, by loading type.
 */
public interface RemoteDataSource {
    void beginTask(Task task, LoadDataCallback callback);
}
