/*
 * An edit text that shows a custom asset font only while it holds text, and the default typeface
 * while it is empty. The font path comes from the sdhTypeFace attribute, and each typeface is
 * loaded once into the fontCache kept on SdhFontTextView, so views with the same path share it.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralrotix.base.R;

public class SdhFontEditText extends AppCompatEditText {
    private String fontPath;

    private void setSdhLetterSpacing(float letterSpacing) {
        // Letter spacing needs API 21, so older devices still get the font change but without the
        // spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setLetterSpacing(letterSpacing);
        }
    }

    public SdhFontEditText(Context context) {
        this(context, null);
    }

    public SdhFontEditText(final Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SdhFontView);
        fontPath = typedArray.getString(R.styleable.SdhFontView_sdhTypeFace);
        if (fontPath != null) {
            if (fontPath.length() > 0) {
                // Blank or whitespace-only paths are not loaded, and a path already in the cache
                // is not loaded again.
                if (fontPath.trim().length() > 0 && SdhFontTextView.fontCache.get(fontPath) == null) {
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
                    SdhFontTextView.fontCache.put(fontPath, tf);
                }
            }
        }
        typedArray.recycle();


        // Empty text uses the default typeface, so the view starts with it before any text
        // arrives.
        setTypeface(Typeface.DEFAULT);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    // Comparing with the current typeface avoids setting the font and spacing
                    // again on every keystroke once the font is in use.
                    if (SdhFontTextView.fontCache.get(fontPath) != null && !getTypeface().equals(SdhFontTextView.fontCache.get(fontPath))) {
                        setSdhLetterSpacing(0.06f);
                        setTypeface(SdhFontTextView.fontCache.get(fontPath));
                    }
                } else {
                    setTypeface(Typeface.DEFAULT);
                    setSdhLetterSpacing(0f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
