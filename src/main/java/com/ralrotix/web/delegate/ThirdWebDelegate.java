/*
 * Decides when a mall page first loads. Each constructor fixes loadOnCreate once. With it set,
 * setContentView starts loadUrl itself; without it, loading is left to whoever holds the delegate.
 */
package com.ralrotix.web.delegate;

import android.content.Context;
import android.view.View;

import com.ralrotix.base.bean.ConfigParams;

/**
 * Page of a third-party mall (layout activity_third_web_view). Built with its params it is a page
 * of its own (ThirdWebActivity) and loads as soon as its view is set; built without, it sits in a
 * tab (ThirdWebFragment), which loads it when shown.
 */
public class ThirdWebDelegate extends X5WebViewDelegate {
    /**
     * True only when ConfigParams were passed in; it never changes after construction.
     */
    private final boolean loadOnCreate;

    public ThirdWebDelegate(Context context) {
        super(context);
        loadOnCreate = false;
    }

    public ThirdWebDelegate(Context context, ConfigParams configParams) {
        super(context, configParams);
        loadOnCreate = true;
    }

    @Override
    public void setContentView(View parent, boolean isShareAndPlatformUrl) {
        super.setContentView(parent, isShareAndPlatformUrl);
        // Runs only after super has built the view, only for share-and-platform URLs, and is
        // skipped once hasInit() reports true, so a repeated setContentView does not start a
        // second load.
        if (loadOnCreate && isShareAndPlatformUrl && !hasInit()) {
            loadUrl();
        }
    }
}
