/*
 * Route target that clears the pending-ad flag and finishes in onCreate without ever setting any
 * content.
 */
package com.ralrotix.savemoney.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Start advertisement page. Ads are not rebuilt here: the page closes at once and the main screen
 * behind it goes on.
 */
@Route(path = "/main/StartAdvertiseActivity")
public class StartAdvertiseActivity extends AppCompatActivity {
    /**
     * True while a start advertisement is pending over the main screen.
     */
    public static boolean isHaveAdver = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared before finishing, so once this page has run the flag reads false. It is a plain
        // static field with no synchronization.
        isHaveAdver = false;
        finish();
    }
}
