/*
 * Holds one node of a category tree: its name, its logo and its child categories of the same type,
 * so the tree can nest to any depth.
 */
package com.ralrotix.savemoney.home.bean;

import java.util.List;

/**
 * One category of shop_core/classify/all: name, logo and its child categories.
 */
public class ClassifyBean {
    private String name;
    private String logo;
    private List<ClassifyBean> children;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public List<ClassifyBean> getChildren() {
        return children;
    }
}
