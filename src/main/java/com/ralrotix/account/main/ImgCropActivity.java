/*
 * Decodes the image at the path passed by launchImgActivity, shows it, and on confirm cuts the
 * largest centred square and saves it through FileUtils. Every exit sets a result before
 * finishing. A missing or undecodable file, a cancel and a save that returns an empty path all
 * give RESULT_CANCELED.
 */
package com.ralrotix.account.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrotix.account.R;
import com.ralrotix.account.verify.FileUtils;
import com.ralrotix.base.utils.ToastUtils;

import java.io.File;

/**
 * Shows a picked or photographed image and crops it to its centred square; the saved square's
 * path goes back in the "ExtraData" extra with RESULT_OK, cancel returns RESULT_CANCELED.
 */
public class ImgCropActivity extends AppCompatActivity {
    /**
     * The extra key that launchImgActivity writes and onCreate reads back.
     */
    private static final String EXTRA_PATH = "imgPath";
    /**
     * Holds the decoded image for the confirm handler. It is non-null whenever the buttons are
     * wired, because onCreate returns early otherwise.
     */
    private Bitmap bitmap;

    public static void launchImgActivity(Activity activity, String imgPath, int requestCode) {
        Intent intent = new Intent(activity, ImgCropActivity.class);
        intent.putExtra(EXTRA_PATH, imgPath);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_img_crop);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        // An empty or absent extra, or a path with no file behind it, skips decoding and falls
        // into the failure branch below.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            bitmap = FileUtils.decodeSampledBitmap(new File(path));
        }
        if (bitmap == null) {
            ToastUtils.showSingleToast(this, "没有得到图片");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(bitmap);
        findViewById(R.id.crop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.crop_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The side is the shorter edge, and the offsets centre the square: a 300x200 image
                // gives side 200, x (300-200)/2 = 50 and y 0.
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                        (bitmap.getHeight() - side) / 2, side, side);
                String croppedPath = FileUtils.saveBitmapToFile(square);
                if (TextUtils.isEmpty(croppedPath)) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("ExtraData", croppedPath));
                }
                finish();
            }
        });
    }
}
