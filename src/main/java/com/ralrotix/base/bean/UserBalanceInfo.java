package com.ralrotix.base.bean;

/**
 * Wallet balance block of the "mine" page (MinePageBean.user_balance_info); no member is read.
 */
public class UserBalanceInfo {
}
