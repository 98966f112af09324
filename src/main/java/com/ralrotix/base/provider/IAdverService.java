package com.ralrotix.base.provider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.base.BaseFeedAdLayout;
import com.ralrotix.base.data.LoadDataCallback;

/**
 * 功能描述：广告服务
 */
public interface IAdverService extends IProvider {

    /**
     * adType is a String here but an int in queryAdConfig, recordAdExposure and reportAdClick. The
     * two kinds of value are not interchangeable.
     */
    void requestAd(Activity activity, String adType, String adKey, LoadDataCallback dataCallback);

    void showInterstitialAd(Activity activity, String adKey);

    void queryAdConfig(int adType, String adKey, LoadDataCallback dataCallback);

    void fetchAdList(int pageSize, String adKey, LoadDataCallback dataCallback, boolean needExpose);

    BaseDialog createAdLayout(Activity activity);

    BaseFeedAdLayout createFeedAd(Activity activity, String coverUrl);

    void preloadAd(String url);

    void closeAd(int adState);

    void recordAdExposure(int adType, String adKey);

    void reportAdClick(int adType, String adKey);

    void loadAdImage(String imageUrl);
}
