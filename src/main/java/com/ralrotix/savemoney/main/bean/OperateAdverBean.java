/*
 * Holds one guide pop-up's id, image, style, ad configs and show limits, which callers read
 * through the getters. Only listPositon can be written from outside, through its setter; the other
 * fields have no setter here.
 */
package com.ralrotix.savemoney.main.bean;

import com.ralrotix.advertise.net.AdConfigBean;

import java.util.List;

/**
 * One guide pop-up with its show limits (count and interval in seconds, -1 = no limit); its title
 * and action travel on in its JSON to GuildDialog, which reads them as an SdhBaseBean.
 */
public class OperateAdverBean {
    private String id;
    private String title;
    private String action_json_str;
    private String imgurl;
    private int style_type;
    private int display_limit_time;
    /**
     * A long, in seconds as the class comment says, so compare it with elapsed seconds and not
     * milliseconds; -1 turns the interval check off.
     */
    private long display_limit_time_duration;
    private List<AdConfigBean> ad_configs;
    private int listPositon;

    public String getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public int getStyle_type() {
        return style_type;
    }

    public int getDisplay_limit_time() {
        return display_limit_time;
    }

    public long getDisplay_limit_time_duration() {
        return display_limit_time_duration;
    }

    public List<AdConfigBean> getAd_configs() {
        return ad_configs;
    }

    public void setListPositon(int listPositon) {
        this.listPositon = listPositon;
    }
}
