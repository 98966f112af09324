/*
 * Ad popup built on AdBaseDialog. The parent constructor takes the JSON, and this constructor
 * parses the inherited dataJson into an OperateAdverBean. onCreate shows the bean's image and
 * hands the card container and page name to inherited fields. When the parent reports a failed ad
 * load, the dialog asks the parent to load the bean's ad config list. Each dismiss adds one to a
 * per-id counter, stores a timestamp in dialog preferences and clears a static isShowing flag.
 */
package com.ralrotix.savemoney.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrotix.advertise.ui.AdBaseDialog;
import com.ralrotix.base.base.PageListener;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.main.bean.OperateAdverBean;

/**
 * 运营形式弹窗
 */
public class OperateAdverDialog extends AdBaseDialog implements View.OnClickListener {
    public String adSource;
    public String adTag;
    public static boolean isShowing = false;
    private OperateAdverBean adBean;
    private ImageView adPic;
    private PageListener pageListener;
    private String[] adConfigs;

    public OperateAdverDialog(Context context, String jsonData) {
        super(context, jsonData);
        // With empty JSON the dialog dismisses before parsing, and adBean stays null.
        if (TextUtils.isEmpty(dataJson)) {
            dismiss();
            return;
        }
        adBean = GsonUtil.fromJson(dataJson, OperateAdverBean.class);
        if (adBean == null) {
            dismiss();
        }
    }

    /**
     * 保存弹窗规则数据
     */
    private void saveGuideRecord() {
        if (adBean != null) {
            PreferencesManager preferencesManager = PreferencesManager.getDialogPreference(ContextUtil.get().getContext());
            int guideNum = preferencesManager.getInt("guideNum".concat(adBean.getId()), 0);
            guideNum++;
            preferencesManager.putInt("guideNum".concat(adBean.getId()), guideNum);
            preferencesManager.putLong("guideInter".concat(adBean.getId()), System.currentTimeMillis());
            preferencesManager.commit();
        }
    }

    @Override
    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    @Override
    public void dismiss() {
        // The flag is cleared before the record is saved here, which is the reverse of
        // GuildDialog's order. saveGuideRecord does not read the flag, so the order has no effect.
        super.dismiss();
        isShowing = false;
        saveGuideRecord();
    }

    @Override
    public void onAdLoadFailed(Object ad) {
        super.onAdLoadFailed(ad);
        loadAdList(adBean.getAd_configs());
    }

    @Override
    public void onClick(View v) {
        // 点击根布局不做处理
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_operate_adver);
        adPic = findViewById(R.id.operate_adver_pic);
        // cardContainer and upperLevelPage are inherited fields. upperLevelPage gets the same
        // "tab_pop" page name that GuildDialog uses for its analytics.
        cardContainer = findViewById(R.id.operate_adver_contain);
        findViewById(R.id.operate_adver_root).setOnClickListener(this);
        Glide.with(ContextUtil.get().getContext())
                .load(adBean.getImgurl())
                .into(adPic);
        upperLevelPage = "tab_pop";
    }

    @Override
    public void show() {
        super.show();

    }
}
