/*
 * Base dialog that hosts a single ad card and keeps that card placed vertically on screen.
 * Subclasses call bindViews to find the root and the card container, then showAdCard to create an
 * AdManager bound to the container. They then call loadAdFromJson or loadAdList, which picks the
 * next config after adIndex and loads it with adCallback unless autoLoad is false. Ad failures
 * reach onAdLoadFailed, and an empty or used-up list reaches onAdEmpty; both hooks are blank here.
 * dismiss releases the manager and removes the layout listener that drives the padding.
 */
package com.ralrotix.advertise.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.ralrotix.advertise.R;
import com.ralrotix.advertise.listener.DefaultAdListener;
import com.ralrotix.advertise.net.AdConfigBean;
import com.ralrotix.advertise.presenter.AdConfigUtil;
import com.ralrotix.advertise.presenter.AdManager;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ViewUtil;

import java.util.List;

public abstract class AdBaseDialog extends BaseDialog {
    /**
     * advertId and upperLevelPage are copied onto each config chosen in loadAdList, so a subclass
     * must set them before that call for them to take effect.
     */
    protected String advertId;
    protected String upperLevelPage;
    protected ViewGroup rootView;
    protected ViewGroup cardContainer;
    protected String dataJson;
    protected AdManager adManager;
    /**
     * List position returned by AdConfigUtil.nextAdConfig, passed back in on the next pick so
     * choices move forward through the list.
     */
    protected int adIndex;
    protected AdConfigBean adConfig;
    protected ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    // The root height last adjusted for: the window changes below lay out again, so a layout with
    // the same height must not adjust again (else every frame lays out anew).
    private int adjustedHeight = -1;

    /**
     * Uses the dialog theme without animation when no theme is given.
     */
    public AdBaseDialog(Context context, String dataJson) {
        this(context, R.style.SdhBaseDialogNoAnmi, dataJson);
    }

    public AdBaseDialog(Context context, int themeResId, String dataJson) {
        super(context, themeResId);
        this.dataJson = dataJson;
    }

    protected DefaultAdListener adCallback = new DefaultAdListener() {
        @Override
        public void onAdDismiss(Object data) {
            super.onAdDismiss(data);
            // A closed ad closes the dialog; a loaded one stays in its card.
            dismiss();
        }

        @Override
        public void onAdError(String msg) {
            super.onAdError(msg);
            onAdLoadFailed(msg);
        }

        @Override
        public void onAdFailed(Object data) {
            super.onAdFailed(data);
            onAdLoadFailed(data);
        }
    };

    // Called when the current ad could not be loaded; subclasses may try the next one.
    public void onAdLoadFailed(Object data) {

    }

    protected void onAdEmpty() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // adManager stays null until showAdCard runs, so a dialog dismissed before that has
        // nothing to release.
        if (adManager != null) adManager.release();
        if (rootView != null && layoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * Makes the window full size and pads the top so the root is centred in the screen above a
     * 90dp band. For example, a 1920px screen, a 1000px root and 270px of bottom band (90dp at
     * density 3) give (1920 - 1000 - 270) / 2 = 325px of top padding. A root taller than the free
     * space gives a negative value, which is clamped to 0.
     */
    private void adjustPadding() {
        if (rootView != null) {
            int height = rootView.getHeight();
            if (height == adjustedHeight) return;
            adjustedHeight = height;
            int paddingTop;
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getMetrics(dm);
            int paddingBottom = ViewUtil.dp2px(90);
            int cardTop = (dm.heightPixels - height - paddingBottom) / 2;
            paddingTop = cardTop <= 0 ? 0 : cardTop;
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setAttributes(lp);
            View decorView = window.getDecorView();
            decorView.setPadding(0, paddingTop, 0, 0);
        }
    }

    protected void bindViews(View dialogView) {
        // Either id may be absent from a subclass layout: a null root skips the listener, and the
        // container is handed to AdManager as found.
        rootView = dialogView.findViewById(R.id.adver_root);
        cardContainer = dialogView.findViewById(R.id.base_ad_card);
        try {
            if (rootView != null) {
                // Runs on every global layout, so the padding follows the root's measured height
                // rather than a size read before layout.
                layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        adjustPadding();
                    }
                };
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void show() {
        super.show();
    }

    protected String getAppString(int resId) {
        return activity.getResources().getString(resId);
    }

    protected void showAdCard() {
        // Each call makes a new manager, and loadAd and dismiss use the latest one, so showAdCard
        // must run before loadAd.
        adManager = new AdManager();
        adManager.show(activity, cardContainer);
    }

    protected void loadAd() {
        adManager.load(adConfig, adCallback);
    }

    protected void loadAdFromJson(String adJsonStr) {
        loadAdFromJson(adJsonStr, true);
    }

    /**
     * An empty string does nothing, not even onAdEmpty, while JSON that parses to an empty list
     * reaches onAdEmpty through loadAdList.
     */
    protected void loadAdFromJson(String adJsonStr, boolean autoLoad) {
        if (!TextUtils.isEmpty(adJsonStr)) {
            List<AdConfigBean> list = GsonUtil.fromJsonArray(adJsonStr, AdConfigBean.class);
            loadAdList(list, autoLoad);
        }
    }

    protected void loadAdList(List<AdConfigBean> list) {
        loadAdList(list, true);
    }

    protected void loadAdList(List<AdConfigBean> list, boolean autoLoad) {
        if (list != null && list.size() > 0) {
            // nextAdConfig gives back an array of the new index and its config, or null when
            // nothing is left to pick.
            Object[] objects = AdConfigUtil.nextAdConfig(adIndex, list);
            if (objects != null) {
                this.adIndex = (int) objects[0];
                this.adConfig = (AdConfigBean) objects[1];
                this.adConfig.setAdvertId(advertId);
                this.adConfig.setSdhUpperLevelPage(upperLevelPage);
                // With autoLoad false, the caller can adjust adConfig and then call loadAd itself,
                // as SignDialog does.
                if (autoLoad) loadAd();
            } else {
                onAdEmpty();
            }
        } else {
            onAdEmpty();
        }
    }

}
