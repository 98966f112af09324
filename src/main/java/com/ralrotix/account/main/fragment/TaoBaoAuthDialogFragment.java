/*
 * A non-cancelable dialog that asks the user to log in through the mall service's
 * handleTaobaoLogin. onCreate runs ARouter injection, and onCreateView wires the views, takes the
 * view model from the host activity, installs observers and logs a view event. A tap on login
 * passes this fragment as the LoginCallback. onSuccess fetches the user and hands it to the view
 * model, while onFailure shows a toast and dismisses. A login result that the view model later
 * publishes reaches the observer from initObservers. That observer posts login_success, raises
 * either the bind-phone or the gender dialog event, and closes this dialog.
 */
package com.ralrotix.account.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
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
import com.ralrotix.base.utils.ToastUtils;

import java.util.Objects;

@Route(path = "/account/TaoBaoAuthFragment")
public class TaoBaoAuthDialogFragment extends DialogFragment implements View.OnClickListener, LoginCallback {
    private ImageView closeButton;
    private TextView loginView;
    /**
     * Obtained from the host activity through LoginActivity.obtainViewModel in onCreateView, and
     * null until then, which is why onSuccess checks it before binding.
     */
    LoginViewModel viewModel;
    Observer<LoginResult> loginObserver;
    private ConfigBean config;
    /**
     * Copied from the app config's constraint_associate switch in initObservers, and stays false
     * when the config or its switch block is missing. It is sent as a "1"/"0" flag in each
     * StatManager event this class logs.
     */
    private boolean constraintAssociate;
    /**
     * Injected in onCreate but may still be null, so onClick falls back to a lookup by route path.
     */
    @Autowired
    IMallService mallService;
    /**
     * When true, initObservers hides the close button, leaving no close control on a dialog that
     * back presses and outside touches can't dismiss.
     */
    @Autowired
    public boolean forceLogin;
    /**
     * Set from the logged-in user's account type when a login result arrives, and false until
     * then.
     */
    private boolean needBindPhone;

    /**
     * Logs the dialog's view event with forceLogin as 1.0 or 0.0 and the two other flags as "1" or
     * "0" strings.
     */
    private void reportRegisterView() {
        StatManager.getInstance().logEventDouble("view", null, "register_taobao", forceLogin ? 1.0 : 0.0, needBindPhone ? "1" : "0", constraintAssociate?"1":"0", null, null, null, null, "0");
    }

    /**
     * Must run after onCreateView has found closeButton and obtained viewModel, because it uses
     * both.
     */
    private void initObservers() {
        config = AppConfigInfo.getIntance().getConfig();
        if (config != null && config.getConfig_switch() != null) {
            constraintAssociate = config.getConfig_switch().isConstraint_associate();
        }
        loginObserver = new Observer<LoginResult>() {
            @Override
            public void onChanged(@Nullable LoginResult loginResult) {
                // A null result, or a result without user info, is ignored and the dialog stays
                // open.
                if (loginResult == null) {
                    return;
                }
                UserInfo userInfo = loginResult.getUser_info();
                if (userInfo == null) {
                    return;
                }
                notifyLoginSuccess();
                // Account type 3 is the only type that skips the phone binding. Any other type
                // raises show_bind_phone_dialog, and type 3 raises show_gender_dialog.
                needBindPhone = userInfo.getAccount_type() != 3;
                if (needBindPhone) {
                    LiveEventBus.get().with("show_bind_phone_dialog").setValue(null);
                } else {
                    LiveEventBus.get().with("show_gender_dialog").setValue(null);
                }
                // dismissAllowingStateLoss lets the dialog close even if the result arrives after
                // the fragment's state has been saved.
                dismissAllowingStateLoss();
            }
        };

        // Observing with the fragment as lifecycle owner removes the observer once the fragment is
        // destroyed.
        viewModel.getLoginResult().observe(this, loginObserver);
        closeButton.setVisibility(forceLogin ? View.GONE : View.VISIBLE);
        // Any value posted on close_tao_bao_auth_dialog closes this dialog, so other screens can
        // dismiss it without a reference to it.
        LiveEventBus.get().with("close_tao_bao_auth_dialog").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                dismissAllowingStateLoss();
            }
        });


    }

    private void notifyLoginSuccess() {
        LiveEventBus.get().with("login_success").postValue(null);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_login) {
            // If injection left the service null, it is looked up by path. If that also fails, the
            // login is skipped but the click is still logged.
            if (mallService == null) {
                mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
            }
            if (mallService != null) {
                // This fragment is the callback, so the outcome returns through onSuccess or
                // onFailure.
                mallService.handleTaobaoLogin(3, getActivity(), this, false);
            }
            StatManager.getInstance().logEventDouble("click", "to_register", "register_taobao",forceLogin?1.0:0.0, constraintAssociate ? "1" : "0", null, null, null, null, null, "0");
        } else if (id == R.id.iv_close) {
            LiveEventBus.get().with("floorGuide").postValue(null);
            dismissAllowingStateLoss();
        }
        // Click tracking runs for every click, including ids that match neither branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tao_bao_auth_fragment_layout, container, true);
        loginView = view.findViewById(R.id.tv_login);
        closeButton = view.findViewById(R.id.iv_close);
        // requireNonNull throws if the fragment is not attached to an activity at this point.
        viewModel = LoginActivity.obtainViewModel(Objects.requireNonNull(getActivity()));
        loginView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        if (getDialog().getWindow() != null) {
            // A transparent window background means only the layout's own drawing is visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
        // Must follow the findViewById calls and the view model lookup above, since initObservers
        // reads closeButton and viewModel.
        initObservers();
        reportRegisterView();
        return view;
    }

    @Override
    public void onFailure(int i, String s) {
        ToastUtils.showSingleToast(getContext(), "哎呀～淘宝授权失败");
        // The failure event differs from the one in onSuccess by "0" in place of "1" and by
        // carrying the error message s.
        StatManager.getInstance().logEventDouble("view", "0", "register_results",forceLogin?1.0:0.0, constraintAssociate ? "1" : "0", "0", null, null, null, s, "0");
        dismissAllowingStateLoss();
    }

    @Override
    public void onSuccess() {
        // onSuccess doesn't dismiss the dialog. Closing is left to the login result observer, the
        // close event or the close button.
        ARouter.getInstance().navigation(IMallService.class).requestTaobaoUser(new TaobaoUserCallback(){
            @Override
            public void onUserLoaded(TaobaoUser taobaoUser) {
                if (viewModel != null) {
                    viewModel.bindTaobaoUser(taobaoUser);
                }
            }
        });
        StatManager.getInstance().logEventDouble("view", "0", "register_results",forceLogin?1.0:0.0, constraintAssociate ? "1" : "0", "1", null, null, null, null, "0");
    }

    /**
     * This and the overrides below only call super and forward the lifecycle change to the
     * analytics auto-tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
