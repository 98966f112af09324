/*
 * Holds one boolean shared by the whole process, read and written through the single instance that
 * get() returns. The field is volatile, so a write on one thread is seen by readers on other
 * threads.
 */
package com.ralrotix.savemoney.widget;

/**
 * Process-wide flag telling view bindings that a view was already set up once.
 */
public class ViewRecycleManager {
    private static final ViewRecycleManager INSTANCE = new ViewRecycleManager();

    private volatile boolean recycle;

    public static ViewRecycleManager get() {
        return INSTANCE;
    }

    public boolean isRecycle() {
        return recycle;
    }

    public void setRecycle(boolean recycle) {
        this.recycle = recycle;
    }
}
