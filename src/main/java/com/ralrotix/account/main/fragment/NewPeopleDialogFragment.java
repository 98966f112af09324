/*
 * Shows a non-cancellable sign-up dialog whose button starts an authorization through the mall
 * service and then logs in through the activity-scoped LoginViewModel. onCreateView binds the
 * views and calls initConfig, which reads config switches, loads remote images and registers the
 * login-result observer. A login result with user info posts login_success, then raises either the
 * bind-phone or the gender dialog on the event bus before the dialog closes itself. The dialog
 * also closes on the close_tao_bao_auth_dialog event, which BindPhoneDialogFragment posts when it
 * is dismissed.
 */
package com.ralrotix.account.main.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.R;
import com.ralrotix.account.main.LoginActivity;
import com.ralrotix.account.main.LoginViewModel;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.callback.TaobaoUserCallback;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.stat.StatManager;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.ToastUtils;

import java.util.Objects;

/**
 * 淘宝新人对话框
 */
@Route(path = "/account/NewPeopleAuthFragment")
public class NewPeopleDialogFragment extends DialogFragment implements View.OnClickListener, LoginCallback {

    @Autowired(name = "forceLogin")
    public boolean forceLogin;
    /**
     * Not injected, since it has no Autowired annotation; onClick resolves it lazily from the
     * router path.
     */
    IMallService mallService;
    LoginViewModel loginViewModel;
    private ImageView bgImageView;
    private ImageView buttonImageView;
    private ImageView closeImageView;
    Observer<LoginResult> loginObserver;
    private ConfigBean configBean;
    /**
     * Config switch that stays false when the config or its switch block is missing; it is only
     * reported in stats.
     */
    private boolean isConstraintAssociate;
    /**
     * Set from each login result, so trackRegisterView, which runs before any result, reports it
     * as "0".
     */
    private boolean needBindPhone;
    /**
     * Defaults to false without config, which sends every logged-in user to the gender dialog.
     */
    private boolean isNewPeopleNeedBind;

    private void trackRegisterView() {
        StatManager
                .getInstance()
                .logEventDouble("view", null,
                        "register_taobao",
                        forceLogin ? 1 : 0,
                        needBindPhone ? "1" : "0",
                        isConstraintAssociate ? "1" : "0",
                        null,
                        null,
                        null, null, "0");
    }

    /**
     * Must run after loginViewModel, closeImageView and both image views are assigned, since it
     * uses all of them; onCreateView calls it just before trackRegisterView.
     */
    private void initConfig() {
        configBean = AppConfigInfo.getIntance().getConfig();
        if (configBean != null && configBean.getConfig_switch() != null) {
            isConstraintAssociate = configBean.getConfig_switch().isConstraint_associate();
            isNewPeopleNeedBind = configBean.getConfig_switch().isNewPeopleNeedBind();
        }
        loginObserver = new Observer<LoginResult>() {
            @Override
            public void onChanged(@Nullable LoginResult loginResult) {
                // A null result, or one without user info, is ignored and leaves the dialog open.
                if (loginResult == null) {
                    return;
                }
                UserInfo userInfo = loginResult.getUser_info();
                if (userInfo == null) {
                    return;
                }
                postLoginSuccess();
                // Account type 3 counts as bound; every other type still needs a phone binding.
                needBindPhone = userInfo.getAccount_type() != 3;
                // An account that still needs a phone gets the bind-phone dialog when the config
                // asks new users to bind; all other cases go to the gender dialog.
                if(needBindPhone && isNewPeopleNeedBind){
                    // For example, account type 1 with the switch on posts here, while account
                    // type 3, or any type with the switch off, takes the else branch.
                    LiveEventBus.get().with("show_bind_phone_dialog").setValue(null);
                }else{
                    LiveEventBus.get().with("show_gender_dialog").setValue(null);
                }
                dismissAllowingStateLoss();
            }
        };
        // Observed with the fragment as lifecycle owner, so results stop arriving when its
        // lifecycle ends.
        loginViewModel.getLoginResult().observe(this,loginObserver);
        closeImageView.setVisibility(forceLogin ? View.GONE : View.VISIBLE);
        // Lets BindPhoneDialogFragment's onDismiss close this dialog as well.
        LiveEventBus.get().with("close_tao_bao_auth_dialog").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object t) {
                dismissAllowingStateLoss();
            }
        });
        // Each image loads only when its URL is non-empty; otherwise the layout's own image stays.
        if (configBean != null && configBean.getUrls() != null) {
            String bgUrl = configBean.getUrls().getNewPeopleBg();
            String buttonUrl = configBean.getUrls().getNewPeopleBtnBg();
            if (!TextUtils.isEmpty(bgUrl))
                GlideApp.with(this).load(bgUrl).into(bgImageView);
            if (!TextUtils.isEmpty(buttonUrl))
                GlideApp.with(this).load(buttonUrl).into(buttonImageView);
        }
    }

    private void applyWindowAnimation() {
        // Called from onActivityCreated, after the dialog's window exists.
        getDialog().getWindow().setWindowAnimations(R.style.dialogGuildAnim);
    }

    private void postLoginSuccess() {
        LiveEventBus.get().with("login_success").postValue(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        applyWindowAnimation();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_login) {
            // Resolved on the first click and kept. If the router returns nothing, the click still
            // logs its stat but no login starts.
            if (mallService == null)
                mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
            if (mallService != null)
                mallService.handleTaobaoLogin(3, getActivity(), this,false);
            StatManager
                    .getInstance()
                    .logEventDouble("click"
                            , "to_register"
                            , "register_taobao"
                            , forceLogin ? 1 : 0
                            , isConstraintAssociate ? "1" : "0",
                            null,
                            null,
                            null,
                            null, null, "0");
        } else if (id == R.id.iv_close) {
            // Closing posts floorGuide before dismissing and, unlike the other two clicks, logs no
            // stat.
            LiveEventBus.get().with("floorGuide").postValue(null);
            dismissAllowingStateLoss();
        } else if (id == R.id.new_people_user_agreen) {
            NativeJumpUtil.jumpProtocalPage();
            StatManager
                    .getInstance()
                    .logEventDouble("click"
                            , "agreement"
                            , "register_taobao"
                            , forceLogin ? 1 : 0
                            , isConstraintAssociate ? "1" : "0",
                            null,
                            null,
                            null,
                            null, null, "1");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tao_bao_new_fragment_layout, container, true);
        bgImageView = rootView.findViewById(R.id.new_people_bg_iv);
        buttonImageView = rootView.findViewById(R.id.tv_login);
        closeImageView = rootView.findViewById(R.id.iv_close);
        TextView textView = rootView.findViewById(R.id.new_people_user_agreen);
        String colorText = "登录即代表您同意《次元玩家用户协议》";
        SpannableString spannableString = new SpannableString(colorText);
        // Underlines from index 9 up to the closing bracket, exclusive. The 18-character text has
        // its opening bracket at 8 and its closing bracket at 17, so indices 9 to 16, the eight
        // characters between the brackets, are underlined.
        spannableString.setSpan(new UnderlineSpan(), 9, colorText.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setOnClickListener(this);
        // Assigned before initConfig, which observes its login result.
        loginViewModel = LoginActivity.obtainViewModel(Objects.requireNonNull(getActivity()));
        buttonImageView.setOnClickListener(this);
        closeImageView.setOnClickListener(this);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Back presses and outside taps do not dismiss. Closing goes through iv_close, a login
        // result, an authorization failure or the bus event, and iv_close is hidden when
        // forceLogin is set.
        setCancelable(false);
        initConfig();
        trackRegisterView();
        return rootView;
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        // Every authorization failure shows a toast, logs a result view with the error message and
        // closes the dialog.
        ToastUtils.showSingleToast(getContext(), "哎呀～淘宝授权失败");
        StatManager
                .getInstance()
                .logEventDouble("view", "0",
                        "register_results",
                        forceLogin ? 1 : 0,
                        isConstraintAssociate ? "1" : "0",
                        "0",
                        null,
                        null,
                        null, errorMsg,"0");
        dismissAllowingStateLoss();
    }

    @Override
    public void onSuccess() {
        // The login continues in this callback through loginWithTaobao. Its result reaches
        // loginObserver, which closes the dialog.
        ARouter.getInstance().navigation(IMallService.class).requestTaobaoUser(new TaobaoUserCallback() {
            @Override
            public void onUserLoaded(TaobaoUser taobaoUser) {
                if (loginViewModel != null) {
                    loginViewModel.loginWithTaobao(taobaoUser);
                }
            }
        });

        // The success stat is logged whenever authorization succeeds, whatever the later login
        // result turns out to be.
        StatManager
                .getInstance()
                .logEventDouble("view", "0",
                        "register_results",
                        forceLogin ? 1 : 0,
                        isConstraintAssociate ? "1" : "0",
                        "1",
                        null,
                        null,
                        null, null, "0");
    }
}
