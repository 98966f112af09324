/*
 * Holds only the id of the saved template task, which is 0 until it is set.
 */
package com.ralrotix.push.bean;

/**
 * Answer of shop_core/save/home/push/template_task/{id}: the template task the backend saved.
 */
public class MsgTaskResultBean {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
