/*
 * Reads the sdhTypeFace attribute once, at construction. It loads that asset font through a static
 * cache keyed by asset path and applies it; a later change to the attribute has no effect.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrotix.base.R;

import java.util.Hashtable;

/**
 * Text view in the asset font named by the sdhTypeFace attribute. Fonts are loaded once and kept
 * in fontCache, which SdhFontEditText shares.
 */
public class SdhFontTextView extends AppCompatTextView {

    /**
     * Public and static so other font views reuse the same Typeface objects. Hashtable
     * synchronizes each get and put, and entries are never removed.
     */
    public static final Hashtable<String, Typeface> fontCache = new Hashtable<>();

    public SdhFontTextView(Context context) {
        this(context, null);
    }

    public SdhFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SdhFontView);
        String fontPath = typedArray.getString(R.styleable.SdhFontView_sdhTypeFace);
        // Recycled straight after the read and before any early return, so the attribute array is
        // always released.
        typedArray.recycle();
        // A missing or blank path keeps the default typeface.
        if (TextUtils.isEmpty(fontPath) || fontPath.trim().isEmpty()) {
            return;
        }
        Typeface typeface = fontCache.get(fontPath);
        if (typeface == null) {
            try {
                // createFromAsset throws a RuntimeException for an unknown path. Failures are not
                // cached, so each new view tries the load again.
                typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                fontCache.put(fontPath, typeface);
            } catch (RuntimeException e) {
                // The font file is not among the assets: the default face stays.
                return;
            }
        }
        setTypeface(typeface);
    }
}
