/*
 * A test screen at route "/main/testPage". Each of its four buttons starts one account flow: the
 * permission screen, the logout dialog class, a phone login whose results are ignored, or the
 * fallback login page.
 */
package com.ralrotix.savemoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.account.main.AccountLogoutDialog;
import com.ralrotix.account.main.PermissionActivity;
import com.ralrotix.account.verify.AccountInfoFetcher;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.utils.ARouterUtils;

@Route(path = "/main/testPage")
public class TestActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // All four buttons share onClick, which tells them apart by view id.
        findViewById(R.id.btn_1).setOnClickListener(this::onClick);
        findViewById(R.id.btn_2).setOnClickListener(this::onClick);
        findViewById(R.id.btn_3).setOnClickListener(this::onClick);
        findViewById(R.id.btn_4).setOnClickListener(this::onClick);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Ids are checked in an if-else chain. A view with none of the four ids skips every branch
        // and still reaches the tracking call.
        if (v.getId() == R.id.btn_1) {
            startActivity(new Intent(TestActivity.this, PermissionActivity.class));
        } else if (v.getId() == R.id.btn_2) {
            startActivity(new Intent(TestActivity.this, AccountLogoutDialog.class));
        } else if (v.getId() == R.id.btn_3) {
            // Both callbacks are empty, so the login outcome has no effect on this screen.
            new AccountInfoFetcher().startPhoneLogin(new LoadDataCallback() {
                @Override
                public void onLoadingFailed(String errorData) {

                }

                @Override
                public void onLoadingSuccess(Object obj) {

                }
            });
        } else if (v.getId() == R.id.btn_4) {
            ARouterUtils.launchBlackLogin(null, false, this);

        }
        // Tracking runs after every branch, once per click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
