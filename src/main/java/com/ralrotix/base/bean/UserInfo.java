/*
 * Getter and setter pairs follow the JavaBean pattern, so the snake_case property names, such as
 * account_type, are the JSON keys both written and read. Renaming an accessor changes its key. A
 * field absent from the JSON reads 0 or null, and app code can patch single fields through the
 * setters.
 */
package com.ralrotix.base.bean;

/**
 * The logged-in user as the server sends it (LoginResult.user_info, shop_core/user/get). Stored as
 * JSON in the account preferences and read back with fastjson, so every field has a setter.
 */
public class UserInfo {
    // 3: account made by phone (counts as phone-bound).
    private int account_type;
    private String phone_number;
    private String nick_name;
    private int gender;
    /**
     * Kept as an int flag and not a boolean, so the JSON number maps straight onto it.
     */
    private int is_member;
    /**
     * Kept as the server's text; nothing here parses it into a date.
     */
    private String register_date;
    private String taobao_relation_id;
    private String taobao_special_id;
    /**
     * Raw action text, not parsed here.
     */
    private String withdraw_action;
    /**
     * A second copy of the token beside LoginResult.access_token; setting it here changes only
     * this object.
     */
    private String access_token;

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIs_member() {
        return is_member;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public String getRegister_date() {
        return register_date;
    }

    public void setRegister_date(String register_date) {
        this.register_date = register_date;
    }

    public String getTaobao_relation_id() {
        return taobao_relation_id;
    }

    public void setTaobao_relation_id(String taobao_relation_id) {
        this.taobao_relation_id = taobao_relation_id;
    }

    public String getTaobao_special_id() {
        return taobao_special_id;
    }

    public void setTaobao_special_id(String taobao_special_id) {
        this.taobao_special_id = taobao_special_id;
    }

    public String getWithdraw_action() {
        return withdraw_action;
    }

    public void setWithdraw_action(String withdraw_action) {
        this.withdraw_action = withdraw_action;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
