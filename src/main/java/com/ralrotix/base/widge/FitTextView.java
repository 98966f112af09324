/*
 * A single-line text view that shrinks its font until the current text fits the width inside the
 * padding, and refits whenever the width or the text changes. The starting size is read once, at
 * construction, and every fit starts again from that size.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class FitTextView extends TextView {

	private float originalTextSize;
	private float minTextSize = 3.0f; //最小字体大小
	private Paint paint;

	public FitTextView(Context context) {
		this(context, null);
	}

	public FitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(getGravity() | Gravity.CENTER_VERTICAL);
		setLines(1);
		initPaint();

	}

	/**
	 * 初始化画笔
	 */
	private void initPaint() {
		paint = new TextPaint();
		paint.set(this.getPaint());
		originalTextSize = this.getTextSize();
	}

	/**
	 * 像素转sp （sp是字体单位）
	 *
	 * @param context 上下文
	 * @param px      像素
	 * @return sp
	 */
	public static float pxToSp(Context context, float px) {
		float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return px / fontScale;
	}
	/**
	 * 依给定宽度和字数，缩小画笔字体于放进控件,使它单行显示。
	 *
	 * @param text 文字内容
	 */
	private void fitTextToWidth(String text, int viewWidth) {
		// A width of 0, as before the first layout, skips fitting; onSizeChanged fits the text
		// once the width is known.
		if (viewWidth > 0) {
			float targetTextSize = originalTextSize;
			int availableWidth = viewWidth - this.getPaddingLeft() - this.getPaddingRight();
			paint.setTextSize(originalTextSize);
			// Steps down 1 px at a time and stops at minTextSize (3 px), even if the text still
			// overflows.
			while (paint.measureText(text) > availableWidth) {
				targetTextSize -= 1;
				if (targetTextSize <= minTextSize) {
					targetTextSize = minTextSize;
					break;
				}
				paint.setTextSize(targetTextSize);
			}
			// targetTextSize is in pixels but setTextSize takes sp, hence the conversion; with
			// scaledDensity 3, a fit at 36 px is set as 12 sp.
			setTextSize(pxToSp(getContext(), targetTextSize));
		}
	}

	/**
	 * 当控件宽度改变时,重新适配字体大小。
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w != oldw) {
			fitTextToWidth(this.getText().toString(), w);
		}
	}

	/**
	 * 当字数改变时,重新适配字体大小。
	 */
	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		fitTextToWidth(text.toString(), this.getWidth());
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
	}
}
