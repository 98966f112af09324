/*
 * Base module holder with getters only; jump_action stays as the server's raw text and is not
 * parsed here.
 */
package com.ralrotix.base.bean;

/**
 * A module of the "mine" page (MinePageBean.modules): its title and the action (scheme/JSON) run
 * when the module is clicked; subclasses add their rows.
 */
public class SdhModulesBean {
    private String title;
    private String jump_action;

    public String getTitle() {
        return title;
    }

    public String getJump_action() {
        return jump_action;
    }
}
