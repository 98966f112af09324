/*
 * Dialog shown after a sign-in, built from a CheckBean parsed from dataJson. onCreate dismisses at
 * once when the bean is missing. Otherwise initViews binds the base views, creates the ad card,
 * fills in the texts and loads an ad from the bean's config list, moving to the next config on
 * each failure. The bottom button either starts the follow-up task action from can_join_task_info
 * or just closes. Every dismissal clears the global dialog flag and posts a signClose event.
 */
package com.ralrotix.advertise.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.advertise.R;
import com.ralrotix.advertise.net.CheckBean;
import com.ralrotix.advertise.presenter.AdConfigUtil;
import com.ralrotix.advertise.presenter.AdTracker;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.consts.IPreferencesConsts;
import com.ralrotix.base.stat.Analytics;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GsonUtil;

public class SignDialog extends AdBaseDialog implements View.OnClickListener {

    public static final String TAG = "SignDialogFragment";
    private TextView signDayView;
    private View likeView;
    private TextView describeView;
    private TextView addNumberView;
    private TextView noMakeView;
    private TextView knowView;
    private TextView knowLeftView;
    private TextView knowRightView;
    /**
     * Parsed once in onCreate; every later method reads it without a null check.
     */
    private CheckBean checkBean;
    protected String spaceId;
    protected String adId;

    private String shareText;
    /**
     * Set in bindData for the no-continue click event; they stay null and 0 when no task can be
     * joined.
     */
    private int singleRewardAmount;

    public SignDialog(Context context, String dataJson) {
        super(context, R.style.SdhBaseDelayDialog, dataJson);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        setCancelableAndOutside(false);
        // A null or empty dataJson leaves checkBean null, so the dialog closes before any view is
        // bound.
        if (!TextUtils.isEmpty(dataJson)) checkBean = GsonUtil.fromJson(dataJson, CheckBean.class);
        if (checkBean == null) {
            dismiss();
            return;
        }
        initViews();
        advertId = checkBean.getAdvertId();
        upperLevelPage = checkBean.getSdhUpperLevelPage();
    }

    public void initViews() {
        // Views are looked up in the decor view, so setContentView must have run first.
        View dialogView = getWindow().getDecorView();
        bindViews(dialogView);
        likeView = dialogView.findViewById(R.id.sign_you_like);
        signDayView = dialogView.findViewById(R.id.sign_day);
        describeView = dialogView.findViewById(R.id.sign_describe);
        addNumberView = dialogView.findViewById(R.id.sign_add_number);
        noMakeView = dialogView.findViewById(R.id.sign_no_make);
        noMakeView.setOnClickListener(this);
        knowView = dialogView.findViewById(R.id.sign_know);
        knowLeftView = dialogView.findViewById(R.id.sign_know_left);
        knowRightView = dialogView.findViewById(R.id.sign_know_right);
        dialogView.findViewById(R.id.sign_know_root).setOnClickListener(this);
        // Order matters here: the AdManager must exist before loadAds calls loadAd.
        showAdCard();
        bindData();
        loadAds();
    }

    private void loadAds() {
        // autoLoad is false so the chosen config can get its task id and a 280 by 240 size before
        // loadAd runs.
        loadAdList(checkBean.getAd_config_list(), false);
        if (adConfig != null) {
            spaceId = adConfig.getSpaceId();
            adId = adConfig.getAdId();
            adConfig.setTaskId(1);
            adConfig.setAdViewWidth(280);
            adConfig.setAdViewHeight(240);
            loadAd();
        }
    }

    private boolean canJoinTask() {
        CheckBean.CanJoinTaskInfoBean taskInfoBean = checkBean.getCan_join_task_info();
        // A task counts as joinable only when the info exists and has a non-empty action.
        return taskInfoBean != null && !TextUtils.isEmpty(taskInfoBean.getAction());
    }

    private void bindData() {
        CheckBean.CanJoinTaskInfoBean taskInfoBean;
        if (!TextUtils.isEmpty(checkBean.getSignTitle())) {
            signDayView.setText(checkBean.getSignTitle());
        }
        if (!TextUtils.isEmpty(checkBean.getSignDescribe())) {
            describeView.setMovementMethod(ScrollingMovementMethod.getInstance());
            describeView.setText(Html.fromHtml(checkBean.getSignDescribe()));
        }
        // An amount of 10 shows as +10; the same amount is reported through the advert service,
        // and the sign-in event carries the day count.
        addNumberView.setText("+".concat(String.valueOf(checkBean.getAmount())));
        ARouterUtils.newAdverService().notifyReward(1, String.valueOf(checkBean.getAmount()));
        String dayCountString = String.valueOf(checkBean.getChecked_in_days());
        Analytics.trackEvent("finish_sign_in_task", dayCountString, -1.0, null, null);
        taskInfoBean = checkBean.getCan_join_task_info();
        // Without a task, only the left text stays, acting as a plain close button; with one, the
        // title and the amount each hide when empty or not above zero.
        if (!canJoinTask()) {
            knowLeftView.setText("我知道了");
            knowView.setVisibility(View.GONE);
            knowRightView.setVisibility(View.GONE);
            noMakeView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(taskInfoBean.getTitle())) {
                knowLeftView.setText(taskInfoBean.getTitle().concat("再赚"));
            } else {
                knowLeftView.setVisibility(View.GONE);
            }
            if (taskInfoBean.getSingle_reward_amount() > 0) {
                knowView.setText(String.valueOf(taskInfoBean.getSingle_reward_amount()));
            } else {
                knowView.setVisibility(View.GONE);
            }
            // shareText joins the prefix, task title, amount and currency name for the no-continue
            // click event.
            shareText = "再赚" + taskInfoBean.getTitle() + taskInfoBean.getSingle_reward_amount() + getAppString(R.string.sdh_koi_currency);
            singleRewardAmount = taskInfoBean.getSingle_reward_amount();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        // The whole bottom row is the click target; both branches dismiss, the first after passing
        // the task action, tagged with the page name and advert id, to AdTracker.
        if (i == R.id.sign_know_root) {
            if (canJoinTask()) {
                AdTracker adTracker = new AdTracker();
                adTracker.handleAction(activity, AdConfigUtil.appendAdParams("finish_sign_in_pop", advertId, checkBean.getCan_join_task_info().getAction()));
                dismiss();
            } else {
                dismiss();
            }
        } else if (i == R.id.sign_no_make) {
            // shareText falls back to 0 when no task was bound.
            Analytics.trackClick("finish_sign_in_pop", "no_continue", -1.0, TextUtils.isEmpty(shareText) ? "0" : shareText,String.valueOf(singleRewardAmount));
            dismiss();
        }
        // Reported for every click, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onAdLoadFailed(Object data) {
        super.onAdLoadFailed(data);
        // Each failure picks and loads the next config from the bean's list.
        loadAds();
    }

    @Override
    protected void onAdEmpty() {
        super.onAdEmpty();
        // An empty list hides the ad section's view.
        likeView.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the shared flag so another global dialog may show, then tells observers of
        // signClose that this one closed.
        IPreferencesConsts.mGlobalDialogShow = false;
        LiveDataBus.get().with("signClose").postValue(null);
    }

}
