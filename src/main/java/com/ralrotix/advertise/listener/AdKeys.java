/*
 * String keys for ad task data; requestAd reads the ad config list from the JSON under
 * AD_CONFIG_LIST.
 */
package com.ralrotix.advertise.listener;

public interface AdKeys {
    String TASK_ID = "taskId";
    String AD_CONFIG_LIST = "ad_config_list";
    String TASK_EXTRA = "taskExtra";
    String REWARD_AMOUNT = "reward_amount";
    String ACTION = "action";
    String BUTTON_DESC = "button_desc";
}
