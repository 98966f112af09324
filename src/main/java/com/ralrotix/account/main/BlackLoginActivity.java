/*
 * Reuses LoginActivity unchanged under its own route. The only addition is a static flag that
 * lives as long as the process, and this class never sets or clears it itself.
 */
package com.ralrotix.account.main;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The SMS-code login that ARouterUtils.launchBlackLogin opens (fallback of the one-click login);
 * same screen as LoginActivity. isOpenLogin is set while the forced login of the app's start is
 * open, so the main screen holds back its home bubble until it returns.
 */
@Route(path = "/account/BlackLoginActivity")
public class BlackLoginActivity extends LoginActivity {
    public static boolean isOpenLogin;
}
