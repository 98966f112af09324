/*
 * Declares the account operations that other modules reach through ARouter as an IProvider. The
 * operations cover login and logout entry points, account and auth state queries, Taobao and
 * Youzan binding, user info updates and avatar picking. Every method here that takes a
 * LoadDataCallback, LoginCallback or ResultCallback returns void, so its outcome arrives only
 * through that callback. The state queries return a boolean or String directly.
 */
package com.ralrotix.base.provider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrotix.base.bean.AccountInfoBean;
import com.ralrotix.base.bean.ChangeUserInfo;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.callback.AvatarPicker;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.callback.ResultCallback;
import com.ralrotix.base.callback.AvatarPickCallback;
import com.ralrotix.base.data.LoadDataCallback;

/**
 * 功能描述：账户服务
 */
public interface IAccountService extends IProvider {

    AccountInfoBean getAccountInfo();

    void compressImage(String imagePath, ResultCallback callback);

    void initMagicLogin();

    boolean isLoggedIn();

    boolean isTaobaoBound();

    /**
     * pickType is a plain int, and this signature gives no constant set that limits it.
     */
    AvatarPicker createPhotoPicker(Activity activity, int pickType, AvatarPickCallback callback);

    void activateAuth();

    void addAuthLively(boolean reported);

    void clearLocalAccount();

    void loginWithYouzan();

    UserInfo getUserInfo();

    void activateAuthLively();

    void loginFromJson(String userLogin, boolean topublish);

    void oneClickLogin(LoadDataCallback dataCallback);

    String getAccessToken();

    void bindTaobaoAccountAsync(TaobaoUser tbUser, int accountType, LoadDataCallback dataCallback);

    void youzanLogout(LoadDataCallback dataCallback);

    /**
     * updateUserInfo and updateUserInfoRemote have the same parameter list, so the compiler cannot
     * catch a call to one made in place of the other.
     */
    void updateUserInfo(ChangeUserInfo newInfo, LoginCallback callback);

    void updateUserInfoRemote(ChangeUserInfo newInfo, LoginCallback callback);

    void verifySecondAuth(LoadDataCallback dataCallback);

    void unbindTaobaoAccount(LoadDataCallback dataCallback);

    void loginFromJsonSilently(String json);

    String getAccountId();

    /**
     * gender is a plain int, and no constants for it are declared here.
     */
    void updateGender(int gender, LoginCallback callback);

    void clearLoginState();

    /**
     * token and secondAuthUrl are both String, so passing them in swapped order still compiles.
     * Keep the token first.
     */
    void saveLoginInfo(String token, String secondAuthUrl, UserInfo userInfo, boolean topublish);

    void loginWithTaobaoUser(TaobaoUser taobaoUser, LoginCallback callback);

    void saveUserInfo(UserInfo userInfo);

    boolean isAuthBound();

    boolean isCertified();

    boolean isAuthed();

    boolean isTaobaoUnbound();

    String getSessionId();

    boolean isRealNameAuthed();

    boolean hasPermission(int permission);

    String getWechatUnionId();

    boolean isMember();

    boolean isPhoneBound();

    void setNeedPhonePermission(boolean needPermission);
}
