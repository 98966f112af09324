/*
 * Holds the amount as text that is set once in the constructor and never parsed here, so any
 * string, null included, passes through unchanged.
 */
package com.ralrotix.base.bean;

/**
 * An amount in yuan, kept as the server's text (e.g. "12.50"), for MoneyTextBinder to show.
 */
public class MoneyYuanBean {
    private String money;

    public MoneyYuanBean(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }
}
