/*
 * A row model that combines one banner item, a list of lists of SdhBaseItem and a click listener,
 * typed by the fragment_select_activity_item layout.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

import java.util.List;

public class SelectActivityItem implements MultiTypeAsyncAdapter.AdapterItem {
    private SdhBaseItem banner;
    private List<List<SdhBaseItem>> data;
    private ItemClickListener listener;

    /**
     * Each call stamps the banner with the list position string "0-0" before returning it, so a
     * value set elsewhere on the banner is overwritten whenever this getter runs. A null banner is
     * returned as null, untouched.
     */
    public SdhBaseItem getBanner() {
        if(banner != null){
            banner.setListPositonStr("0-0");
        }
        return banner;
    }

    public List<List<SdhBaseItem>> getData() {
        return data;
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public void setBanner(SdhBaseItem banner) {
        this.banner = banner;
    }

    public void setData(List<List<SdhBaseItem>> data) {
        this.data = data;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.fragment_select_activity_item;
    }
}
