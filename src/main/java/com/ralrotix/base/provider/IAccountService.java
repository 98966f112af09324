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

    /**
     * As an ARouter IProvider, one implementation instance is created, given init(Context), and
     * then shared by every caller that looks this service up.
     */
    AccountInfoBean getAccountInfo();

    void fetchToken(String wechatCode, ResultCallback callback);

    void requestLogin();

    boolean isLoggedIn();

    boolean hasAccount();

    AvatarPicker showLoginDialog(Activity activity, int dialogType, AvatarPickCallback callback);

    void checkLoginState();

    void setAutoLogin(boolean autoLogin);

    void clearAccount();

    void bindPhone();

    UserInfo getUserInfo();

    void refreshAccountInfo();

    void bindAccount(String phoneNumber, boolean needConfirm);

    void loadAccountDetail(LoadDataCallback dataCallback);

    String getToken();

    void bindTaobaoUser(TaobaoUser tbUser, int accountType, LoadDataCallback dataCallback);

    void loadUserProfile(LoadDataCallback dataCallback);

    void updateUserInfo(ChangeUserInfo newInfo, LoginCallback callback);

    void updateUserInfoAsync(ChangeUserInfo newInfo, LoginCallback callback);

    void refreshUserInfo(LoadDataCallback dataCallback);

    void loadUserInfo(LoadDataCallback dataCallback);

    void setUserId(String userId);

    String getUserId();

    void queryAccount(int page, LoginCallback callback);

    void logout();

    /**
     * token and refreshToken are both String, so passing them in swapped order still compiles.
     * Keep the token first.
     */
    void saveUserInfo(String token, String refreshToken, UserInfo userInfo, boolean fromToken);

    void loginWithTaobao(TaobaoUser taobaoUser, LoginCallback callback);

    void cacheUserInfo(UserInfo userInfo);

    boolean hasWechatBound();

    boolean isCertified();

    boolean isVip();

    boolean isGuest();

    String getUserName();

    boolean isNewUser();

    boolean isPermitted(int permission);
}
