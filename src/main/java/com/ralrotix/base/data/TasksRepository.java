/*
 * Thin router that holds one local and one remote source and forwards each Task with its callback,
 * so the source alone decides the thread and the timing of the answer. The mode is not passed on,
 * so MODE_REFRESH and MODE_REMOTE reach the remote source in exactly the same way.
 */
package com.ralrotix.base.data;

import android.content.Context;

import com.ralrotix.base.data.local.LocalDataSource;
import com.ralrotix.base.data.remote.RemoteDataSource;

/**
 * Hands each Task to the local or the remote data source, by the loading mode the caller gives.
 */
public class TasksRepository {
    /** Read what the device keeps (stored or built-in data). */
    public static final int MODE_LOCAL = 0;
    /** Ask the backend. */
    public static final int MODE_REMOTE = 1;
    /** Ask the backend even where the device keeps a copy. */
    public static final int MODE_REFRESH = 4;

    private final Context context;
    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;

    public TasksRepository(Context context, RemoteDataSource remoteDataSource, LocalDataSource localDataSource) {
        this.context = context;
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
    }

    /**
     * Mode {@link #MODE_LOCAL} goes to the local source; {@link #MODE_REMOTE} and
     * {@link #MODE_REFRESH} go to the remote one. Any other mode, or a missing source, is reported
     * through onLoadingFailed.
     */
    public void loadingData(Task task, LoadDataCallback callback, int mode) {
        // Example: mode 2 or 3 matches no branch, so neither source is called and the callback
        // gets "no data source for loading mode 2" (or 3). The callback itself must not be null.
        if (mode == MODE_LOCAL && localDataSource != null) {
            localDataSource.beginTask(task, callback);
        } else if ((mode == MODE_REMOTE || mode == MODE_REFRESH) && remoteDataSource != null) {
            remoteDataSource.beginTask(task, callback);
        } else {
            callback.onLoadingFailed("no data source for loading mode " + mode);
        }
    }
}
