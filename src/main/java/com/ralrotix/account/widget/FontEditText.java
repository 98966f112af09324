/*
 * An edit text that applies the typeface named by the sdhTypeFace attribute. Each font asset is
 * loaded once and then reused through a static cache shared by all instances.
 */
package com.ralrotix.account.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.collection.ArrayMap;

import com.ralrotix.account.R;

public class FontEditText extends AppCompatEditText {
    /**
     * 缓存已经使用过的字体
     */
    private static ArrayMap typefaceCache = new ArrayMap();

    /**
     * This constructor reads no attributes, so it keeps the default typeface.
     */
    public FontEditText(Context context) {
        super(context);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SdhFontView);

        String typeFaceName = a.getString(R.styleable.SdhFontView_sdhTypeFace);

        //初始化字体到缓存
        if (typeFaceName != null && typeFaceName.length() > 0 &&
                typeFaceName.trim().length() > 0 && null == typefaceCache.get(typeFaceName)) {

            // Runs only for a non-blank name that isn't cached yet. createFromAsset throws if no
            // asset has that name.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), typeFaceName);
            typefaceCache.put(typeFaceName, typeface);
        }

        // A null or blank name finds no cache entry, which leaves the default typeface in place.
        if (null != typefaceCache.get(typeFaceName)) {
            setTypeface((Typeface) typefaceCache.get(typeFaceName));
        }

        a.recycle();
    }
}
