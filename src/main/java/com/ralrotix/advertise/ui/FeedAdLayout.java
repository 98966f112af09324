/*
 * View that shows one feed ad in either a banner slot or a positioned card slot, chosen from a
 * JSON payload. setAdJson stores the payload, resets the list index and calls showAd. showAd reads
 * the position ratios and the ad config list, picks a config, clears and toggles the two
 * containers, and sizes the card from the screen. It then fades the card in and starts loading.
 * When an ad fails, the listener picks the next config and loads again, until pickAdConfig finds
 * none and sets adConfig to null, which stops loading.
 */
package com.ralrotix.advertise.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrotix.advertise.R;
import com.ralrotix.advertise.listener.DefaultAdListener;
import com.ralrotix.advertise.net.AdConfigBean;
import com.ralrotix.advertise.presenter.AdConfigUtil;
import com.ralrotix.advertise.presenter.AdManager;
import com.ralrotix.base.base.BaseFeedAdLayout;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.DrawUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ViewUtil;

import java.util.List;

import org.json.JSONObject;

public class FeedAdLayout extends BaseFeedAdLayout {

    /**
     * Card width in pixels: it starts from a dimen resource, and showAd replaces it with the
     * screen width minus both side margins.
     */
    private int adWidth;

    private Activity activity;
    private ViewGroup adCardContainer;
    private ViewGroup adCardRoot;
    private ViewGroup bannerContainer;
    private String adJson;
    private String adConfigListJson;//接口json数组
    private int adIndex;
    /**
     * Fractions of the screen: leftRatio sets each side margin from the width, and bottomRatio is
     * the share of the height left below the card's top edge.
     */
    private double leftRatio = 0.075f;
    private double bottomRatio = 0.43f;
    private AdConfigBean adConfig;
    private AdManager adManager;

    public FeedAdLayout(Context context) {
        this(context, null);
    }

    public FeedAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity; any other context fails this cast.
        this.activity = (Activity) context;
        initLayout();
    }

    protected void initLayout() {
        // Inflates into this view itself, so initViews can find the three containers with
        // findViewById.
        LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.dialog_feedad_layout, this, true);
        initViews();
        setTag("feedAdLayout");
        adWidth = (int) getResources().getDimension(R.dimen.feedad_width);
        adManager = new AdManager();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void setAdJson(String adJson) {
        this.adJson = adJson;
        // A new payload always restarts from the start of its config list.
        adIndex = 0;
        showAd();
    }

    private void showAd() {
        try {
            // A parse error is printed, and the rest of showAd still runs with whatever adConfig
            // then holds.
            JSONObject jsonObject = new JSONObject(adJson);
            // A missing key falls back to the default ratio used in the margin maths below.
            leftRatio = jsonObject.optDouble("left", 0.075f);
            bottomRatio = jsonObject.optDouble("bottom", 0.43f);
            adConfigListJson = jsonObject.optString("ad_config_list");
            pickAdConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adConfig != null) {
            adConfig.setTaskId(-1);
            // Ad type 5 goes to the banner slot; every other type goes to the card slot, which is
            // then sized and placed.
            if (adConfig.getAdType() == 5) {
                if (bannerContainer != null) {
                    if (bannerContainer.getChildCount() > 0)
                        bannerContainer.removeAllViews();
                    bannerContainer.setVisibility(View.VISIBLE);
                }
                if (adCardContainer != null) {
                    if (adCardContainer.getChildCount() > 0)
                        adCardContainer.removeAllViews();
                    adCardContainer.setVisibility(View.GONE);
                }
                adManager.show(activity, bannerContainer);
            } else {
                if (bannerContainer != null) {
                    if (bannerContainer.getChildCount() > 0)
                        bannerContainer.removeAllViews();
                    bannerContainer.setVisibility(View.GONE);
                }
                if (adCardContainer != null) {
                    if (adCardContainer.getChildCount() > 0)
                        adCardContainer.removeAllViews();
                    adCardContainer.setVisibility(View.VISIBLE);
                }
                adManager.show(activity, adCardContainer);
                Context context = ContextUtil.get().getContext();
                int marginLeft;
                int topMargin;
                // For example, with the default ratios on a 1080x1920 screen, the margin is 81px,
                // the width is 1080 - 162 = 918px and the top margin is 0.57 * 1920 = 1094px; the
                // width is then handed to the config in dp, with a fixed height of 245.
                marginLeft = (int) (leftRatio * DrawUtil.getsWidthPixels(context));
                adWidth = DrawUtil.getsWidthPixels(context) - marginLeft * 2;
                topMargin = (int) ((1 - bottomRatio) * DrawUtil.getsHeightPixels(context));
                adConfig.setAdViewWidth(ViewUtil.px2dp(adWidth));
                adConfig.setAdViewHeight(245);
                // The cast assumes adCardRoot's parent gives it margin layout params.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) adCardRoot.getLayoutParams();
                params.topMargin = topMargin;
                params.leftMargin = marginLeft;
                params.width = adWidth;
                adCardRoot.setLayoutParams(params);
            }
            try {
                int ANIM_DELAY = 200;
                // Fades the card container in over 200 ms; an exception here is printed, so
                // loading still starts.
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(adCardContainer, "alpha", 0, 1);
                alphaAnim.setDuration(ANIM_DELAY);
                alphaAnim.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs even when no config was found, in which case loadAds does nothing.
        loadAds();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    protected DefaultAdListener adCallback = new DefaultAdListener() {

        // A closed ad empties and hides both containers; a loaded one stays in its container.
        @Override
        public void onAdDismiss(Object data) {
            super.onAdDismiss(data);
            if (adCardContainer != null) {
                if (adCardContainer.getChildCount() > 0) adCardContainer.removeAllViews();
                adCardContainer.setVisibility(GONE);
            }
            if (bannerContainer != null) {
                if (bannerContainer.getChildCount() > 0) bannerContainer.removeAllViews();
                bannerContainer.setVisibility(GONE);
            }
        }

        @Override
        public void onAdClicked(Object data) {
            super.onAdClicked(data);
        }

        @Override
        public void onAdExposed(Object data) {
            super.onAdExposed(data);
            // clickListener comes from the base layout and is checked because it may be unset.
            if (clickListener != null) {
                clickListener.pageShow();
            }
        }

        @Override
        public void onAdError(String msg) {
            super.onAdError(msg);
            // Errors are routed to onAdFailed, so both paths move on to the next config.
            onAdFailed(msg);
        }

        @Override
        public void onAdFailed(Object data) {
            super.onAdFailed(data);
            pickAdConfig();
            loadAds();
        }
    };

    /**
     * Reparses the stored list JSON on every pick, so each retry advances through the same list; a
     * null result clears adConfig, which ends the retry chain.
     */
    private void pickAdConfig() {
        List<AdConfigBean> list = GsonUtil.fromJsonArray(adConfigListJson, AdConfigBean.class);
        Object[] objects = AdConfigUtil.nextAdConfig(adIndex, list);
        if (objects != null) {
            this.adIndex = (int) objects[0];
            this.adConfig = (AdConfigBean) objects[1];
            AdConfigUtil.applyAdvertInfo(adConfig, adJson);
        } else {
            adConfig = null;
        }
    }

    protected void initViews() {
        adCardContainer = findViewById(R.id.base_ad_card);
        adCardRoot = findViewById(R.id.base_ad_card_root);
        bannerContainer = findViewById(R.id.base_ad_banner);
    }


    /**
     * A null adConfig skips loading, and an exception from load is printed instead of reaching the
     * caller.
     */
    protected void loadAds() {
        try {
            if (adConfig != null) {
                adManager.load(adConfig, adCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
