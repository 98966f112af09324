/*
 * Shows a popup whose picture and action come from a JSON string parsed into an SdhBaseBean. The
 * constructor parses the JSON and logs a view event. onCreate inflates the layout, sends clicks on
 * the picture and close views to onClick, and loads the picture with Glide. A picture click routes
 * the bean's action JSON through SchemeRouter and logs a click. A close click logs a close event.
 * Either click then dismisses the dialog, and each dismiss adds one to a per-id show counter,
 * stores the time in dialog preferences and clears the static isShowing flag that onCreate set.
 */
package com.ralrotix.savemoney.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.base.PageListener;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.stat.Analytics;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.router.SchemeRouter;

import org.json.JSONObject;

public class GuildDialog extends BaseDialog implements View.OnClickListener {
    public static final String GUILD_SHOW = "GuildShow";
    public static final String GUILD_DATA = "GuildData";

    private SdhBaseBean bean;
    private String dataJson;
    public String extraData;
    private ImageView picView;
    public String source;

    private PageListener pageListener;
    /**
     * Static, so it is shared by every instance: onCreate sets it to true and each dismiss sets it
     * to false, so it reflects whichever dialog ran last.
     */
    public static boolean isShowing = false;

    public GuildDialog(Context context, String jsonData) {
        this(context, jsonData, null);
    }

    /**
     * The extra value is only stored in extraData. If the JSON is empty or Gson returns null, the
     * bean stays null and the constructor dismisses at once and returns, so no view event is
     * logged for it.
     */
    public GuildDialog(Context context, String jsonData, String extra) {
        super(context, R.style.SdhBaseDelayDialog);
        dataJson = jsonData;
        extraData = extra;
        if (!TextUtils.isEmpty(dataJson)) {
            bean = GsonUtil.fromJson(dataJson, SdhBaseBean.class);
        }
        if (bean == null) {
            dismiss();
            return;
        }
        Analytics.onViewDouble("tab_pop", bean.getId(), bean.getListPositon(), bean.getTitle(), source);
    }

    /**
     * 保存弹窗规则数据
     */
    private void saveGuideRecord() {
        if (bean != null) {
            PreferencesManager preferencesManager = PreferencesManager.getDialogPreference(ContextUtil.get().getContext());
            int guideNum = preferencesManager.getInt("guideNum".concat(bean.getId()), 0);
            guideNum++;
            preferencesManager.putInt("guideNum".concat(bean.getId()), guideNum);
            preferencesManager.putLong("guideInter".concat(bean.getId()), System.currentTimeMillis());
            preferencesManager.commit();
        }
    }

    @Override
    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        saveGuideRecord();
        isShowing = false;
    }

    @Override
    public void onClick(View v) {
        // The picture branch first routes the action, then logs the click, then notifies the
        // listener. The shared dismiss at the end runs after all of these.
        if (v.getId() == R.id.sdh_guild_pic) {
            SchemeRouter router = new SchemeRouter(activity);
            router.route(bean.getAction_json_str());
            Analytics.onClickDouble("tab_pop", bean.getId(), bean.getListPositon(), bean.getTitle(), source);
            if (pageListener != null) {
                pageListener.pageClick();
            }
            // Malformed action JSON, or a missing "jumpType", throws inside this block. The
            // exception is only printed, so the dismiss below still runs.
            try {
                String jsonString = bean.getAction_json_str();
                if (!TextUtils.isEmpty(jsonString)) {
                    JSONObject json = new JSONObject(jsonString);
                    if (json.has("launchParams")) {
                        JSONObject launchParams = new JSONObject(json.optString("launchParams"));
                        String kind = launchParams.getString("jumpType");
                        if (launchParams.has("data")) {
                            JSONObject data = launchParams.optJSONObject("data");
                            String platformType = data.optString("platformType");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v.getId() == R.id.sdh_guild_close) {
            if (pageListener != null) {
                pageListener.pageShow();
            }
            Analytics.onClickExtra("tab_pop", "to_close", bean.getListPositon() + "", bean.getTitle(),
                    source, null);

        }
        // Every click reaching this handler dismisses the dialog, whatever view it came from.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guild);
        // The flag is set before the null check, so a null bean is cleared again straight away by
        // the dismiss below.
        isShowing = true;
        findViewById(R.id.sdh_guild_close).setOnClickListener(this);
        // Because the dialog cannot be cancelled, the back key does not close it, and only the two
        // click handlers do.
        this.setCancelable(false);
        picView = findViewById(R.id.sdh_guild_pic);
        picView.setOnClickListener(this);
        // This check must come before Glide, because loading the image calls bean.getImgurl().
        if (bean == null) {
            dismiss();
            return;
        }
        Glide.with(ContextUtil.get().getContext())
                .load(bean.getImgurl())
                .into(picView);
    }

}
