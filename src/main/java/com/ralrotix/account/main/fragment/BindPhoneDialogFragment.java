/*
 * Shows a non-cancellable dialog that links a phone number to the signed-in account. ARouter fills
 * the argument fields in onCreate. onCreateView wires the views and the activity-scoped
 * LoginViewModel. The dialog then moves from phone entry, where eleven characters enable the
 * buttons, to code entry, where the fourth digit sends the association request. The view model's
 * bind result drives toasts, stats, a login_success event and dismissal. onDismiss then posts bus
 * events for other dialogs and resets the shared view model, while clickType picks the title, the
 * hint and the bindSource tag.
 */
package com.ralrotix.account.main.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import common.util.log.Logger;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.AccountManager;
import com.ralrotix.account.R;
import com.ralrotix.account.main.LoginActivity;
import com.ralrotix.account.main.LoginViewModel;
import com.ralrotix.account.widget.LoginButtonLayout;
import com.ralrotix.account.widget.LoginEditTextLayout;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.stat.StatManager;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ToastUtils;

import java.util.Objects;

/**
 * 绑定手机号对话框
 */
@Route(path = "/account/BindingPhoneFragment")
public class BindPhoneDialogFragment extends DialogFragment implements View.OnClickListener {

    @Autowired(name = "showGender")
    public boolean showGender = true;
    @Autowired(name = "forceLoginPhone")
    public boolean forceLoginPhone;
    @Autowired(name = "forceLogin")
    public boolean forceLogin;
    @Autowired(name = "entryType")
    public String entryType;
    //1为提现验证手机号
    @Autowired(name = "clickType")
    public int clickType;
    @Autowired
    IMallService mallService;
    LoginViewModel loginViewModel;
    private ImageView closeView;
    private LoginButtonLayout loginButton;
    private LoginEditTextLayout inputLayout;
    private String phoneNumber;
    private String verifyCode;
    private TextView numberView;
    private TextView titleView;
    private TextView hintView;
    /**
     * Passed unchanged into every verify-code request; nothing in this class changes it.
     */
    private int verifyType = 2;
    Observer<LoginResult> loginObserver;
    private ConfigBean configBean;
    private boolean isAuthorized;
    private boolean isFromTaobao;
    private UserInfo userInfo;
    private Observer<String> bindResultObserver;
    private Observer<String> sendCodeObserver;
    /**
     * Set by the bind result observer and false until a result arrives. onDismiss publishes it on
     * bind_phone_state only when clickType is 1.
     */
    private boolean isPhoneBound;
    /**
     * Stat tag chosen in onCreateView from clickType: 1 gives "2", 2 gives "4", and any other
     * value gives "3".
     */
    private String bindSource;

    /**
     * Logs one view event when the dialog is built, with forceLogin encoded as the int 1 or 0 and
     * the other flags as "1" or "0" strings.
     */
    private void trackRegisterView() {
        StatManager
                .getInstance()
                .logEventDouble("view", null,
                        "register_taobao",
                        forceLogin ? 1 : 0,
                        isFromTaobao ? "1" : "0",
                        isAuthorized ? "1" : "0",
                        null,
                        null,
                        null, null, "0");
    }

    /**
     * Builds a get_verify task from the current phoneNumber and verifyType and hands it to the
     * view model. The outcome arrives through sendCodeObserver, not here. Both the first switch to
     * code entry and each resend call it, and every call logs a get_code click.
     */
    private void requestVerifyCode() {
        Task task = new Task();
        task.setLoadingType("get_verify");
        task.setUsername(phoneNumber);
        task.setVerifyType(verifyType);
        loginViewModel.sendVerifyCode(task);
        StatManager
                .getInstance()
                .logEventDouble("click", "get_code",
                        entryType,
                        forceLogin ? 1 : 0,
                        forceLoginPhone ? "1" : "0",
                        null,
                        null,
                        null,
                        null, null, "0");
    }

    private void observeViewModel() {
        // A null payload means binding failed: two failure views are logged with the view model's
        // errorMsg, and the dialog stays open for another code. Any non-null payload counts as
        // success: it shows a toast, notifies the ad service with argument 2, logs two success
        // views, posts login_success and dismisses.
        bindResultObserver = new Observer<String>() {
            @Override
            public void onChanged(@Nullable String userInfo) {
                Logger.print(userInfo);
                isPhoneBound = (userInfo!=null);
                if (userInfo == null) {
                    StatManager
                            .getInstance()
                            .logEventDouble("view", "0", entryType, forceLogin ? 1 : 0, forceLoginPhone ? "1" : "0", null, null, null, null, loginViewModel.errorMsg, "0");
                    StatManager
                            .getInstance()
                            .logEventDouble("view"
                                    , "0"
                                    , "register_bindphone_results"
                                    , forceLogin ? 1 : 0
                                    , forceLoginPhone ? "1" : "0"
                                    , null
                                    , null
                                    , null
                                    , null
                                    ,loginViewModel.errorMsg
                                    ,"0"
                                    , bindSource);
                } else {
                    ToastUtils.showSingleToast(getContext(), "手机关联成功");
                    ARouterUtils.newAdverService().notifyBindSuccess(2);
                    StatManager
                            .getInstance()
                            .logEventDouble("view", "1", entryType, forceLogin ? 1 : 0, forceLoginPhone ? "1" : "0", null, null, null, null, null,"0");
                    StatManager
                            .getInstance()
                            .logEventDouble("view"
                                    , "1"
                                    , "register_bindphone_results"
                                    , forceLogin ? 1 : 0
                                    , forceLoginPhone ? "1" : "0"
                                    , null
                                    , null
                                    , null
                                    , null
                                    ,null
                                    ,"0"
                                    , bindSource);
                    postLoginSuccess();
                    // dismissAllowingStateLoss still dismisses if the result lands after the
                    // fragment's state was saved. Dismissal also runs onDismiss below.
                    dismissAllowingStateLoss();
                }
            }
        };
        // Null or empty text counts as a failed send; any other value counts as sent.
        sendCodeObserver = new Observer<String>() {
            @Override
            public void onChanged(@Nullable String val) {
                if (val == null || val.isEmpty()) {
                    ToastUtils.showSingleToast(getContext(), "验证码发送失败");
                } else {
                    ToastUtils.showSingleToast(getContext(), "验证码发送成功");
                }
            }
        };
        // Both observers use the fragment as lifecycle owner, so callbacks stop once its lifecycle
        // ends.
        loginViewModel.getVerifyCodeResult().removeObserver(sendCodeObserver);
        loginViewModel.getVerifyCodeResult().observe(this, sendCodeObserver);
        loginViewModel.getBindPhoneResult().removeObserver(bindResultObserver);
        loginViewModel.getBindPhoneResult().observe(this, bindResultObserver);
    }

    /**
     * Sends the phone and the typed code for the current account. It returns without sending
     * anything when no user is signed in or the account type is 3, and the dialog then stays in
     * code entry.
     */
    private void associatePhone() {
        userInfo = AccountManager.getInstance().getUserInfo();
        if (userInfo == null || userInfo.getAccount_type() == 3) {
            return;
        }
        Task task = new Task();
        task.setLoadingType("associate_phone");
        task.setAccount_type(userInfo.getAccount_type());
        task.setUsername(phoneNumber);
        task.setCode(verifyCode);
        loginViewModel.associatePhone(task);
    }

    /**
     * 通知绑定手机号结果
     */
    private void postBindPhoneState() {
        // Reached only from onDismiss when clickType is 1, carrying isPhoneBound as it stands at
        // that moment.
        LiveEventBus.get().with("bind_phone_state").setValue(isPhoneBound);
    }

    private void postCloseTaobaoAuthDialog() {
        // NewPeopleDialogFragment observes this key and dismisses itself when the event arrives.
        LiveEventBus.get().with("close_tao_bao_auth_dialog").postValue(null);
    }

    private void postLoginSuccess() {
        LiveEventBus.get().with("login_success").postValue(null);
    }

    private void showBindPhoneMode() {
        numberView.setVisibility(View.GONE);
        hintView.setVisibility(View.GONE);
        titleView.setText("绑定手机号");
        inputLayout.switchToPhoneMode();
        loginButton.showPhoneInput(true);
    }

    /**
     * Switches the shared input to digit entry and clears it so the code starts empty, and shows
     * the number the code was sent to.
     */
    private void showVerifyCodeMode() {
        numberView.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
        numberView.setText(phoneNumber);
        titleView.setText("填写验证码");
        inputLayout.switchToDigitMode();
        inputLayout.clearInput();
        loginButton.showPhoneInput(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_login) {
            return;
        }
        // Because the dialog is not cancellable, this button is the only way in this class to
        // close without binding, and it is hidden when forceLoginPhone is set.
        if (id == R.id.iv_close) {
            ToastUtils.showSingleToast(getContext(), "手机验证失败！");
            dismissAllowingStateLoss();
            // With clickType 1, AppUtils.setBindShowDate is called after the dismiss request.
            if(clickType == 1){
                AppUtils.setBindShowDate();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onCreateView, which reads forceLoginPhone and clickType.
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.binding_phone_login_layout, container);
        loginButton = rootView.findViewById(R.id.login_btn);
        inputLayout = rootView.findViewById(R.id.et_input);
        numberView = rootView.findViewById(R.id.tv_number);
        titleView = rootView.findViewById(R.id.tv_title);
        hintView = rootView.findViewById(R.id.tv_hint);
        closeView = rootView.findViewById(R.id.iv_close);
        inputLayout.setListener(new LoginEditTextLayout.OnInputChangeListener() {
            @Override
            public void onDigitsChanged(String value) {
                if (value == null) {
                    return;
                }
                verifyCode = value;
                // Association starts on exactly the fourth digit: typing 1, 2, 3, 4 sends "1234",
                // while shorter values only update verifyCode.
                if (value.length() == 4) {
                    associatePhone();
                }
            }

            @Override
            public void onPhoneChanged(String value) {
                if (value == null) {
                    return;
                }
                phoneNumber = value;
                // The buttons are enabled only at exactly 11 characters, so a 10- or 12-character
                // value disables them.
                loginButton.setButtonsEnabled(value.length() == 11);
            }
        });
        loginButton.setListener(new LoginButtonLayout.OnLoginActionListener() {
            @Override
            public void onSendCode() {
                // Both text and digits are cleared before resending, so the new code is typed from
                // empty.
                inputLayout.clearInput();
                inputLayout.clearDigits();
                requestVerifyCode();
            }

            @Override
            public void onLoginRequested() {
                showVerifyCodeMode();
                requestVerifyCode();
            }
        });

        // Scoped to the host activity, so the state reset in onDismiss is shared with it.
        // requireNonNull throws if the fragment has no activity.
        loginViewModel = LoginActivity.obtainViewModel(Objects.requireNonNull(getActivity()));
        closeView.setOnClickListener(this);
        // requestFeature has to run before the window's content is set, and the background is the
        // rounded drawable.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_fill_round_rect_two);
        }
        setCancelable(false);
        closeView.setVisibility(forceLoginPhone ? View.GONE : View.VISIBLE);
        trackRegisterView();
        observeViewModel();
        if(clickType == 1){
            titleView.setText("验证手机号提现");
            hintView.setVisibility(View.GONE);
            bindSource = "2";
        }else{
            titleView.setText("绑定手机号");
            hintView.setVisibility(View.VISIBLE);
            if(clickType == 2){
                bindSource = "4";
            }else{
                bindSource = "3";
            }
        }
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, whether it follows a successful bind or the close button.
        postCloseTaobaoAuthDialog();
        if(clickType == 1){
            postBindPhoneState();
        }
        super.onDismiss(dialog);
        // After super.onDismiss, the gender dialog is requested on first launch unless the
        // arguments turned showGender off.
        if (AppConfigInfo.getIntance().isFirstLaunch() && showGender) {
            LiveEventBus.get().with("show_gender_dialog").setValue(null);
        }
        if (loginViewModel != null) {
            // Resets the view model shared with the activity; the null check covers a dismissal
            // before onCreateView assigned it.
            loginViewModel.resetState();
        }
    }
}
