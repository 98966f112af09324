/*
 * Test helper that logs a user in through LoginRemoteDataSource, either by phone with the SMS code
 * read back from BackendServer or by Taobao user id. It then saves the LoginResult through the
 * account service from ARouterUtils. run blocks until a callback arrives. A failure comes back as
 * a "failed: " string, so the LoginResult cast in as or asTaobao throws ClassCastException and the
 * calling test stops right there.
 */
package com.ralrotix.savemoney.home;

import com.ralrotix.account.data.LoginRemoteDataSource;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.savemoney.Await;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** Logs a user in the app's own way: SMS code through LoginRemoteDataSource, kept by the account provider. */
public final class LoginFirst {
    /**
     * Only static helpers; no instances.
     */
    private LoginFirst() {
    }

    private static Object run(Task task) {
        AtomicReference<Object> result = new AtomicReference<>();
        new LoginRemoteDataSource().beginTask(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                result.set(data);
            }

            @Override
            public void onLoadingFailed(String errorMsg) {
                result.set("failed: " + errorMsg);
            }
        });
        Await.until(() -> result.get() != null);
        return result.get();
    }

    /**
     * The get_verify request has to precede the login so that lastSmsCode has a code for this
     * phone. Its own answer is ignored.
     */
    public static LoginResult as(String phone) {
        AppUtils.savePolicyAgreen();
        Task verify = new Task();
        verify.setLoadingType("get_verify");
        verify.setUsername(phone);
        verify.setVerifyType(1);
        run(verify);
        Task login = new Task();
        login.setLoadingType("phone_number_login");
        login.setUsername(phone);
        login.setCode(BackendServer.start().lastSmsCode(phone));
        return keep((LoginResult) run(login));
    }

    /** A Taobao account's login (taobao_login), with no phone bound. */
    public static LoginResult asTaobao(String taobaoId) {
        AppUtils.savePolicyAgreen();
        TaobaoUser user = new TaobaoUser();
        user.userid = taobaoId;
        Task login = new Task();
        login.setLoadingType("taobao_login");
        login.setObject(user);
        return keep((LoginResult) run(login));
    }

    /**
     * Saves the token, the second-auth URL and the user info together, then returns the same
     * result so callers can use it.
     */
    private static LoginResult keep(LoginResult result) {
        ARouterUtils.newAccountService().saveLoginInfo(result.getAccess_token(), result.getSecond_auth_url(), result.getUser_info(), true);
        return result;
    }
}
