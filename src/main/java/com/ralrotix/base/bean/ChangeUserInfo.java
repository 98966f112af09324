/*
 * Holder of the profile edits to upload: a gender code, a base64 head image and a name.
 */
package com.ralrotix.base.bean;

/**
 * The user's edits to send to shop_core/user/info/update; gender -4 means unchanged.
 */
public class ChangeUserInfo {
    /**
     * Starts at -4, the value that marks gender as unchanged, so gender counts as edited only
     * after setGender.
     */
    private int gender = -4;
    private String head_image_base64;
    private String name;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHead_image_base64() {
        return head_image_base64;
    }

    public void setHead_image_base64(String head_image_base64) {
        this.head_image_base64 = head_image_base64;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
