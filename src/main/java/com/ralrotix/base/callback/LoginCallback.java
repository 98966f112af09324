/*
 * A failure carries a numeric code and a message; a success carries no data.
 */
package com.ralrotix.base.callback;

/**
 * Outcome of a login or account call.
 */
public interface LoginCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
