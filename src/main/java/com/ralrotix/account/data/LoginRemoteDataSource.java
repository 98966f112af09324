/*
 * Turns a Task into one HTTP call against the account endpoints and reports the outcome through a
 * LoadDataCallback. beginTask lazily builds a LoginService proxy from the shared Retrofit
 * instance, then switches on the task's loading type string. Each case packs values from the Task,
 * or from the object it carries, into a JsonObject or a multipart part, subscribes to the matching
 * LoginService call on the io scheduler, and maps the emitted value to onLoadingSuccess or the
 * error to onLoadingFailed. A missing type and a bad avatar path are reported at once on the
 * caller's thread; every other outcome arrives later on an io thread, since no observeOn is
 * applied.
 */
package com.ralrotix.account.data;

import android.text.TextUtils;

import common.util.log.Logger;

import com.google.gson.JsonObject;
import com.ralrotix.account.bean.TbUnBindBean;
import com.ralrotix.base.bean.AccountInfoBean;
import com.ralrotix.base.bean.ChangeUserInfo;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.bean.YzLoginBean;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.remote.RemoteDataSource;
import com.ralrotix.base.net.CustomBody;
import com.ralrotix.base.net.NetConstant;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.net.exception.ApiException;
import com.ralrotix.base.net.transformer.ResponseTransformer;
import com.ralrotix.base.utils.GsonUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * Description: 远程数据访问层的实现类
 */

public class LoginRemoteDataSource implements RemoteDataSource {

    /**
     * Cached on the first beginTask and reused afterwards. The service proxy below is created from
     * it, so this field must be filled before that one.
     */
    private Retrofit mRetrofit;
    /**
     * Retrofit proxy for LoginService, built once from mRetrofit and shared by every later task
     * run on this instance.
     */
    private LoginService loginService;

    /**
     * Returns as soon as the request is subscribed, not when it finishes. Each case reads only the
     * Task getters it needs, so the caller must fill those for the chosen type. A non-null type
     * that matches no case leaves the switch without touching the callback, so the caller never
     * hears back for it.
     */
    @Override
    public void beginTask(Task task, final LoadDataCallback callback) {
        // Lazy fetch: only the first call asks NetWorkManager for its Retrofit; later calls skip
        // straight to the cached one.
        if (mRetrofit == null) {
            mRetrofit = NetWorkManager.getInstance().getRetrofit();
        }
        if (loginService == null) {
            // Creating the proxy dereferences mRetrofit, which is why the null check above has to
            // run first.
            loginService = mRetrofit.create(LoginService.class);
        }
        // A null type goes to the else branch at the end and fails at once; any other value is
        // matched exactly, with case and underscores as written.
        String loadingType = task.getLoadingType();
        if (loadingType != null) {
            switch (loadingType) {
                // Phone login posts to shop_core/user/login. Only numType 3 selects token mode;
                // any other value, including 0, falls into the SMS code branch. For example,
                // numType 3 with username "t" sends {type:3, loginToken:"t"}, while numType 1 with
                // code "1234" and username "u" sends {type:1, code:"1234", username:"u"}.
                case "phone_number_login":
                    JsonObject jsonObject_CMCC = new JsonObject();
                    // In token mode the username getter is reused to carry the login token, so no
                    // code is sent.
                    if (task.getNumType() == 3) {
                        jsonObject_CMCC.addProperty("type", 3);
                        jsonObject_CMCC.addProperty("loginToken", task.getUsername());
                    } else {
                        jsonObject_CMCC.addProperty("type", 1);
                        jsonObject_CMCC.addProperty("code", task.getCode());
                        jsonObject_CMCC.addProperty("username", task.getUsername());
                    }
                    // subscribeOn moves the request onto an io thread, and with no observeOn both
                    // Consumers also run there, so UI work inside the callback has to switch
                    // threads itself. The compose step turns
                    // Observable<CustomResponse<LoginResult>> into Observable<LoginResult>, so the
                    // success Consumer sees only the payload.
                    loginService.gotoLogin(CustomBody.getData(jsonObject_CMCC))
                            .subscribeOn(Schedulers.io())
                            .compose(ResponseTransformer.<LoginResult>handleResult())
                            .subscribe(new Consumer<LoginResult>() {
                                @Override
                                public void accept(LoginResult loginResult) throws Exception {
                                    // The log line runs after the callback. If onLoadingSuccess
                                    // throws, RxJava 2 disposes the stream and hands that
                                    // exception to the error Consumer below, so onLoadingFailed
                                    // can follow a delivered success.
                                    callback.onLoadingSuccess(loginResult);
                                    Logger.info("登录成功");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // ApiException supplies a display message for the user. Any
                                    // other throwable, such as a connection failure, falls back to
                                    // its localized message, which is null when the throwable was
                                    // built without one.
                                    if (throwable instanceof ApiException) {
                                        ApiException apiException = (ApiException) throwable;
                                        callback.onLoadingFailed(apiException.getDisplayMessage());
                                    } else {
                                        callback.onLoadingFailed(throwable.getLocalizedMessage());
                                    }
                                }
                            });
                    break;
                // Social login with type 2. task.getObject() must be a non-null TaobaoUser;
                // otherwise the cast or the field reads throw straight out of beginTask, before
                // any request and without reaching the callback.
                case "taobao_login":
                    TaobaoUser taobaoUser = (TaobaoUser) task.getObject();
                    JsonObject user_info = new JsonObject();
                    // Profile fields are nested under social_user_info with keys head_image, id
                    // and nick_name.
                    user_info.addProperty("head_image", taobaoUser.avatarUrl);
                    user_info.addProperty("id", taobaoUser.userid);
                    user_info.addProperty("nick_name", taobaoUser.nick);
                    JsonObject jsonObject_taobao = new JsonObject();
                    jsonObject_taobao.addProperty("type", 2);
                    // userid is sent twice: as the top-level username and again as the nested id.
                    jsonObject_taobao.addProperty("username", taobaoUser.userid);
                    jsonObject_taobao.add("social_user_info", user_info);
                    // open_id stays at the top level, beside type and username, not inside the
                    // nested profile.
                    jsonObject_taobao.addProperty("open_id", taobaoUser.openId);
                    loginService.gotoLogin(CustomBody.getData(jsonObject_taobao))
                            .subscribeOn(Schedulers.io())
                            .compose(ResponseTransformer.<LoginResult>handleResult())
                            .subscribe(new Consumer<LoginResult>() {
                                @Override
                                public void accept(LoginResult loginResult) throws Exception {
                                    callback.onLoadingSuccess(loginResult);
                                    Logger.info("登录成功");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (throwable instanceof ApiException) {
                                        ApiException apiException = (ApiException) throwable;
                                        callback.onLoadingFailed(apiException.getDisplayMessage());
                                    } else {
                                        callback.onLoadingFailed(throwable.getLocalizedMessage());
                                    }
                                }
                            });

                    break;
                // Requests an SMS code. The phone comes from getUsername, type from getVerifyType,
                // and getAccount_type is sent under the sms_type key.
                case "get_verify":
                    JsonObject jsonObject_verify = new JsonObject();
                    jsonObject_verify.addProperty("phone", task.getUsername());
                    jsonObject_verify.addProperty("type", task.getVerifyType());
                    jsonObject_verify.addProperty("sms_type", task.getAccount_type());
                    // Unlike the other cases there is no ResponseTransformer here, so the Consumer
                    // receives the whole CustomResponse wrapper rather than its payload.
                    loginService.getVerify(CustomBody.getData(jsonObject_verify))
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object result) throws Exception {
                                    // The callback gets that wrapper serialized back into a JSON
                                    // string, not a bean, so callers must parse it themselves.
                                    callback.onLoadingSuccess(GsonUtil.toJson(result));
                                    Logger.info("获取验证码成功");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (throwable instanceof ApiException) {
                                        ApiException apiException = (ApiException) throwable;
                                        if (apiException != null) {
                                            callback.onLoadingFailed(apiException.getDisplayMessage());
                                        }
                                    } else {
                                        callback.onLoadingFailed(throwable.getLocalizedMessage());
                                    }
                                }
                            });
                    break;
                // Binds a phone through shop_core/user/associate, sending account_type, the phone
                // from getUsername and the code from getCode. Any empty values are sent as they
                // are, since nothing is checked.
                case "associate_phone":
                    JsonObject jsonObject_phone = new JsonObject();
                    jsonObject_phone.addProperty("account_type", task.getAccount_type());
                    jsonObject_phone.addProperty("phone", task.getUsername());
                    jsonObject_phone.addProperty("code", task.getCode());

                    loginService.associate(CustomBody.getData(jsonObject_phone))
                            .subscribeOn(Schedulers.io())
                            .compose(ResponseTransformer.<LoginResult>handleResult())
                            .subscribe(new Consumer<LoginResult>() {
                                @Override
                                public void accept(LoginResult taobaoLoginResult) throws Exception {
                                    callback.onLoadingSuccess(taobaoLoginResult);
                                    Logger.info("关联成功");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (throwable instanceof ApiException) {
                                        ApiException apiException = (ApiException) throwable;
                                        callback.onLoadingFailed(apiException.getDisplayMessage());
                                    } else {
                                        callback.onLoadingFailed(throwable.getLocalizedMessage());
                                    }
                                }
                            });
                    break;
                // Uses the same associate endpoint as associate_phone but sends the social profile
                // in place of phone and code. getObject() must be a non-null TaobaoUser. Unlike
                // taobao_login, neither username nor open_id is sent.
                case "associate_taobao":
                    TaobaoUser taobaoUser1 = (TaobaoUser) task.getObject();
                    JsonObject socialUserInfo = new JsonObject();
                    socialUserInfo.addProperty("head_image", taobaoUser1.avatarUrl);
                    socialUserInfo.addProperty("id", taobaoUser1.userid);
                    socialUserInfo.addProperty("nick_name", taobaoUser1.nick);
                    JsonObject jsonObject_tb = new JsonObject();
                    jsonObject_tb.addProperty("account_type", task.getAccount_type());
                    jsonObject_tb.add("social_user_info", socialUserInfo);

                    loginService.associate(CustomBody.getData(jsonObject_tb))
                            .subscribeOn(Schedulers.io())
                            .compose(ResponseTransformer.<LoginResult>handleResult())
                            .subscribe(new Consumer<LoginResult>() {
                                @Override
                                public void accept(LoginResult loginResult) throws Exception {
                                    callback.onLoadingSuccess(loginResult);
                                    Logger.info("关联成功");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (throwable instanceof ApiException) {
                                        ApiException apiException = (ApiException) throwable;
                                        callback.onLoadingFailed(apiException.getDisplayMessage());
                                    } else {
                                        callback.onLoadingFailed(throwable.getLocalizedMessage());
                                    }
                                }
                            });


                    break;
                // Builds a partial profile update that includes only the fields carrying a value.
                // The object must be a non-null ChangeUserInfo. If nothing qualifies, an empty
                // JSON object is still posted.
                case "change_user_info":
                    JsonObject changeUser = new JsonObject();
                    ChangeUserInfo info = (ChangeUserInfo) task.getObject();
                    // -4 marks gender as not to be sent; any other value, including 0 or -1, goes
                    // out. For example, gender -4, an empty image and name "A" post only the name
                    // key.
                    if (info.getGender() != -4) {
                        changeUser.addProperty("gender", info.getGender());
                    }
                    // TextUtils.isEmpty treats null and "" alike, so both skip the key.
                    if (!TextUtils.isEmpty(info.getHead_image_base64())) {
                        changeUser.addProperty(NetConstant.RequestNetKey.NET_REQ_USER_IMG, info.getHead_image_base64());
                    }
                    if (!TextUtils.isEmpty(info.getName())) {
                        changeUser.addProperty(NetConstant.RequestNetKey.NET_REQ_USER_NAME, info.getName());
                    }
                    loginService.updateUserInfo(CustomBody.getData(changeUser))
                            .subscribeOn(Schedulers.io())
                            .compose(ResponseTransformer.<LoginResult>handleResult())
                            .subscribe(new Consumer<LoginResult>() {
                                @Override
                                public void accept(LoginResult loginResult) throws Exception {
                                    callback.onLoadingSuccess(loginResult);
                                    Logger.info("修改用户信息成功");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (throwable instanceof ApiException) {
                                        ApiException apiException = (ApiException) throwable;
                                        callback.onLoadingFailed(apiException.getDisplayMessage());
                                    } else {
                                        callback.onLoadingFailed(throwable.getLocalizedMessage());
                                    }
                                }
                            });


                    break;
                // Sends an empty JSON body and reads nothing from the task. The YzLoginBean
                // payload is passed to the callback unchanged.
                case "youzan_login":
                    JsonObject yzLogin = new JsonObject();
                    loginService.gotoYouZanLogin(CustomBody.getData(yzLogin))
                            .subscribeOn(Schedulers.io())
                            .compose(ResponseTransformer.<YzLoginBean>handleResult())
                            .subscribe(new Consumer<YzLoginBean>() {
                                @Override
                                public void accept(YzLoginBean loginResult) throws Exception {

                                    callback.onLoadingSuccess(loginResult);
                                    Logger.info("有赞登录成功！");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (throwable instanceof ApiException) {
                                        ApiException apiException = (ApiException) throwable;
                                        callback.onLoadingFailed(apiException.getDisplayMessage());
                                    } else {
                                        callback.onLoadingFailed(throwable.getLocalizedMessage());
                                    }
                                }
                            });
                    break;
                // Also an empty body. The payload is typed only as Object and is passed through
                // without being inspected.
                case "youzan_logout":
                    JsonObject yzLogout = new JsonObject();

                    loginService.gotoYouZanLogout(CustomBody.getData(yzLogout))
                            .subscribeOn(Schedulers.io())
                            .compose(ResponseTransformer.<Object>handleResult())
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object loginResult) throws Exception {
                                    callback.onLoadingSuccess(loginResult);
                                    Logger.info("有赞退出成功！");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (throwable instanceof ApiException) {
                                        ApiException apiException = (ApiException) throwable;
                                        callback.onLoadingFailed(apiException.getDisplayMessage());
                                    } else {
                                        callback.onLoadingFailed(throwable.getLocalizedMessage());
                                    }
                                }
                            });
                    break;
                // Assembles the association request field by field, skipping whatever is empty.
                // The social block is added only when avatarUrl is non-empty; code, phone and open
                // id only when present; the record entry only when verifyType is not -1. The
                // associate type is always sent. A null task object is allowed: with verifyType -1
                // the body then holds just the associate type.
                case "newUserAssociate":
                    JsonObject jsonObject_user = new JsonObject();
                    TaobaoUser taobaoUser_associate = (TaobaoUser) task.getObject();
                    if (taobaoUser_associate != null) {
                        // The avatar alone decides whether the whole social block is sent, so a
                        // user with an id and nick but no avatar gets no social info.
                        if (!TextUtils.isEmpty(taobaoUser_associate.avatarUrl)) {
                            JsonObject social_object = new JsonObject();
                            social_object.addProperty(NetConstant.RequestNetKey.NET_REQ_TB_ID, taobaoUser_associate.userid);
                            social_object.addProperty(NetConstant.RequestNetKey.NET_REQ_TB_IMG, taobaoUser_associate.avatarUrl);
                            social_object.addProperty(NetConstant.RequestNetKey.NET_REQ_TB_NICK_NAME, taobaoUser_associate.nick);
                            jsonObject_user.add(NetConstant.RequestNetKey.NET_REQ_SOCIAL_USER_INFO, social_object);
                        }
                        if (!TextUtils.isEmpty(taobaoUser_associate.code)) {
                            jsonObject_user.addProperty(NetConstant.RequestNetKey.NET_REQ_CODE, taobaoUser_associate.code);
                        }
                        if (!TextUtils.isEmpty(taobaoUser_associate.phoneNumber)) {
                            jsonObject_user.addProperty(NetConstant.RequestNetKey.NET_REQ_PHONE_NUMBER, taobaoUser_associate.phoneNumber);
                        }
                    }
                    int verifyType = task.getVerifyType();
                    // -1 is the marker for omitting the record key; 0 and any other value are
                    // sent.
                    if (verifyType != -1) {
                        jsonObject_user.addProperty(NetConstant.RequestNetKey.NET_REQ_RECORD,
                                verifyType);
                    }
                    // Checked for null again because this sits outside the guarded block above.
                    if (taobaoUser_associate != null && !TextUtils.isEmpty(taobaoUser_associate.openId)) {
                        jsonObject_user.addProperty(NetConstant.RequestNetKey.NET_REQ_OPEN_ID,
                                taobaoUser_associate.openId);
                    }
                    jsonObject_user.addProperty(NetConstant.RequestNetKey.NET_REQ_ASSOCIATE_TYPE,
                            task.getAccount_type());
                    // Posts to shop_user/user/associate, not to the shop_core associate endpoint
                    // used by the associate_* cases.
                    loginService.setUserAssociate(CustomBody.getData(jsonObject_user))
                            .subscribeOn(Schedulers.io())
                            .compose(ResponseTransformer.<LoginResult>handleResult())
                            .subscribe(new Consumer<LoginResult>() {
                                @Override
                                public void accept(LoginResult taobaoLoginResult) throws Exception {
                                    callback.onLoadingSuccess(taobaoLoginResult);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (throwable instanceof ApiException) {
                                        ApiException apiException = (ApiException) throwable;
                                        callback.onLoadingFailed(apiException.getDisplayMessage());
                                    } else {
                                        // Non-API errors get a fixed retry-later network message
                                        // instead of the throwable's own text, unlike the earlier
                                        // cases.
                                        callback.onLoadingFailed("网络错误，稍后重试！");
                                    }
                                }
                            });
                    break;
                // Sends an empty body. The TbUnBindBean payload goes to the callback, and non-API
                // errors get the same fixed network message as newUserAssociate.
                case "taobaoUnbind":
                    JsonObject jsonObject_unbind = new JsonObject();
                    loginService.setTbUnbind(CustomBody.getData(jsonObject_unbind))
                            .subscribeOn(Schedulers.io())
                            .compose(ResponseTransformer.<TbUnBindBean>handleResult())
                            .subscribe(new Consumer<TbUnBindBean>() {
                                @Override
                                public void accept(TbUnBindBean unbindInfo) throws Exception {
                                    callback.onLoadingSuccess(unbindInfo);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (throwable instanceof ApiException) {
                                        ApiException apiException = (ApiException) throwable;
                                        callback.onLoadingFailed(apiException.getDisplayMessage());
                                    } else {
                                        callback.onLoadingFailed("网络错误，稍后重试！");
                                    }
                                }
                            });
                    break;
                // Fetches the second-authorization result with an empty body from the shop_user
                // service.
                case "secondAuthResult":
                    JsonObject secondAuthResult = new JsonObject();
                    loginService.getSecondAuthResult(CustomBody.getData(secondAuthResult))
                            .subscribeOn((Schedulers.io()))
                            .compose(ResponseTransformer.<LoginResult>handleResult())
                            .subscribe(new Consumer<LoginResult>() {
                                @Override
                                public void accept(LoginResult loginResult) throws Exception {
                                    //success
                                    callback.onLoadingSuccess(loginResult);
                                    // Both outcomes in this case are logged at error level; the
                                    // level does not mean failure.
                                    Logger.error("获取二次授权的结果成功");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    //failure
                                    Logger.error("获取结果失败");
                                    if (throwable instanceof ApiException) {
                                        String displayMessage = ((ApiException) throwable).getDisplayMessage();
                                        callback.onLoadingFailed(displayMessage);

                                    } else {
                                        // Non-API failures report a fixed authorization-failed
                                        // message instead of the throwable's text.
                                        callback.onLoadingFailed("授权失败，请稍后再试");
                                    }
                                }
                            });
                    break;
                // Activity report with an empty body. The String payload is passed through, and
                // each failure is logged before the callback runs.
                case "addAuthActivation":
                    JsonObject addActivation = new JsonObject();
                    loginService.addAuthActivation(CustomBody.getData(addActivation))
                            .subscribeOn(Schedulers.io())
                            .compose(ResponseTransformer.<String>handleResult())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    callback.onLoadingSuccess(s);
                                    Logger.error("活跃统计上传成功");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Logger.error("活跃统计结果失败");
                                    if (throwable instanceof ApiException) {
                                        String displayMessage = ((ApiException) throwable).getDisplayMessage();
                                        callback.onLoadingFailed(displayMessage);

                                    } else {
                                        // Non-API errors reuse the same text as the log line
                                        // above.
                                        callback.onLoadingFailed("活跃统计结果失败");
                                    }
                                }
                            });
                    break;
                // Same shape as addAuthActivation, but aimed at the shop_core/auth/lively endpoint
                // and with its own log and fallback text.
                case "addAuthLively":
                    JsonObject addAuth = new JsonObject();
                    loginService.addAuthLively(CustomBody.getData(addAuth))
                            .subscribeOn(Schedulers.io())
                            .compose(ResponseTransformer.<String>handleResult())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    callback.onLoadingSuccess(s);
                                    Logger.error("首页活跃上传成功");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Logger.error("首页活跃结果失败");
                                    if (throwable instanceof ApiException) {
                                        String displayMessage = ((ApiException) throwable).getDisplayMessage();
                                        callback.onLoadingFailed(displayMessage);

                                    } else {
                                        callback.onLoadingFailed("首页活跃结果失败");
                                    }
                                }
                            });
                    break;
                // Initializes the account through the shop_box service. The Boolean payload is
                // passed on as sent, so the success callback can carry false.
                case "magic_init":
                    JsonObject magic_init = new JsonObject();
                    loginService.magicInit(CustomBody.getData(magic_init))
                            .subscribeOn(Schedulers.io())
                            .compose(ResponseTransformer.<Boolean>handleResult())
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    callback.onLoadingSuccess(aBoolean);
                                    Logger.error("魔石账号初始化成功");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Logger.error("魔石账号初始化失败");
                                    if (throwable instanceof ApiException) {
                                        String displayMessage = ((ApiException) throwable).getDisplayMessage();
                                        callback.onLoadingFailed(displayMessage);

                                    } else {
                                        callback.onLoadingFailed("魔石账号初始化失败");
                                    }
                                }
                            });
                    break;
                // Partial update against the shop_box account endpoint using the keys nickName and
                // headImgUrl, and with no gender. The object must be a non-null ChangeUserInfo.
                // The headImgUrl value is whatever getHead_image_base64 returns, sent as is.
                case "change_account_info":
                    JsonObject changeAccountInfo = new JsonObject();
                    ChangeUserInfo accountInfo = (ChangeUserInfo) task.getObject();
                    if (!TextUtils.isEmpty(accountInfo.getName())) {
                        changeAccountInfo.addProperty("nickName", accountInfo.getName());
                    }
                    if (!TextUtils.isEmpty(accountInfo.getHead_image_base64())) {
                        changeAccountInfo.addProperty("headImgUrl", accountInfo.getHead_image_base64());
                    }
                    loginService.updateAccountInfo(CustomBody.getData(changeAccountInfo))
                            .subscribeOn(Schedulers.io())
                            .compose(ResponseTransformer.<AccountInfoBean>handleResult())
                            .subscribe(new Consumer<AccountInfoBean>() {
                                @Override
                                public void accept(AccountInfoBean accountInfoBean) throws Exception {
                                    callback.onLoadingSuccess(accountInfoBean);
                                    Logger.info("修改用户信息成功");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (throwable instanceof ApiException) {
                                        ApiException apiException = (ApiException) throwable;
                                        callback.onLoadingFailed(apiException.getDisplayMessage());
                                    } else {
                                        callback.onLoadingFailed(throwable.getLocalizedMessage());
                                    }
                                }
                            });
                    break;
                // The path is the task object cast to String, so a non-String object throws here.
                // Both checks below run on the calling thread, report failure synchronously, and
                // return so no request is made.
                case "upload_account_image":
                    JsonObject jsonObject = new JsonObject();
                    String filePath = (String) task.getObject();
                    // An empty path and a missing file give different messages, letting the caller
                    // tell the two apart.
                    if(TextUtils.isEmpty(filePath)){
                        callback.onLoadingFailed("上传失败,头像文件路径不存在");
                        return;
                    }
                    File file = new File(filePath);
                    if(!file.exists()){
                        callback.onLoadingFailed("上传失败,头像文件路径不存在或者文件不存在");
                        return;
                    }

                    // The file is wrapped here, not read. OkHttp reads it when the body is written
                    // on the io thread, so it must still exist then; the exists check above does
                    // not guarantee that.
                    RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // The form field is named "file" and the upload keeps the file's own name; for
                    // example, /x/avatar.jpg is sent as avatar.jpg.
                    MultipartBody.Part document = MultipartBody.Part.createFormData("file",file.getName(), imgBody);
                    loginService.uploadAvatar(document).subscribeOn(Schedulers.io())
                            .compose(ResponseTransformer.<String>handleResult())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    // The String payload goes to the callback unchanged.
                                    callback.onLoadingSuccess(s);
                                    Logger.info("上传头像文件成功");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (throwable instanceof ApiException) {
                                        ApiException apiException = (ApiException) throwable;
                                        callback.onLoadingFailed(apiException.getDisplayMessage());
                                    } else {
                                        callback.onLoadingFailed(throwable.getLocalizedMessage());
                                    }
                                }
                            });
                    break;
            }
        } else {
            // Reached only when the type is null. The failure is delivered at once on the caller's
            // thread, before any network work.
            callback.onLoadingFailed("请设置task请求类型");
        }
    }

}
