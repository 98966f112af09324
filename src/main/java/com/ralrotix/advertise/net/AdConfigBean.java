/*
 * Only the page context and the view size have setters. Everything else comes from the parsed
 * server answer and is read-only to the app. advertId is the only context field that can also be
 * read back.
 */
package com.ralrotix.advertise.net;

/**
 * One ad placement of an ad_config_list: which ad network slot to fill and how, plus the page
 * context (advertId, sdhUpperLevelPage, taskId) and the view size the host sets before loading.
 */
public class AdConfigBean {
    /** 5 is a banner; any other type is shown as a card, or full screen when no container is given. */
    private int adType;
    private String spaceId;
    private String adId;
    private String advertId;
    private String sdhUpperLevelPage;
    /**
     * Zero by default, like the other int fields, when neither the answer nor the host sets it.
     */
    private int taskId;
    /** In dp. */
    private int adViewWidth;
    /**
     * Uses the same unit as the width; it is 0 until the host sets a size.
     */
    private int adViewHeight;

    public int getAdType() {
        return adType;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public void setSdhUpperLevelPage(String sdhUpperLevelPage) {
        this.sdhUpperLevelPage = sdhUpperLevelPage;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getAdViewWidth() {
        return adViewWidth;
    }

    public void setAdViewWidth(int adViewWidth) {
        this.adViewWidth = adViewWidth;
    }

    public int getAdViewHeight() {
        return adViewHeight;
    }

    public void setAdViewHeight(int adViewHeight) {
        this.adViewHeight = adViewHeight;
    }
}
