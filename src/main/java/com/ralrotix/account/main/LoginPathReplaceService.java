/*
 * ARouter passes every path through this service before it resolves a route. Three unrouted
 * account paths become the login screen's path, and all other paths pass through unchanged.
 */
package com.ralrotix.account.main;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;

/**
 * The code navigates to /account/NewLoginActivity, /account/TaoBaoLoginActivity and
 * /account/MemberShipDialog, which have no class of their own: ARouter hands those paths to this
 * service, which points them at the login screen.
 */
@Route(path = "/account/provider/LoginPathReplace")
public class LoginPathReplaceService implements PathReplaceService {
    private static final String LOGIN_PATH = "/account/LoginActivity";

    @Override
    public String forString(String path) {
        if ("/account/NewLoginActivity".equals(path) || "/account/TaoBaoLoginActivity".equals(path)
                || "/account/MemberShipDialog".equals(path)) {
            return LOGIN_PATH;
        }
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        String path = uri.getPath();
        // A null path, or one the mapping leaves as is, returns the same Uri. Otherwise only the
        // path is swapped: /account/MemberShipDialog becomes /account/LoginActivity, and the
        // scheme, authority and query stay.
        if (path == null || path.equals(forString(path))) {
            return uri;
        }
        return uri.buildUpon().path(forString(path)).build();
    }

    @Override
    public void init(Context context) {
    }
}
