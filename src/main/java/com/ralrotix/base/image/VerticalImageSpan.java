/*
 * ImageSpan that draws its drawable centred on the midpoint between the text line's ascent and
 * descent, raised by a pixel offset.
 */
package com.ralrotix.base.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 垂直居中的ImageSpan
 * 适配富文本中，图文混排时，图片居中的效果
 */
public class VerticalImageSpan extends ImageSpan {
	private int verticalOffset = 0;
	public VerticalImageSpan(Drawable drawable) {
		super(drawable);
		verticalOffset = 1;
	}
	public VerticalImageSpan(Drawable drawable, int alignment) {
		super(drawable);
		// The alignment argument becomes the pixel offset and is not forwarded to ImageSpan.
		verticalOffset = alignment;
	}
	public VerticalImageSpan(Bitmap b) {
		super(b);
	}
	@Override
	public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
		Drawable d = getDrawable();
		Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
		// Midpoint minus half the drawable height; e.g. y=100, ascent -40, descent 10 give 85, a
		// 30 px tall drawable gives 70, and offset 1 gives 69.
		int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - d.getBounds().bottom / 2 - verticalOffset;
		canvas.save();
		canvas.translate(x, transY);
		d.draw(canvas);
		canvas.restore();
	}
}
