/*
 * A single-button notice. Touches outside the window do not close it, and the acknowledge button
 * wipes the stored account through AccountManager before the screen finishes. The screen never
 * stores a login itself; it only removes one.
 */
package com.ralrotix.account.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrotix.account.AccountManager;
import com.ralrotix.account.R;

/**
 * Dialog-styled screen opened when a login answer carries logged_out = 1 (the account was closed
 * on the server): the login is not kept, and the stored one is cleared when the user confirms.
 * The "type" extra tells where it came from (1 = one-click login).
 */
@Route(path = "/account/AccountLogoutDialog")
public class AccountLogoutDialog extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_dialog_logout);
        // Outside touches are ignored, so the explicit acknowledgement is the only place this
        // screen clears the account.
        setFinishOnTouchOutside(false);
        findViewById(R.id.logout_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManager.getInstance().clear();
                finish();
            }
        });
    }
}
