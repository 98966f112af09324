/*
 * Takes an incoming link and opens only the main screen from it; if the link carries a "#" part,
 * it decodes that part as JSON, hands it to SchemeRouter when its "launch" value contains
 * "go_to_tab", and then closes itself.
 */
package com.ralrotix.savemoney.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONObject;

import java.net.URLDecoder;

/**
 * 外部scheme跳转的中转页
 */
public class SchemeFilterActivity extends AppCompatActivity {

    /**
     * 路由段落分隔符号
     */
    private static final String FRAGMENT_SEPARATOR="#";
    /**
     * 外部链接只能打开主页（及其Tab），其余页面不对外
     */
    private static final String OUTSIDE_ROUTE="/main/MainActivity";
    /**
     * 段落
     */
    private String[] segments=null;
    /**
     * Holds the incoming link with any "#" part removed.
     */
    private Uri uri =null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getData() != null) {
            Uri baseData=getIntent().getData();
            String baseString=baseData.toString();
            if (baseString.contains(FRAGMENT_SEPARATOR)) {
                segments=baseString.split(FRAGMENT_SEPARATOR);
                uri=Uri.parse(segments[0]);
            }else {
                uri=baseData;
            }
            try {
                if (segments!=null) {
                    // When a "#" part is present, the main screen opens whatever path segments[0]
                    // holds.
                    ARouter.getInstance().build(Uri.parse(OUTSIDE_ROUTE)).navigation();
                    String action=URLDecoder.decode(segments[1],"UTF-8");
                    if (new JSONObject(action).optString("launch").contains("go_to_tab")) {
                        new SchemeRouter(true).route(action);
                    }
                }else if (OUTSIDE_ROUTE.equals(uri.getPath())) {
                    // Without a "#" part, only a path exactly equal to the main route opens
                    // anything.
                    ARouter.getInstance().build(uri).navigation();
                }
            } catch (Exception e1) {
                // Decoding or JSON errors are only logged, so the activity still reaches finish().
                e1.printStackTrace();
            }

        }
        // Finishing on every path keeps this relay screen off the back stack.
        finish();
    }
}
