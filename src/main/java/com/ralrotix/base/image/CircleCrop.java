/*
 * Glide bitmap transformation that cuts a centred square from the source and paints it as a
 * circle, optionally ringed by a stroked border. transform ignores the requested output size and
 * hands the work to cropCircle, which takes its target bitmap from the pool. The border flag,
 * pixel stroke width and colour feed the disk cache key, equals and hashCode alike, so each border
 * setup gets its own cache entries.
 */
package com.ralrotix.base.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CircleCrop extends BitmapTransformation {

    private static final String ID = "com.ralrotix.base.image.CircleCrop";

    private float strokeWidth;
    // 描边画笔
    private Paint borderPaint;

    /**
     * Leaves borderPaint null and strokeWidth 0, so no ring is drawn and the square side is the
     * full shorter edge.
     */
    public CircleCrop(Context context) {
    }

    /**
     * Dp are scaled by the system display density, e.g. 2 dp at density 3.0 gives a 6 px stroke.
     */
    public CircleCrop(Context context, int borderDpWidth, @ColorInt int borderColor) {
        // 转换为像素
        strokeWidth = borderDpWidth * Resources.getSystem().getDisplayMetrics().density;
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        // 只描边，不填充
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
    }

    private Bitmap cropCircle(BitmapPool pool,
                                               Bitmap source) {
        if (source == null) return null;

        // 正方形边长
        int radius = (int) (Math.min(source.getWidth(), source.getHeight()) - strokeWidth / 2f);

        // The side is the shorter edge minus half the stroke, truncated; e.g. 200x100 with a 4 px
        // stroke gives 98, cropped from x=(200-98)/2=51, y=(100-98)/2=1.
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - radius) / 2,
                (source.getHeight() - radius) / 2, radius, radius);

        Bitmap result = pool.get(radius, radius, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
        }


        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawCircle(radius / 2f, radius / 2f, radius / 2f, paint);

        if (borderPaint != null) {
            // The ring radius is pulled in by half the stroke because a stroke straddles its path;
            // e.g. side 98 and stroke 4 draw at radius 47, so the outer edge lands at 49, the
            // bitmap edge.
            canvas.drawCircle(radius / 2f, radius / 2f, radius / 2f - strokeWidth / 2,
                    borderPaint);
        }
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(pool, toTransform);
    }

    /**
     * The class id, border presence, border width and colour are written to the digest, so each
     * border variant has its own cache key.
     */
    @Override
    public void updateDiskCacheKey(@androidx.annotation.NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Key.CHARSET));
        // Nine bytes: one flag byte, four for the float width and four for the int colour.
        messageDigest.update(ByteBuffer.allocate(9).put((byte) (borderPaint != null ? 1 : 0))
                .putFloat(strokeWidth).putInt(borderColor()).array());
    }

    private int borderColor() {
        return borderPaint != null ? borderPaint.getColor() : 0;
    }

    @Override
    public boolean equals(Object o) {
        // Must agree with updateDiskCacheKey and hashCode, since Glide compares transformations by
        // equals and hashCode when building memory cache keys.
        if (!(o instanceof CircleCrop)) return false;
        CircleCrop other = (CircleCrop) o;
        return (borderPaint != null) == (other.borderPaint != null)
                && Float.compare(strokeWidth, other.strokeWidth) == 0
                && borderColor() == other.borderColor();
    }

    @Override
    public int hashCode() {
        int h = ID.hashCode();
        h = 31 * h + (borderPaint != null ? 1 : 0);
        h = 31 * h + Float.floatToIntBits(strokeWidth);
        return 31 * h + borderColor();
    }
}
