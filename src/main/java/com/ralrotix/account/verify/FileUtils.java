/*
 * Static helpers for the account screens: image saving, cropping and decoding, text and phone
 * checks, time formatting from seconds, and routing to the logout dialog or the permission page.
 * saveBitmapToFile depends on AvatarFileManager.init having set the avatar directory, because
 * createTempImageFile builds its path from it. The logout helpers post navigation to the UI thread
 * and return at once, reporting only whether the dialog was requested.
 */
package com.ralrotix.account.verify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.main.PermissionActivity;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class FileUtils {
    private static final long MEGA_BYTE = 1024 * 1024;
    private static final String DATE_HOUR_PATTERN = "yyyy-MM-dd HH";

    /**
     * Writes bmp as a JPEG at quality 70 into a new file in the avatar directory and returns its
     * absolute path; on an IOException it returns the empty string.
     */
    public static String saveBitmapToFile(Bitmap bmp) {
        String picPath = "";
        FileOutputStream out = null;
        try {
            File file = createTempImageFile();
            out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.flush();
            out.close();
            picPath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // On success the stream is already closed and is closed again here, so a failure
            // partway through the write still releases it.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return picPath;
    }

    /**
     * Each char is checked against the range U+4E00 to U+9FA5. The first char outside it returns
     * false, and an empty name returns true because the loop never runs.
     */
    public static boolean isAllChinese(String name) {
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        for (int i = 0; i < name.length(); i++) {
            boolean isChinese = pattern.matcher(String.valueOf(name.charAt(i))).matches();
            if (!isChinese) {
                return false;
            }
        }
        return true;
    }

    /**
     * 裁剪图片
     */
    public static void cropImage(Activity activity, Uri sourceUri, Uri targetUri, int width, int height, int requestCode) {
        // Asks the system crop activity for a 1:1 crop scaled to width by height. The JPEG is
        // written to targetUri instead of being returned in the intent, and the result comes back
        // to activity under requestCode.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, targetUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        activity.startActivityForResult(intent, requestCode);
    }


    public static String getTrimmedText(EditText editText) {
        String text = editText.getText().toString();
        return text.trim();
    }

    /**
     * 获取时间(yyyy-MM-dd HH)
     *
     * @return yyyy-MM-dd HH
     */
    public static String formatHourTime(long milliseconds) {
        // The argument is multiplied by 1000, so it is read as seconds since the epoch; formatting
        // uses the device time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_HOUR_PATTERN, Locale.getDefault());
        return sdf.format(new Date(milliseconds * 1000));
    }

    public static String formatTimeHour(long milliseconds, int timezoneInHour) {
        return formatTime(milliseconds, timezoneInHour, DATE_HOUR_PATTERN);
    }

    public static String formatTime(long milliseconds, int timezoneInHour, String datePattern) {
        // A zero timestamp gives an empty string rather than the epoch date.
        if (milliseconds == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(datePattern, Locale.getDefault());
        // Offsets outside -12 to 12 keep the device time zone: 8 formats at GMT+8, while 13 falls
        // back to the default.
        if (timezoneInHour >= -12 && timezoneInHour <= 12) {
            TimeZone tz = getTimeZoneForOffset(timezoneInHour);
            sdf.setTimeZone(tz);
        }
        return sdf.format(new Date(milliseconds * 1000));
    }

    public static int getTimezoneOffsetHours() {
        TimeZone tz = TimeZone.getDefault();
        // Uses the raw offset, which leaves out daylight saving, and the integer division drops
        // minutes, so +5:30 gives 5.
        return tz.getRawOffset() / (60 * 60 * 1000);
    }

    public static TimeZone getTimeZoneForOffset(int hours) {
        // Hours become a millisecond offset, so 8 gives 28,800,000; the zone ID stays GMT whatever
        // the offset.
        TimeZone tz = new SimpleTimeZone(hours * 60 * 60 * 1000, "GMT");
        tz.setRawOffset(hours * 60 * 60 * 1000);
        return tz;
    }

    public static File createTempImageFile() {
        // The file is named by the current millisecond count; only a path is built here, and no
        // file is created.
        return new File(AvatarFileManager.getInstance().getAvatarDir(), System.currentTimeMillis() + ".jpg");
    }

    /**
     * Empty or null text, "0" and the literal text "null" all count as invalid.
     */
    public static boolean isInvalidValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        if ("0".equals(value)) {
            return true;
        }
        if ("null".equals(value)) {
            return true;
        }
        return false;
    }

    public static Bitmap decodeSampledBitmap(File picFile) {
        long picLength = picFile.length();
        int sampleSize = 1;
        // Larger files get larger sample sizes: files under 1 MB keep 1, and a 3 MB file is
        // decoded at 4.
        if (picLength >= MEGA_BYTE) {
            if (picLength > MEGA_BYTE && picLength < MEGA_BYTE * 2) {
                sampleSize = 2;
            } else if (picLength > MEGA_BYTE * 2 && picLength < MEGA_BYTE * 4) {
                sampleSize = 4;
            } else if (picLength > MEGA_BYTE * 4 && picLength < MEGA_BYTE * 10) {
                sampleSize = 10;
            } else if (picLength > MEGA_BYTE * 10 && picLength < MEGA_BYTE * 50) {
                sampleSize = 50;
            } else if (picLength > MEGA_BYTE * 50 && picLength < MEGA_BYTE * 100) {
                sampleSize = 100;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of 4, which halves the memory of the decoded
        // bitmap.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        if (sampleSize <= 0) {
            options.inSampleSize = 2;
        } else {
            options.inSampleSize = sampleSize;
        }
        return BitmapFactory.decodeFile(picFile.getAbsolutePath(), options);
    }

    /**
     * Rejects null, empty or whitespace-only names and anything over 8 chars; the length check
     * counts the untrimmed text.
     */
    public static boolean isValidNickname(String nickname) {
        if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(nickname.trim())) {
            return false;
        }
        if (nickname.length() > 8) {
            return false;
        }
        return true;
    }

    public static boolean isValidPhoneNumber(String phoneNumber) {
        // Accepts exactly 11 digits, the first of which is 1.
        String regex = "^1[0-9]{10}$";
        if (phoneNumber.matches(regex) == false) {
            return false;
        }
        return true;
    }

    /**
     * 已登出时弹出登出提示
     */
    public static boolean showLogoutDialog(int loginState) {
        // Only state 1 navigates. The dialog is opened on the UI thread with the context from
        // ContextUtil, and true is returned before it shows.
        if (loginState == 1) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    Context context = ContextUtil.get().getContext();
                    ARouter.getInstance().build("/account/AccountLogoutDialog")
                            .navigation(context);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * 已登出时弹出登出提示，并传入类型
     */
    public static boolean showLogoutDialogWithType(int loginState, final int type) {
        // Works like showLogoutDialog but passes type as an int extra named "type";
        // AccountInfoFetcher calls it with 1.
        if (loginState == 1) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    Context context = ContextUtil.get().getContext();
                    ARouter.getInstance().build("/account/AccountLogoutDialog")
                            .withInt("type", type)
                            .navigation(context);
                }
            });
            return true;
        }
        return false;
    }

    public static void openPermissionPageIfNotAgreed(Activity context) {
        if (context == null) {
            return;
        }

        // PermissionActivity is opened only while the policy has not been agreed.
        if (!AppUtils.getIsAgreenPolicy()) {
            Intent intent = new Intent(context, PermissionActivity.class);
            context.startActivity(intent);
        }
    }

    public static void copyStream(InputStream is, File targetFile) {
        try {
            OutputStream fos = new FileOutputStream(targetFile);
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read returns 0 or -1, then closes both streams,
            // including the caller's input stream; exceptions are printed.
            while ((length = is.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }
            fos.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
