/*
 * Callback a page uses to report being shown and being clicked.
 */
package com.ralrotix.base.base;

/**
 * Told when a page (dialog, feed ad, pop-up) is shown or closed and when its content is clicked.
 */
public interface PageListener {
    void pageShow();

    void pageClick();
}
