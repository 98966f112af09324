/*
 * Callback that receives the adapter item that was tapped; SubClassifyActivity implements it to
 * handle picks in the category grid.
 */
package com.ralrotix.savemoney.home.listener;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;

public interface ItemClickListener {

    void onItemClick(MultiTypeAsyncAdapter.Item item);
}
