/*
 * The fields keep the server's snake_case names, so a JSON parser can fill them by name. There are
 * only getters, so the object is read-only after parsing. advertId and sdhUpperLevelPage come from
 * the JSON the caller extends.
 */
package com.ralrotix.advertise.net;

import java.util.List;

/**
 * Answer of shop_user/activity/check_in, handed to SignDialog as JSON (with advertId and
 * sdhUpperLevelPage added by the caller).
 */
public class CheckBean {
    private int amount;
    private int checked_in_days;
    private String signTitle;
    private String signDescribe;
    /**
     * Null or empty when the answer offers no ads, so callers must check before iterating.
     */
    private List<AdConfigBean> ad_config_list;
    /**
     * Stays null when the answer has no such object.
     */
    private CanJoinTaskInfoBean can_join_task_info;
    private String advertId;
    private String sdhUpperLevelPage;

    public int getAmount() {
        return amount;
    }

    public int getChecked_in_days() {
        return checked_in_days;
    }

    public String getSignTitle() {
        return signTitle;
    }

    public String getSignDescribe() {
        return signDescribe;
    }

    public List<AdConfigBean> getAd_config_list() {
        return ad_config_list;
    }

    public CanJoinTaskInfoBean getCan_join_task_info() {
        return can_join_task_info;
    }

    public String getAdvertId() {
        return advertId;
    }

    public String getSdhUpperLevelPage() {
        return sdhUpperLevelPage;
    }

    /**
     * A follow-up task offered after the check-in; action is the JSON handed to the action router.
     */
    public static class CanJoinTaskInfoBean {
        private String title;
        private int single_reward_amount;
        /**
         * Kept as raw JSON text rather than parsed, so it can be passed on unchanged.
         */
        private String action;

        public String getTitle() {
            return title;
        }

        public int getSingle_reward_amount() {
            return single_reward_amount;
        }

        public String getAction() {
            return action;
        }
    }
}
