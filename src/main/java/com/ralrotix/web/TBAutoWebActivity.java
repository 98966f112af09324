/*
 * Shows a single URL in a plain WebView with a back button and an optional title, launched through
 * launchTbWeb with the URL in "ExtraData" and the title in "ExtraDataTwo". onCreate finishes at
 * once when no URL arrives. initWebSettings then configures the WebView, routes every navigation
 * through handle() and sends downloads to an external viewer. A title means the page loads here;
 * no title hands the WebView to the mall service and closes this activity. Lifecycle callbacks
 * pause, resume and finally destroy the WebView.
 */
package com.ralrotix.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.base.utils.ViewUtil;

import java.io.File;

public class TBAutoWebActivity extends AppCompatActivity {
    FrameLayout webContainer;
    WebView webView;
    TextView titleView;
    String title;

    String url;

    String databasePath;
    /**
     * Sends each navigation to handle(); a true result stops the WebView from loading that URL
     * itself.
     */
    class UrlOverrideClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handle(view,url);
        }
    }
    private void initWebSettings() {
        // Remote WebView debugging is on only when TestUtil.isTestAddress() is true; the call
        // needs API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(TestUtil.isTestAddress());
        }
        WebSettings s = webView.getSettings();
        // With no settings object the method returns before the clients, the Platform bridge and
        // the download listener are installed, and databasePath stays null.
        if (s == null) {
            return;
        }
        s.setJavaScriptEnabled(true); //允许使用js
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setAppCacheEnabled(true);//启用应用缓存
        s.setDomStorageEnabled(true);//启用 DOM storage API
        s.setUseWideViewPort(true);//将图片调整到适合webview的大小
        s.setLoadWithOverviewMode(true);//自适应屏幕
        //支持缩放
        s.setSupportZoom(true);
        //设置出现缩放工具 是否使用内置缩放机制
        s.setBuiltInZoomControls(true);
        // 隐藏缩放控件
        s.setDisplayZoomControls(false);
        s.setAllowFileAccess(true);
        s.setLoadsImagesAutomatically(true);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
        s.setSupportMultipleWindows(false);

        s.setDatabaseEnabled(true);//启用数据库
        //设置data数据库路径
        String dir = getApplication().getDir("database", Context.MODE_PRIVATE).getPath();
        s.setDatabasePath(dir);
        databasePath = dir;
        //启用地理定位
        s.setGeolocationEnabled(true);

        webView.setWebViewClient(new UrlOverrideClient());
        webView.addJavascriptInterface(new WebJsBridge2(this), "Platform");
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not saved here; the URL is opened as a browsable VIEW intent for
                // another app to handle.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                TBAutoWebActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Passes a null title, which in onCreate selects the mall-service path rather than loading the
     * page here.
     */
    public static void launchTbWeb(Activity activity,String url){
        launchTbWeb(activity,url,null);
    }

    public static void launchTbWeb(Activity activity, String url, String title) {
        if (activity == null) {
            // With no Activity, the application context from ContextUtil starts the screen, which
            // Android only allows with FLAG_ACTIVITY_NEW_TASK.
            Context c = ContextUtil.get().getContext();
            Intent intent = new Intent(c, TBAutoWebActivity.class);
            intent.putExtra("ExtraData",url);
            intent.putExtra("ExtraDataTwo",title);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, TBAutoWebActivity.class);
            intent.putExtra("ExtraData",url);
            intent.putExtra("ExtraDataTwo",title);
            activity.startActivity(intent);
        }
    }
    /**
     * Deletes depth-first so each directory is empty by the time its own delete runs; a plain file
     * reaches delete twice, and the second call just returns false.
     */
    public void deleteFileWeb(File file) {
        if (file.exists()) {//判断文件是否存在
            if (file.isFile()) {//判断是否是文件
                file.delete();//删除文件
            } else if (file.isDirectory()) {//否则如果它是一个目录
                File files[] = file.listFiles();//声明目录下所有的文件 files[];
                for (int i = 0; i < files.length; i++) {//遍历目录下所有的文件
                    this.deleteFileWeb(files[i]);//把每个文件用这个方法进行迭代
                }
            }
            file.delete();//删除文件夹
        }
    }

    public boolean handle(WebView webView, String str) {
        if (str.contains("shengdianhua://")){
            return true;
        }
        if (!str.startsWith("http")){
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                startActivity(intent);
                // Only URLs containing "tbopen" close this screen after the hand-off.
                if (str.contains("tbopen")){
                    finish();
                }
            } catch (Exception e) {
            }
            return true;
        }
        if (str.contains("https://login.m.taobao.com/logout")){
            return true;
        }
        if (str.contains("rate/www/rate-list")){
            finish();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (webView!=null&&webView.canGoBack()){
            webView.goBack();
        } else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslate(this,false);
        if (getIntent()!=null){
            url = getIntent().getStringExtra("ExtraData");
            title = getIntent().getStringExtra("ExtraDataTwo");
        }
        if (TextUtils.isEmpty(url)){
            finish();
            return;
        }
        setContentView(R.layout.activity_tbauto_web);
        webContainer = findViewById(R.id.tb_web_ft);
        // On API 21 and later the web container is pushed down 26dp; older versions keep the
        // margin from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webContainer.getLayoutParams();
            layoutParams.topMargin = ViewUtil.dp2px(26);
            webContainer.setLayoutParams(layoutParams);
        }
        webView = findViewById(R.id.tb_webview);
        titleView = findViewById(R.id.title);
        // The on-screen back arrow goes through onBackPressed, so it also walks WebView history
        // first, then records the click with Sensors Data.
        findViewById(R.id.tb_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                TBAutoWebActivity.this.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        if (!TextUtils.isEmpty(title)){
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        initWebSettings();
        // An empty title means the mall service provider, found by its ARouter path, takes this
        // WebView, a fresh UrlOverrideClient and a plain WebChromeClient, and this activity
        // finishes right after.
        if (TextUtils.isEmpty(title)){
            IMallService mall = (IMallService)ARouter.getInstance().build("/mall/provider/MallService").navigation();
            mall.attachWebView(this,url,webView,new UrlOverrideClient(),new WebChromeClient());
            finish();
        } else {
            webView.loadUrl(url);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                // The WebView is detached from its parent before destroy(); setting the field to
                // null makes onPause and onResume skip it afterwards.
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null)
            webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null)
            webView.onResume();
    }
}
