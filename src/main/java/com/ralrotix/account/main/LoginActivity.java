/*
 * Input listeners keep phoneNumber and verifyCode current and re-check the submit button after
 * each change. A submit press disables the button and hands a request to the shared
 * LoginViewModel. Its LiveData results come back through observers into onResult, one handler for
 * both login and phone binding. On failure, onResult re-enables the button and shows the server's
 * message or a fallback text. On success, it posts login_success, sets RESULT_OK and finishes. The
 * withdrawal check hears the bind outcome only when the screen is destroyed.
 */
package com.ralrotix.account.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrotix.account.AccountManager;
import com.ralrotix.account.R;
import com.ralrotix.account.widget.LoginButtonLayout;
import com.ralrotix.account.widget.LoginEditTextLayout;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ToastUtils;

/**
 * Phone + SMS-code login: 11 digits enable the send-code button, which asks for the code
 * (get_verify) and starts its countdown; 4 code digits enable the login button, which logs in
 * (phone_number_login). Success stores the login, posts login_success and closes the screen; a
 * refused login shows the server's message. /account/NewLoginActivity,
 * /account/TaoBaoLoginActivity and /account/MemberShipDialog lead here (LoginPathReplaceService).
 * Extras: "oldPhone" fills the number in; "forceLogin" leaves no way out but a login; loginType 2
 * (IMallService.startBindPhone) or an "entryType" (a bind-phone entry) binds the number to the
 * logged-in account instead (associate_phone, as BindPhoneDialogFragment does), clickType 1 being
 * the withdrawal's check, which is told the outcome on "bind_phone_state".
 */
@Route(path = "/account/LoginActivity")
public class LoginActivity extends AppCompatActivity {

    private LoginViewModel viewModel;
    private LoginButtonLayout sendButton;
    private TextView submitView;
    /**
     * These start empty rather than null, so the length checks in updateSubmit work before any
     * input.
     */
    private String phoneNumber = "";
    private String verifyCode = "";
    private boolean forceLogin;
    private boolean bindPhone;
    /**
     * A value of 1 marks the withdrawal's phone check. It changes the title, makes closing stamp
     * the bind-show date, and makes onDestroy report the outcome.
     */
    private int clickType;
    /**
     * The last bind outcome, reported on bind_phone_state in onDestroy. It stays false if the user
     * leaves without a successful bind.
     */
    private boolean phoneBound;

    /**
     * The view model is scoped to the activity, so dialogs shown over it share its login state.
     */
    public static LoginViewModel obtainViewModel(FragmentActivity activity) {
        return ViewModelProviders.of(activity).get(LoginViewModel.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_login);
        viewModel = obtainViewModel(this);
        LoginEditTextLayout phoneInput = findViewById(R.id.login_phone_input);
        LoginEditTextLayout codeInput = findViewById(R.id.login_code_input);
        sendButton = findViewById(R.id.login_send_code);
        submitView = findViewById(R.id.login_submit);
        codeInput.switchToDigitMode();
        forceLogin = getIntent().getBooleanExtra("forceLogin", false);
        clickType = getIntent().getIntExtra("clickType", 0);
        // Either signal switches to bind mode: loginType 2 with no entryType, or any entryType
        // string even with loginType 0.
        bindPhone = getIntent().getIntExtra("loginType", 0) == 2 || getIntent().getStringExtra("entryType") != null;
        if (bindPhone) {
            ((TextView) findViewById(R.id.login_title)).setText(clickType == 1 ? "验证手机号提现" : "绑定手机号");
            submitView.setText("绑定");
        }
        phoneInput.setListener(new LoginEditTextLayout.OnInputChangeListener() {
            @Override
            public void onPhoneChanged(String phone) {
                phoneNumber = phone;
                // Only an 11-character number enables sending. Submit also depends on the number,
                // so it is re-checked here as well.
                sendButton.setButtonsEnabled(phone.length() == 11);
                updateSubmit();
            }

            @Override
            public void onDigitsChanged(String code) {
            }
        });
        codeInput.setListener(new LoginEditTextLayout.OnInputChangeListener() {
            @Override
            public void onPhoneChanged(String phone) {
            }

            @Override
            public void onDigitsChanged(String code) {
                verifyCode = code;
                updateSubmit();
            }
        });
        sendButton.setListener(new LoginButtonLayout.OnLoginActionListener() {
            @Override
            public void onLoginRequested() {
                // The first press switches the button to its resend countdown.
                sendButton.showPhoneInput(false);
                requestVerifyCode();
            }

            @Override
            public void onSendCode() {
                requestVerifyCode();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled until a result arrives, so a double tap cannot send a
                // second request. On failure, onResult re-enables it through updateSubmit.
                submitView.setEnabled(false);
                if (bindPhone) {
                    Task task = new Task();
                    task.setLoadingType("associate_phone");
                    // Binding reads the current account's type, so this path needs a stored user
                    // with user info.
                    task.setAccount_type(AccountManager.getInstance().getUserInfo().getAccount_type());
                    task.setUsername(phoneNumber);
                    task.setCode(verifyCode);
                    viewModel.associatePhone(task);
                } else {
                    viewModel.loginWithPhone(phoneNumber, verifyCode);
                }
            }
        });
        // A forced login hides the close button, and onBackPressed ignores back. Only a successful
        // result can then finish the screen.
        findViewById(R.id.login_close).setVisibility(forceLogin ? View.GONE : View.VISIBLE);
        findViewById(R.id.login_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickType == 1) {
                    // Closing the withdrawal check stamps the bind-show date through AppUtils;
                    // other entries close without it.
                    AppUtils.setBindShowDate();
                }
                finish();
            }
        });
        String oldPhone = getIntent().getStringExtra("oldPhone");
        if (!TextUtils.isEmpty(oldPhone)) {
            ((EditText) phoneInput.findViewById(R.id.et_phone_number)).setText(oldPhone);
        }
        viewModel.getVerifyCodeResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String val) {
                // A null or empty answer counts as a failed send; any non-empty raw answer counts
                // as sent.
                ToastUtils.showSingleToast(LoginActivity.this, TextUtils.isEmpty(val) ? "验证码发送失败" : "验证码发送成功");
            }
        });
        viewModel.getLoginResult().observe(this, new Observer<LoginResult>() {
            @Override
            public void onChanged(@Nullable LoginResult result) {
                // The view model posts null for every failure, including a logged-out account, so
                // a non-null result alone means a stored login.
                onResult(result != null, "登录失败", "登录成功");
            }
        });
        viewModel.getBindPhoneResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String result) {
                // Kept for the report in onDestroy. The view model posts null only when the
                // request fails.
                phoneBound = result != null;
                onResult(phoneBound, "手机关联失败", "手机关联成功");
            }
        });
    }

    /**
     * Shared by login and binding, so a bind success also posts login_success and closes with
     * RESULT_OK. The failure text shows only when the view model left no server message.
     */
    private void onResult(boolean done, String failedText, String doneText) {
        if (!done) {
            updateSubmit();
            ToastUtils.showSingleToast(this, TextUtils.isEmpty(viewModel.errorMsg) ? failedText : viewModel.errorMsg);
            return;
        }
        ToastUtils.showSingleToast(this, doneText);
        LiveEventBus.get().with("login_success").postValue(null);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!forceLogin) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // This runs on the main thread in onDestroy, so setValue is allowed. A close or back
        // without a successful bind reports false.
        if (clickType == 1 && bindPhone) {
            LiveEventBus.get().with("bind_phone_state").setValue(phoneBound);
        }
        super.onDestroy();
    }

    private void requestVerifyCode() {
        Task task = new Task();
        task.setLoadingType("get_verify");
        task.setUsername(phoneNumber);
        // Tells the server what the code is for: 2 when binding, 1 when logging in.
        task.setVerifyType(bindPhone ? 2 : 1);
        viewModel.sendVerifyCode(task);
    }

    private void updateSubmit() {
        // For example, 11 phone digits with a 3-digit code keep submit disabled, and the fourth
        // digit enables it.
        submitView.setEnabled(phoneNumber.length() == 11 && verifyCode.length() == 4);
    }
}
