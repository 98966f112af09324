/*
 * Like LoginCallback, but a success hands over the answer as a string.
 */
package com.ralrotix.base.callback;

/**
 * Outcome of a call that answers with a string.
 */
public interface ResultCallback {
    void onSuccess(String result);

    void onFailure(int code, String msg);
}
