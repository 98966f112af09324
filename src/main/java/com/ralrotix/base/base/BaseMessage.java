/*
 * Base EventBus message carrying an int code in what, which stays 0 until set.
 */
package com.ralrotix.base.base;

/**
 * Base of the messages posted on the EventBus; {@code what} tells the receiver which message it is.
 */
public class BaseMessage {
    private int what;

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }
}
