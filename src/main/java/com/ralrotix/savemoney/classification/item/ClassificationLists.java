/*
 * Carries the left and right item lists together so that one LiveData value can update both
 * columns at once; the fragment submits each list to its adapter as stored.
 */
package com.ralrotix.savemoney.classification.item;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;

import java.util.List;

public class ClassificationLists {
    private List<MultiTypeAsyncAdapter.AdapterItem> leftItems;
    private List<MultiTypeAsyncAdapter.AdapterItem> rightItems;

    public List<MultiTypeAsyncAdapter.AdapterItem> getLeftItems() {
        return leftItems;
    }

    public List<MultiTypeAsyncAdapter.AdapterItem> getRightItems() {
        return rightItems;
    }

    public void setLeftItems(List<MultiTypeAsyncAdapter.AdapterItem> leftItems) {
        this.leftItems = leftItems;
    }

    public void setRightItems(List<MultiTypeAsyncAdapter.AdapterItem> rightItems) {
        this.rightItems = rightItems;
    }
}
