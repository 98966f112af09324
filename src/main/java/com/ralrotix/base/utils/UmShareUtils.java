package com.ralrotix.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ralrotix.base.bean.ShareBean;

/**
 * Shares what web pages ask for through the system share sheet (the Umeng share SDK is not part
 * of this build). A platform of "wechat"/"wxcircle" or "qq"/"qzone" sends straight to that app
 * when it is installed.
 */
public class UmShareUtils {

    /** A picture: saved into the gallery, then shared from there. */
    public static void sharePic(Activity activity, byte[] picture, String platform) {
        if (activity == null || picture == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
        if (bitmap == null) {
            ToastUtils.showSysToast("分享失败");
            return;
        }
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share_" + System.currentTimeMillis(), null);
        if (uri == null) {
            ToastUtils.showSysToast("分享失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        start(activity, intent, platform);
    }

    /** A mini program can only be shared inside WeChat; here its link is shared to WeChat. */
    public static void shareUMMin(Activity activity, ShareBean shareBean) {
        share(activity, shareBean, "wechat");
    }

    /** A link. */
    public static void shareNormal(Activity activity, ShareBean shareBean) {
        share(activity, shareBean, shareBean == null ? null : shareBean.getPlatform());
    }

    private static void share(Activity activity, ShareBean shareBean, String platform) {
        if (activity == null || shareBean == null || TextUtils.isEmpty(shareBean.getUrl())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareBean.getUrl())
                .putExtra(Intent.EXTRA_SUBJECT, shareBean.getTitle());
        start(activity, intent, platform);
    }

    private static void start(Activity activity, Intent intent, String platform) {
        String pkg = null;
        if (platform != null) {
            String p = platform.toLowerCase();
            if (p.contains("wechat") || p.contains("wx") || p.contains("weixin")) {
                pkg = "com.tencent.mm";
            } else if (p.contains("qq") || p.contains("qzone")) {
                pkg = "com.tencent.mobileqq";
            }
        }
        try {
            if (pkg != null && AppUtils.isAppInstall(activity, pkg)) {
                activity.startActivity(intent.setPackage(pkg));
            } else {
                activity.startActivity(Intent.createChooser(intent, "分享到"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showSysToast("分享失败");
        }
    }
}
