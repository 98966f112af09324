/*
 * An image view that draws its picture through a bitmap shader into a rounded rectangle filling
 * the view, scaled so the picture covers the whole view. The base drawing is never called, so
 * scaleType has no effect.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralrotix.base.utils.ViewUtil;

public class RoundImageView extends AppCompatImageView {
	private BitmapShader shader;
	private int radius=12;
	private Matrix matrix;
	private Paint paint;

	public RoundImageView(Context context) {
		this(context, null);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		matrix = new Matrix();
		paint = new Paint();
		paint.setAntiAlias(true);
		// Overrides the field's initial value, so the default corner radius is 9 dp.
		radius = ViewUtil.dp2px(9);
	}

	/**
	 * Non-bitmap drawables are rasterized on every draw, at their intrinsic size or at the view
	 * size when a dimension is unknown.
	 */
	private  Bitmap toBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int w = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}



	@Override
	protected void onDraw(Canvas canvas) {
		if (getDrawable() == null) {
			return;
		}
		Bitmap bitmap = toBitmap(getDrawable());
		shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

		float scale = 1.0f;
		// The larger ratio makes the picture cover both sides. A 100 by 50 picture in a 200 by 200
		// view gets max(2, 4) = 4, giving 400 by 200; since the matrix only scales, the part past
		// the right edge is cut off.
		if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
			// 如果图片的宽或者高与view的宽高不匹配，计算出需要缩放的比例；缩放后的图片的宽高，一定要大于我们view的宽高；所以我们这里取大值；
			scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
		}

		matrix.setScale(scale, scale);
		// shader的变换矩阵，我们这里主要用于放大或者缩小
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		RectF rect = new RectF(0, 0, getWidth(), getHeight());
		// 第二、三个参数分别是x,y方向上的圆角的半径
		canvas.drawRoundRect(rect, radius, radius, paint);

	}

	public void setBorderRadius(int radius)
	{
		this.radius = radius;
		invalidate();
	}

}
