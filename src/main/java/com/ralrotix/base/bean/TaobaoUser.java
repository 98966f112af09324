/*
 * Fields are public and mutable, so callers fill and read them directly; code and phoneNumber stay
 * null unless someone sets them.
 */
package com.ralrotix.base.bean;

/**
 * A Taobao account as the authorization hands it over, plus the phone and code when it is
 * associated with a phone.
 */
public class TaobaoUser {
    public String userid;
    public String nick;
    public String avatarUrl;
    public String openId;
    public String code;
    public String phoneNumber;
}
