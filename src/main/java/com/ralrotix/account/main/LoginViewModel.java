/*
 * Each request builds a Task and runs it on a LoginRemoteDataSource, with a callback that writes
 * errorMsg and posts to one LiveData. All logins share one path. The answer must carry user info,
 * and a logged-out account is turned away through FileUtils. Otherwise the token and user are
 * saved in AccountManager, the result is posted and the mall login starts. errorMsg is shared by
 * all requests, so a later failure overwrites an earlier message.
 */
package com.ralrotix.account.main;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralrotix.account.AccountManager;
import com.ralrotix.account.data.LoginRemoteDataSource;
import com.ralrotix.account.verify.FileUtils;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.net.NetConstant;
import com.ralrotix.base.utils.GsonUtil;

/**
 * Login state shared by the login screens and the login dialogs of one activity. Results arrive
 * on the data source's worker thread and are handed on with postValue; a failed request posts
 * null and leaves the server's message in errorMsg.
 */
public class LoginViewModel extends ViewModel {

    /**
     * The failing callback writes this before posting its null, so an observer that reads it in
     * onChanged sees that failure's message. It is cleared for a login answer without user info,
     * so the screen falls back to its own text.
     */
    public String errorMsg;
    /**
     * Not final: resetState swaps in new instances, so observers must fetch them again through the
     * getters after a reset.
     */
    private MutableLiveData<String> verifyCodeResult = new MutableLiveData<>();
    private MutableLiveData<String> bindPhoneResult = new MutableLiveData<>();
    // Hands an observer only the results that come after it, not the last login before a logout.
    private final MutableLiveData<LoginResult> loginResult = new LiveDataBus.BusLiveData<>();
    private final LoginRemoteDataSource dataSource = new LoginRemoteDataSource();

    public MutableLiveData<String> getVerifyCodeResult() {
        return verifyCodeResult;
    }

    public MutableLiveData<String> getBindPhoneResult() {
        return bindPhoneResult;
    }

    public MutableLiveData<LoginResult> getLoginResult() {
        return loginResult;
    }

    /**
     * get_verify: the raw answer (JSON text) is posted on success.
     */
    public void sendVerifyCode(Task task) {
        // The target is captured now, so an answer that arrives after resetState goes to the
        // replaced LiveData, not to the new one.
        final MutableLiveData<String> target = verifyCodeResult;
        dataSource.beginTask(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                target.postValue(data == null ? null : data.toString());
            }

            @Override
            public void onLoadingFailed(String msg) {
                errorMsg = msg;
                target.postValue(null);
            }
        });
    }

    /**
     * associate_phone: on success the returned user (now with a phone) is stored and its JSON is
     * posted; null marks a failed bind.
     */
    public void associatePhone(Task task) {
        final MutableLiveData<String> target = bindPhoneResult;
        dataSource.beginTask(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                // The user is stored only when the answer has user info, but the JSON is posted in
                // every success case.
                LoginResult result = (LoginResult) data;
                if (result != null && result.getUser_info() != null) {
                    saveLogin(result);
                }
                target.postValue(GsonUtil.toJson(result));
            }

            @Override
            public void onLoadingFailed(String msg) {
                errorMsg = msg;
                target.postValue(null);
            }
        });
    }

    /**
     * SMS-code login (phone_number_login, type 1).
     */
    public void loginWithPhone(String phone, String code) {
        Task task = new Task();
        task.setLoadingType("phone_number_login");
        task.setUsername(phone);
        task.setCode(code);
        login(task);
    }

    public void loginWithTaobao(TaobaoUser taobaoUser) {
        Task task = new Task();
        task.setLoadingType("taobao_login");
        task.setObject(taobaoUser);
        login(task);
    }

    /**
     * A logged-in account gets the Taobao user associated (associate_taobao); otherwise the Taobao
     * user logs in.
     */
    public void bindTaobaoUser(TaobaoUser taobaoUser) {
        if (!AccountManager.getInstance().isLoggedIn()) {
            loginWithTaobao(taobaoUser);
            return;
        }
        Task task = new Task();
        task.setLoadingType("associate_taobao");
        task.setObject(taobaoUser);
        // The account type marks the request as an association rather than a login. The answer
        // still goes through login, so it is checked, saved and posted the same way.
        task.setAccount_type(NetConstant.NetParams.ASSOCIATE_TAOBAO);
        login(task);
    }

    /**
     * Drops the code and bind results so the next bind dialog starts without stale values.
     */
    public void resetState() {
        errorMsg = null;
        verifyCodeResult = new MutableLiveData<>();
        bindPhoneResult = new MutableLiveData<>();
    }

    private void login(Task task) {
        dataSource.beginTask(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                LoginResult result = (LoginResult) data;
                // A success without user info is treated as a failure with no server message.
                if (result == null || result.getUser_info() == null) {
                    errorMsg = null;
                    loginResult.postValue(null);
                    return;
                }
                // A logged-out account opens the logout notice and is not stored.
                if (FileUtils.showLogoutDialog(result.getLogged_out())) {
                    loginResult.postValue(null);
                    return;
                }
                saveLogin(result);
                // Started only after saveLogin has stored the account. Its outcome goes to the
                // bus, not to loginResult.
                loginYouzan();
                loginResult.postValue(result);
            }

            @Override
            public void onLoadingFailed(String msg) {
                errorMsg = msg;
                loginResult.postValue(null);
            }
        });
    }

    private void saveLogin(LoginResult result) {
        AccountManager manager = AccountManager.getInstance();
        UserInfo userInfo = result.getUser_info();
        // A new token goes to both AccountManager and the user. Without one, the user gets the
        // token already stored, so an answer without a token leaves the session's token in place.
        if (!TextUtils.isEmpty(result.getAccess_token())) {
            manager.setAccessToken(result.getAccess_token());
            userInfo.setAccess_token(result.getAccess_token());
        } else {
            userInfo.setAccess_token(manager.getAccessToken());
        }
        // Set on every save, so each answer replaces the stored second-auth URL with whatever it
        // carries, null included.
        manager.setSecondAuth(result.getSecond_auth_url());
        manager.saveUserInfo(userInfo);
    }

    /**
     * The mall login follows every app login and is announced on youzan_login_success (null on
     * failure), as AccountManager.loginWithTaobao does.
     */
    private void loginYouzan() {
        Task task = new Task();
        task.setLoadingType("youzan_login");
        new LoginRemoteDataSource().beginTask(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                LiveDataBus.get().with("youzan_login_success").postValue(data);
            }

            @Override
            public void onLoadingFailed(String msg) {
                LiveDataBus.get().with("youzan_login_success").postValue(null);
            }
        });
    }
}
