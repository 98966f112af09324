/*
 * Generic over the loaded type; a failure carries only a message text and no code.
 */
package com.ralrotix.base.data;

/**
 * Outcome of a Task: exactly one of the two methods is called, on the thread the data source
 * answers on.
 */
public interface LoadDataCallback<T> {
    void onLoadingSuccess(T data);

    void onLoadingFailed(String errorMsg);
}
