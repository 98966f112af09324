/*
 * Receives the page's vertical scroll offset after X5WebView scrolls.
 */
package com.ralrotix.web.view;

public abstract interface ScrollChangedCallback {
    public abstract void onScroll(int scrollY);
}
