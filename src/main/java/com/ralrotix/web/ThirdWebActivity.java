/*
 * Routed at "/web/thirdPartyMall", the screen receives an "action" JSON string, extracts its
 * launch parameters and hands them as ConfigParams to a ThirdWebDelegate that binds to the
 * window's decor view. Activity results, back presses, pause, resume and destroy are all forwarded
 * to that delegate.
 */
package com.ralrotix.web;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.web.delegate.BaseWebDelegate;
import com.ralrotix.web.delegate.ThirdWebDelegate;

@Route(path = "/web/thirdPartyMall")
public class ThirdWebActivity extends BaseActivity {

    @Autowired
    String action;
    private BaseWebDelegate webDelegate;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webDelegate.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns "" when action is missing or does not parse to an Action; otherwise the launch
     * parameters are serialised back to JSON for ConfigParams.parseParams.
     */
    private String buildLaunchParamsJson() {
        if (action == null || action.isEmpty()) {
            return "";
        }
        Action actionBean = GsonUtil.fromJson(action, Action.class);
        if (actionBean == null) {
            return "";
        }
        return GsonUtil.toJson(actionBean.getLaunchParams());
    }

    @Override
    public void onBackPressed() {
        // The delegate gets the back press first; the activity closes only when the delegate
        // declines it.
        if (!webDelegate.takeOverBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the params are built, since action stays null until then.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_third_web_view);
        buildLaunchParamsJson();
        webDelegate = new ThirdWebDelegate(this, new ConfigParams().parseParams(buildLaunchParamsJson()));
        webDelegate.setContentView(getWindow().getDecorView(), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webDelegate.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webDelegate.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webDelegate.onResume();
    }
}
