/*
 * Plain data holder with getters only and no setters or constructor, so its values come only from
 * JSON deserialization by reflection. Any key missing from the answer leaves an int at 0 and an
 * object or string at null.
 */
package com.ralrotix.base.bean;

/**
 * Answer of the login, associate and user-update calls: the token the app sends back in phead,
 * the user, and follow-up hints.
 */
public class LoginResult {
    /**
     * Held apart from the access_token field inside user_info; nothing here copies one into the
     * other.
     */
    private String access_token;
    private UserInfo user_info;
    private String second_auth_url;
    // Non-zero: the account was logged out (cancelled) on the server.
    private int logged_out;
    private Action forward_action;
    // 1: the second authorization succeeded (sent by the authorization web page).
    private int status;

    public String getAccess_token() {
        return access_token;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public String getSecond_auth_url() {
        return second_auth_url;
    }

    public int getLogged_out() {
        return logged_out;
    }

    public Action getForward_action() {
        return forward_action;
    }

    public int getStatus() {
        return status;
    }
}
