/*
 * A text view whose paint is set once, at construction, to draw all of its text struck through,
 * dithered and anti-aliased, in the current text color.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class DelTextView extends AppCompatTextView {

	public DelTextView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}


	private void initPaint()
	{
		//加中划线
		getPaint().setStrikeThruText(true);
		//使字体更清晰
		getPaint().setDither(true);
		//抗锯齿
		getPaint().setAntiAlias(true);
		//默认删除线为文字颜色
		getPaint().setColor(getCurrentTextColor());
	}

	/**
	 * Ascent is negative above the baseline, so descent minus ascent is the full line height; for
	 * ascent -30 and descent 8 this gives 38.
	 */
	public float getFontHeight(Paint paint)
	{
		Paint.FontMetrics fm = paint.getFontMetrics();
		return fm.descent - fm.ascent;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
