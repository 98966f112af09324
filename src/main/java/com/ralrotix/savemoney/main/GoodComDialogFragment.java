/*
 * Non-cancelable rating prompt whose title and body can be replaced by a JSON string passed as the
 * "ExtraData" argument. After the view is inflated, onActivityCreated reads that JSON, binds the
 * four buttons to onClick and applies any non-empty text. onClick records the user's choice
 * through AppUtils, opens the app market or a feedback action where needed, and closes the dialog
 * for every button.
 */
package com.ralrotix.savemoney.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.base.BaseDialogFragment;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.provider.IMainService;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.savemoney.R;

import org.json.JSONObject;

/**
 * describe：好评Dialog
 */

public class GoodComDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**评论标题**/
    private TextView titleView;
    private TextView contentView;
    /**评论标题**/
    private String titleText;
    private String contentText;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setLayout(-1, -1);
        getDialog().getWindow().setGravity(49);
        if (getArguments() != null) {
            // Missing arguments, an empty string or malformed JSON all leave titleText and
            // contentText unset, so the layout's own texts remain. optString returns an empty
            // string for an absent key, and the checks below skip empty strings too.
            String dataStr = getArguments().getString("ExtraData", "");
            if (!TextUtils.isEmpty(dataStr)) {
                try {
                    JSONObject data = new JSONObject(dataStr);
                    titleText = data.optString("title");
                    contentText = data.optString("content");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // getView is non-null here because onCreateView always returns an inflated layout.
        View v = getView();
        titleView = v.findViewById(R.id.comment_title);
        contentView = v.findViewById(R.id.comment_content);
        v.findViewById(R.id.comment_five_stars).setOnClickListener(this::onClick);
        v.findViewById(R.id.comment_look).setOnClickListener(this::onClick);
        v.findViewById(R.id.comment_tease).setOnClickListener(this::onClick);
        v.findViewById(R.id.comment_close).setOnClickListener(this::onClick);
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }
        // Back presses and outside taps do not close the dialog, so the user must press one of the
        // four buttons.
        setCancelable(false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        // Only the five-star button saves the commented mark. The other three save a comment
        // timestamp instead, and the feedback button also routes to the configured feedback action
        // when the app config and its urls exist.
        if (i == R.id.comment_five_stars) {
            AppUtils.goMarket(getActivity());
//            添加已经评论
            AppUtils.saveComment();
        } else if (i == R.id.comment_tease) {
//            调转反馈页面
            if(AppConfigInfo.getIntance().getConfig()!=null && AppConfigInfo.getIntance().getConfig().getUrls()!=null) {
                ((IMainService) ARouter.getInstance().build("/main/provider/MainService")
                        .navigation()).handleAction(getActivity(), AppConfigInfo.getIntance().getConfig().getUrls().getFeedbackAction());
            }
//            添加好评时间戳
            AppUtils.saveCommentTime();
        } else if (i == R.id.comment_look) {
//            添加好评时间戳
            AppUtils.saveCommentTime();

        } else if (i == R.id.comment_close) {
//            添加好评时间戳
            AppUtils.saveCommentTime();
        }
        // Runs for every click, including ids not matched above; allowing state loss lets the
        // dialog close even after the host has saved its state.
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_good_comment, container, false);
    }


}
