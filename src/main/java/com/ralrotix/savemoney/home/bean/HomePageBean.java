/*
 * Pairs a list of categories with the fragments built for them. Each list is set and read whole,
 * and nothing checks that the two lists have the same length or order.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the sub-category screen: the categories and the fragments built for them.
 */
public class HomePageBean {
    private List<ClassifyBean> classifyBeanList;
    /**
     * Declared as ArrayList rather than List, so callers must build and pass that concrete type.
     */
    private ArrayList<BaseFragment> fragments;

    public List<ClassifyBean> getClassifyBeanList() {
        return classifyBeanList;
    }

    public void setClassifyBeanList(List<ClassifyBean> classifyBeanList) {
        this.classifyBeanList = classifyBeanList;
    }

    public ArrayList<BaseFragment> getFragments() {
        return fragments;
    }

    public void setFragments(ArrayList<BaseFragment> fragments) {
        this.fragments = fragments;
    }
}
