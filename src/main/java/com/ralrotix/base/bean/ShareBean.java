package com.ralrotix.base.bean;

/**
 * What a web page asks to share: shareStyle "1" a picture (imgUrl holds it in base64), "2" a mini
 * program, else a link (url, with its title; imgUrl is then its thumbnail); platform names the
 * target.
 */
public class ShareBean {
    private String shareStyle;
    private String imgUrl;
    private String platform;
    private String title;
    private String url;

    public String getShareStyle() {
        return shareStyle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
