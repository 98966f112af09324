/*
 * Connects a gallery picker to web pages. openPicSelector opens the picker with Glide as its image
 * loader. setPicToJson turns the listener's result list into a JSON reply, and file2Base64 reads
 * each picture file into its data array as base64. Nothing is kept between calls; the picker's
 * result arrives only through the listener.
 */
package com.ralrotix.base.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

/**
 * Picks pictures from the gallery for web pages and hands them back as base64.
 */
public class PictureSelectorUtils {

    /**
     * Opens the gallery for up to count pictures; a quality of 1 to 99 compresses them to it.
     */
    public static void openPicSelector(Activity activity, int count, int quality, OnResultCallbackListener<LocalMedia> listener) {
        // Quality 0, 100 or anything outside 1 to 99 turns compression off, and 90 is passed as
        // the quality then; e.g. quality 60 compresses to 60, quality 100 keeps the originals.
        boolean compress = quality > 0 && quality < 100;
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(count > 0 ? count : 1)
                .isCompress(compress)
                .compressQuality(compress ? quality : 90)
                .forResult(listener);
    }

    /** {"code":200,"data":[base64 of each picture]} (the compressed file where there is one). */
    public static String setPicToJson(List<LocalMedia> result) {
        try {
            JSONArray array = new JSONArray();
            if (result != null) {
                for (LocalMedia media : result) {
                    // Path choice: the compressed file when compression produced one, otherwise
                    // the real path, otherwise the picker's own path.
                    String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())
                            ? media.getCompressPath()
                            : !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
                    // An unreadable file adds an empty string rather than being skipped, so the
                    // array keeps one entry per selected picture, in selection order.
                    array.put(file2Base64(path));
                }
            }
            JSONObject obj = new JSONObject();
            obj.put("code", 200);
            obj.put("data", array);
            return obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building the JSON answers with code 300 and an error message
            // instead of data.
            return "{\"code\":300,\"errMsg\":\"解析出错\"}";
        }
    }

    /** The file's bytes as base64 without line breaks; empty when it cannot be read. */
    public static String file2Base64(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            int n;
            // read may return fewer bytes than asked for, so the loop keeps filling from off until
            // the buffer is full or the stream ends; only the off bytes actually read are encoded.
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                off += n;
            }
            return Base64.encodeToString(bytes, 0, off, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Shows the gallery's thumbnails and previews with Glide. */
    private static class GlideEngine implements ImageEngine {
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder covers and grid cells are centre-cropped to fill their views; the plain
            // loaders apply no explicit crop.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
