/*
 * Reads the stored user once, shows its nickname and, on the unbind button, calls the account
 * service. On success, on the main thread, it blanks the two Taobao ids on that same UserInfo
 * object, saves it back through the account service and finishes. On failure it toasts the
 * service's message and stays open.
 */
package com.ralrotix.account.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrotix.account.AccountManager;
import com.ralrotix.account.R;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.ToastUtils;

/**
 * Settings' Taobao row of a bound user: shows the bound account and unbinds it
 * (shop_user/user/untie); the kept user then has no Taobao relation and the login is republished.
 */
@Route(path = "/account/UnBindTbActivity")
public class UnBindTbActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_unbind_tb);
        // Read once. The label shows an empty nickname for a null user, while the success handler
        // edits and saves this same instance.
        final UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        ((TextView) findViewById(R.id.tb_account)).setText("已绑定淘宝账号：" + (userInfo == null ? "" : userInfo.getNick_name()));
        findViewById(R.id.tb_unbind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterUtils.newAccountService().unbindTaobaoAccount(new LoadDataCallback() {
                    @Override
                    public void onLoadingSuccess(Object data) {
                        // The edit, save, toast and finish are posted to the main thread, where
                        // view work and finish belong.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Empty strings, not null, are what the kept user carries for the
                                // dropped Taobao relation.
                                userInfo.setTaobao_relation_id("");
                                userInfo.setTaobao_special_id("");
                                ARouterUtils.newAccountService().saveLoginInfo(null, null, userInfo, true);
                                ToastUtils.showSingleToast(getApplicationContext(), "淘宝解绑成功！");
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onLoadingFailed(String msg) {
                        ToastUtils.showSingleToast(getApplicationContext(), msg);
                    }
                });
            }
        });
    }
}
