/*
 * Lets a user pick male or female and saves the choice when the dialog closes. onCreateView loads
 * the stored gender from AccountManager into both gender and initialGender and shows the check
 * icon that matches it. A tap on a gender row sets gender and dismisses, and close dismisses
 * without changing it. onDismiss then saves gender locally, and sends it to the server and posts
 * change_gender_event when it differs from initialGender or on first launch. Finally it tells the
 * listener; icons are never refreshed, since any choice closes the dialog at once.
 */
package com.ralrotix.savemoney.my.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.AccountManager;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.stat.Analytics;
import com.ralrotix.savemoney.R;

import common.util.message.MessageUtil;

/**
 * 性别选择弹窗
 */
public class GenderDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final int GENDER_MALE = 0;
    public static final int GENDER_FEMALE = 1;
    private ImageView closeIcon;
    private ImageView girlIcon;
    private ImageView manIcon;
    private GenderSelectListener selectListener;
    /**
     * 当前选中所选性别
     */
    private int gender;
    /**
     * 默认性别
     */
    private int initialGender;
    /**
     * 是否更改了性别
     */
    private boolean genderChanged;

    public GenderSelectListener getSelectListener() {
        return selectListener;
    }

    public boolean isGenderChanged() {
        return genderChanged;
    }

    public void setSelectListener(GenderSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setGenderChanged(boolean genderChanged) {
        this.genderChanged = genderChanged;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog exists, so the window can be shrunk to wrap its content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // The listener hears the unchanged gender here and again from onDismiss, so it is
                // called twice on close.
                if (selectListener!=null) {
                    selectListener.onGenderSelected(gender);
                }
                Analytics.onClick("new_user_select_gender_pop", "close_new_user_select_gender_pop", null,null,null);
                break;

            case R.id.rl_man:
                gender = GENDER_MALE;
                break;

            case R.id.rl_girl:
                gender = GENDER_FEMALE;
                break;
        }
        // Any exception from logging or dismiss is printed and swallowed.
        try {
            // Without braces, this guards only the log; dismiss runs for every click. Clicks on
            // the icons themselves match no case above, so they log and close with gender
            // unchanged.
            if(v.getId()!=R.id.iv_close)
            Analytics.onClick("new_user_select_gender_pop", "select_new_user_select_gender_pop", null, null, gender==GENDER_FEMALE?"女":"男");
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog's content is set once the view exists, so the title feature goes before.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.gender_select_dialog, container);
        closeIcon = view.findViewById(R.id.iv_close);
        girlIcon = view.findViewById(R.id.iv_girl);
        manIcon = view.findViewById(R.id.iv_man);
        view.findViewById(R.id.rl_man).setOnClickListener(this);
        view.findViewById(R.id.rl_girl).setOnClickListener(this);
        // initialGender keeps this value so onDismiss can tell whether the user changed it; -1
        // means unknown and hides both check icons.
        gender = AccountManager.getInstance().getGender();
        initialGender = gender;
        if (gender == -1) {
            //未知性别
            girlIcon.setVisibility(View.GONE);
            manIcon.setVisibility(View.GONE);
        }
        if (gender == GENDER_MALE) {
            //男
            girlIcon.setVisibility(View.GONE);
            manIcon.setVisibility(View.VISIBLE);
        } else if (gender == GENDER_FEMALE) {
            //女
            girlIcon.setVisibility(View.VISIBLE);
            manIcon.setVisibility(View.GONE);
        }
        closeIcon.setOnClickListener(this);
        girlIcon.setOnClickListener(this);
        manIcon.setOnClickListener(this);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_fill_round_rect_two);
        }
        Analytics.onView("new_user_select_gender_pop",null,null,null,null);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        //提交性别给后台
        IAccountService accountService = (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        // Saved locally on every dismiss, even when unchanged or still -1.
        AccountManager.getInstance().saveGender(gender);
        // Example: stored 0, user taps rl_girl, gender becomes 1, so 0 != 1 sends the update;
        // tapping rl_man instead would skip it unless this is the first launch.
        if (initialGender != gender || AppConfigInfo.getIntance().isFirstLaunch()) {
            // Failures are ignored; only success shows a message.
            accountService.updateGender(gender, new LoginCallback() {
                @Override
                public void onSuccess() {
                    MessageUtil.show("修改用户信息成功");
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
            // Posts null, so observers get only a signal that gender may have changed.
            LiveEventBus.getInstance().getChannel("change_gender_event").setValue(null);
        }
        if (selectListener != null) {
            selectListener.onGenderSelected(gender);
        }
    }


    public interface GenderSelectListener {
        void onGenderSelected(int gender);
    }
}
