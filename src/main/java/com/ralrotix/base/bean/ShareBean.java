/*
 * Read-only holder whose three fields are all strings, so shareStyle is compared as text ("1",
 * "2") and not as a number.
 */
package com.ralrotix.base.bean;

/**
 * What a web page asks to share: shareStyle "1" a picture (imgUrl holds it in base64), "2" a mini
 * program, else a link; platform names the target.
 */
public class ShareBean {
    private String shareStyle;
    private String imgUrl;
    private String platform;

    public String getShareStyle() {
        return shareStyle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPlatform() {
        return platform;
    }
}
