/*
 * Describes one tab's pop-up answer: a display flag kept as a raw int, the list of pop-up entries,
 * and a tab ad id.
 */
package com.ralrotix.savemoney.main.bean;

import java.util.List;

/**
 * Answer of shop_core/export/pop_ups for one tab: whether pop-ups show and which.
 */
public class AdvertiseGuideBean {
    private int display_pop_ups;
    private List<OperateAdverBean> pop_ups_info_list;
    /**
     * The only field with a setter, so it can be filled in after parsing.
     */
    private String tabAdId;

    public int getDisplay_pop_ups() {
        return display_pop_ups;
    }

    public List<OperateAdverBean> getPop_ups_info_list() {
        return pop_ups_info_list;
    }

    public String getTabAdId() {
        return tabAdId;
    }

    public void setTabAdId(String tabAdId) {
        this.tabAdId = tabAdId;
    }
}
