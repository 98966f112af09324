/*
 * Holds a single name for data binding through BaseObservable. It has a getter but no setter, and
 * this class raises no change notifications of its own.
 */
package com.ralrotix.savemoney.home.bean;

import androidx.databinding.BaseObservable;

/**
 * Observable item of sdm_home_test_layout: a name.
 */
public class TestItem extends BaseObservable {
    private String name;

    public String getName() {
        return name;
    }
}
