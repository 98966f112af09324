/*
 * Item bean for the push setting row. It holds an icon, a label, a description, an integer setting
 * type and a ViewActionListener, and binds to its layout through the item variable. There are no
 * checks, so the strings stay null until they are set.
 */
package com.ralrotix.savemoney.my.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.listener.ViewActionListener;

public class MinePushItem extends SdhBaseItem {

    private String icon;
    private String label;
    private String desc;

    /**
     * Gson fills this field from the JSON key "type". It is kept separate from getType(), which
     * returns the layout id and not this value. A missing key leaves it at 0.
     */
    @SerializedName("type")
    private int settingType;

    private ViewActionListener listener;

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public ViewActionListener getListener() {
        return listener;
    }

    public int getSettingType() {
        return settingType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setListener(ViewActionListener listener) {
        this.listener = listener;
    }

    public void setSettingType(int settingType) {
        this.settingType = settingType;
    }

    @Override
    public int getType() {
        return R.layout.mine_recycler_push_item;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }
}
