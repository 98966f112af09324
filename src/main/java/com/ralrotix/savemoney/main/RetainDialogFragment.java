/*
 * Exit-retention dialog built from a bean passed as JSON in the "ExtraData" argument, showing an
 * image, a title and two buttons. onCreate parses the bean and logs a view event,
 * onActivityCreated binds the views and buttons, and onDestroyView updates per-id preference
 * counters. The stay button routes the bean's action string through SchemeRouter; the leave button
 * closes the dialog and passes the click to a listener supplied by the host.
 */
package com.ralrotix.savemoney.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.base.BaseDialogFragment;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.stat.Analytics;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.router.SchemeRouter;

public class RetainDialogFragment extends BaseDialogFragment {

    private View.OnClickListener leaveListener;
    /**
     * Must be called before onActivityCreated runs, because the leave button only gets a click
     * handler if this listener is already set.
     */
    public void setLeaveListener(View.OnClickListener leaveListener) {
        this.leaveListener = leaveListener;
    }
    private ImageView topImageView;
    private TextView titleView;
    private TextView lookView;//再看看
    private TextView leaveView;//残忍离去
    private SdhBaseBean retainData;
    /**
     * Numeric form of the bean's id, used for analytics; it stays 0 when the id cannot be parsed.
     */
    private long retainId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        topImageView = getView().findViewById(R.id.retain_top_iv);
        titleView = getView().findViewById(R.id.retain_title);
        lookView = getView().findViewById(R.id.retain_look_tv);
        leaveView = getView().findViewById(R.id.retain_leave_tv);
        lookView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Routing is skipped when the activity is gone or the action string is empty, but
                // the dialog still closes and the stay click is still logged.
                if (getActivity() != null && !TextUtils.isEmpty(retainData.getAction_json_str())) {
                    SchemeRouter router = new SchemeRouter(getActivity());
                    router.route(retainData.getAction_json_str());
                }
                dismissAllowingStateLoss();
                Analytics.onClickDouble("app_retain_pop", "stay", retainId,String.valueOf(retainData.getListPositon()),retainData.getTitle());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (leaveListener != null) {
            leaveView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (leaveListener != null) {
                        // Dismisses before calling the host listener, so the listener runs while
                        // the dialog is already closing.
                        dismissAllowingStateLoss();
                        leaveListener.onClick(v);
                        Analytics.onClickDouble("app_retain_pop", "leave", retainId,String.valueOf(retainData.getListPositon()),retainData.getTitle());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Loads the bean's image URL, showing a default drawable until the image arrives.
        GlideApp.with(getContext()).load(retainData.getImgurl()).placeholder(R.drawable.home_back_default).into(topImageView);
        if (!TextUtils.isEmpty(retainData.getTitle())) {
            titleView.setText(retainData.getTitle());
        }
        if (!TextUtils.isEmpty(retainData.getContent())) {
            // The content text labels the stay button and the remark labels the leave button;
            // empty values keep the layout defaults.
            lookView.setText(retainData.getContent());
        }
        if (!TextUtils.isEmpty(retainData.getRemark())) {
            leaveView.setText(retainData.getRemark());
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments to be set; an empty string skips parsing and leaves retainData null.
        String dataStr = getArguments().getString("ExtraData", "");
        if (!TextUtils.isEmpty(dataStr)) {
            retainData = GsonUtil.fromJson(dataStr,SdhBaseBean.class);
        }
        if (retainData == null) {
            dismiss();
        }
        try {
            retainId = Long.parseLong(retainData.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Analytics.onViewDouble("app_retain_pop", "", retainId, String.valueOf(retainData.getListPositon()),retainData.getTitle());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set here, before the dialog is shown, so that back presses and outside taps cannot close
        // it.
        setCancelable(false);
        return inflater.inflate(R.layout.dialog_retain_layout, container, false);
    }

    public static final String SHOW_EVENT_KEY ="RetainShow";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (retainData != null) {
            PreferencesManager prefences = PreferencesManager.
                    getDialogPreference(ContextUtil.get().getContext());
            // Keys are the prefix plus the bean id; for example, id "12" gives "backNum12". The
            // count defaults to 1 when unset, so the first destroy stores 2 and the next stores 3,
            // and the current time is stored alongside it.
            int backNum = prefences.getInt("backNum".concat(retainData.getId()), 1);
            prefences.putInt("backNum".concat(retainData.getId()), (backNum + 1));
            prefences.putLong("backInter".concat(retainData.getId()), System.currentTimeMillis());
            prefences.commit();
        }
    }
}
