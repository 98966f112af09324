/*
 * Three no-argument callbacks for close, right-category and mark-view taps.
 */
package com.ralrotix.savemoney.home.subclassification.listener;

public interface CategoryClickListener {

    void onCategoryCloseClick();

    void onRightCategoryClick();

    void onMarkViewClick();
}
