/*
 * Extends the X5 delegate for pages shown inside a list row. It finds the row's web_view child,
 * and when the page reports a height it resizes that view to match, in dp. fitContentHeight is set
 * only by the three-argument setContentView; calling the two-argument one directly leaves it
 * false.
 */
package com.ralrotix.web.delegate;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.web.R;

/**
 * A web page embedded in a list row. With fitContentHeight the web view takes the height the page
 * reports (Platform.getContentWidth), so the row grows with its content.
 */
public class InternalWebViewDelegate extends X5WebViewDelegate {
    private View webView;
    private boolean fitContentHeight;

    public InternalWebViewDelegate(Activity activity, ConfigParams configParams) {
        super(activity, configParams);
    }

    public void setContentView(View parent, boolean isShareAndPlatformUrl, boolean fitContentHeight) {
        this.fitContentHeight = fitContentHeight;
        setContentView(parent, isShareAndPlatformUrl);
    }

    @Override
    public void setContentView(View parent, boolean isShareAndPlatformUrl) {
        // Found before the parent's setup runs, so it is already set when any height report
        // arrives.
        webView = parent.findViewById(R.id.web_view);
        super.setContentView(parent, isShareAndPlatformUrl);
    }

    @Override
    public void getHtmlHeight(int height) {
        // Height reports of zero or less are ignored, as are all reports when fitting is off.
        if (!fitContentHeight || webView == null || height <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = webView.getLayoutParams();
        // The reported value is treated as dp and converted to pixels, so 300 becomes 900 px at
        // density 3.
        lp.height = ViewUtil.dp2px(height);
        webView.setLayoutParams(lp);
    }
}
