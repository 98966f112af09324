/*
 * A read-only holder filled from the answer. Both values stay strings, so any arithmetic needs
 * parsing first.
 */
package com.ralrotix.advertise.net;

/**
 * Answer of shop_user/mission_center/completed: the reward credited for a completed task.
 */
public class RewardBean {
    private String rewardValue;
    private String rewardDesc;

    public String getRewardValue() {
        return rewardValue;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }
}
