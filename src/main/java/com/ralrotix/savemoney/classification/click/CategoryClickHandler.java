/*
 * Click handlers for category views, shared as a single instance that layouts call. A sub-category
 * icon click logs the title and posts the item on the "sub_category_icon_click" channel for
 * observers. A left-hand category click is only logged.
 */
package com.ralrotix.savemoney.classification.click;

import android.view.View;

import common.util.log.Logger;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.savemoney.classification.item.CategoryGridItem;
import com.ralrotix.savemoney.classification.item.CategoryLeftItem;

public class CategoryClickHandler {

    /**
     * The holder class is loaded the first time getInstance runs, which gives lazy, thread-safe
     * creation of the one instance.
     */
    private static final class SingletonHolder {
        private static CategoryClickHandler instance = new CategoryClickHandler();
    }

    public static CategoryClickHandler getInstance() {
        return SingletonHolder.instance;
    }

    public void onSubCategoryIconClick(View view, CategoryGridItem item) {
        Logger.log(item.getTitle());
        LiveEventBus.getInstance()
                .getChannel("sub_category_icon_click")
                .setValue(item);
    }

    public void onCategoryClick(View view, CategoryLeftItem item) {
        Logger.log(item.getName());
    }

}
