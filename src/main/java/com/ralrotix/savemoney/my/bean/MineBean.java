/*
 * Plain entry holding a red-dot flag, a title, an icon URL, an action and a hint title.
 */
package com.ralrotix.savemoney.my.bean;

/**
 * 我的页两个模块的条目
 */
public class MineBean {
    public boolean showRed;//布尔值是否显示红点
    public String title;//内容
    public String iconUrl;//图片地址
    public String action;
    public String hintTitle;
}
