/*
 * Shows the user policy text with two tappable highlighted links and waits for an explicit choice.
 * Disagreeing ends the whole app process. Agreeing saves the agreement, initialises the
 * application, and posts the choice on the "agreeUserPolicy" bus channel. The login source read in
 * onCreate decides the path: for source 90003 the posted value is false and no permission helper
 * is created. The host must forward permission results through dispatchPermissionResult.
 */
package com.ralrotix.account.main;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.account.R;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.helper.AppLoginHelper;
import com.ralrotix.base.permissions.PermissionHelper;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.statistics.EventTracker;

import common.util.log.Logger;

public class AgreePolicyDialog extends BaseDialog implements View.OnClickListener {

    private int policyMode = 1;
    private int sourceCode;
    private TextView contentView;
    private TextView disagreeButton;
    private NestedScrollView scrollView;
    /**
     * Created lazily and only when the login source is not 90003, so it stays null on that path.
     */
    private PermissionHelper permissionManager;

    public AgreePolicyDialog(Context context){
        super(context);
    }
    private void ensurePermissionManager() {
        if (permissionManager == null) {
            permissionManager = new PermissionHelper();
        }
    }

    /**
     * Does the shared agree work and then dismisses. Saving the agreement before initialising the
     * application means that step runs only after consent is on record. The agreed flag only
     * changes the value posted to the bus.
     */
    private void applyPolicyChoice(boolean agreed) {
        AppUtils.savePolicyAgreen();
        ARouterUtils.newIMainService().initApplication(activity.getApplication());
        Logger.log("APPINIT", "\u540c\u610f\u8fdb\u6765");
        LiveEventBus.get().with("agreeUserPolicy").setValue(agreed);
        if (sourceCode == 90003) {
            IAccountService accountService = ARouterUtils.newAccountService();
            accountService.initMagicLogin();
            accountService.activateAuth();
        }
        dismiss();
    }

    /**
     * Skipped when the host activity is gone or finishing, so nothing is saved or posted in that
     * case. After the shared work it also starts the magic login and auth activation, then logs
     * the permission-agree event.
     */
    private void onAgree() {
        if (activity != null && !activity.isFinishing()) {
            applyPolicyChoice(true);
            IAccountService accountService = ARouterUtils.newAccountService();
            accountService.initMagicLogin();
            accountService.activateAuth();
            EventTracker.trackEvent("1012", "permissions_get_agree", null);
        }
    }

    /**
     * Both highlight strings must occur in policy_content. indexOf returns -1 otherwise, and
     * setSpan would reject the resulting range. Each range gets a color span and a link span, type
     * 1 for the first string and type 2 for the second.
     */
    private void setupPolicyText() {
        String intelligence = activity.getResources().getString(R.string.protocol_highlight_one);
        String terms = activity.getResources().getString(R.string.protocol_highlight_two);
        String policyContent = activity.getResources().getString(R.string.policy_content);
        int intelligenceIndex = policyContent.indexOf(intelligence);
        int termsIndex = policyContent.indexOf(terms);
        SpannableString spannableString = new SpannableString(policyContent);
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.protocol_highlight)), intelligenceIndex, intelligenceIndex + intelligence.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.protocol_highlight)), termsIndex, termsIndex + terms.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PolicyLinkSpan(1), intelligenceIndex, intelligenceIndex + intelligence.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PolicyLinkSpan(2), termsIndex, termsIndex + terms.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(spannableString);
    }

    @Override
    public void dismiss() {
        // Resets the scroll to the top after dismissing, so a later show starts the text from the
        // beginning.
        super.dismiss();
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * When no helper was created (source 90003), results are dropped.
     */
    public void dispatchPermissionResult(int requestCode,@NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissionManager != null) {
            permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.policy_no_agreen) {
            // Finishes every activity in the task and then kills the current process, so no screen
            // is left running without consent.
            activity.finishAffinity();
            android.os.Process.killProcess(android.os.Process.myPid());
        } else if (id == R.id.policy_agreen || id == R.id.per_know) {
            // Source 90003 takes the shared path with false. Any other source also triggers magic
            // login, auth activation and the agree event via onAgree.
            if (sourceCode != 90003) {
                onAgree();
            } else {
                applyPolicyChoice(false);
            }
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreen_policy);
        contentView = findViewById(R.id.policy_content);
        disagreeButton = findViewById(R.id.policy_no_agreen);
        scrollView = findViewById(R.id.policy_scroll_view);
        disagreeButton.setOnClickListener(this);
        findViewById(R.id.policy_agreen).setOnClickListener(this);
        // Read on every onCreate, and it must happen before the clicks can branch on it.
        sourceCode = AppLoginHelper.getLoginSource(getContext());
        if (sourceCode != 90003) {
            ensurePermissionManager();
        }
        setupPolicyText();
        setCancelableAndOutside(false);
    }

    /**
     * Opens the protocol page for type 1 and the privacy policy for any other type.
     */
    class PolicyLinkSpan extends ClickableSpan {
        private int linkType;
        public PolicyLinkSpan (int linkType) {
            this.linkType = linkType;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (linkType == 1) {
                NativeJumpUtil.firstJumpProtocalPage();
            } else {
                NativeJumpUtil.firstJumpPrivacyPolicy();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Not calling super keeps the ForegroundColorSpan color on the same range and removes
            // the default link underline.
            ds.setUnderlineText(false);
        }
    }
}
