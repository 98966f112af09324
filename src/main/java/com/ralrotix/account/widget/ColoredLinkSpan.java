/*
 * A clickable text span that draws its text in one fixed colour, with no underline and a
 * transparent background. Subclasses supply onClick.
 */
package com.ralrotix.account.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class ColoredLinkSpan extends ClickableSpan {
    
    private final  int color;

    public ColoredLinkSpan(int color) {
        this.color = color;
    }

    @Override

    public void updateDrawState(TextPaint paint) {
        // super runs first, so the settings below override the default link colour and underline.
        super.updateDrawState(paint);
        paint.setColor(color);
        paint.setUnderlineText(false);
        paint.bgColor = Color.TRANSPARENT;
    }
}
