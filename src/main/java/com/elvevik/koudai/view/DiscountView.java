/*
 * TextView that paints a red right triangle in its top-left corner and draws its centered text
 * turned 45 degrees counterclockwise on a shifted canvas.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class DiscountView extends TextView {

	private Paint paint;

	public DiscountView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setGravity(Gravity.CENTER);

		paint = new Paint();
		paint.setColor(0xfff2361d);
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			Path path = new Path();
			// Corners at top-left, bottom-left and top-right, so the long side runs diagonally
			// across the view.
			path.moveTo(0, 0);
			path.lineTo(0, getHeight());
			path.lineTo(getWidth(), 0);

			canvas.drawPath(path, paint);

			float centerX = getWidth() / 2.0f;
			// The canvas is shifted left by half the width and rotated -45 degrees about (centerX,
			// 0) before the text is drawn; the opposite rotation and shift follow.
			canvas.translate(-centerX, 0);
			canvas.rotate(-45.0f, centerX, 0);
			super.onDraw(canvas);
			canvas.rotate(45.0f, -centerX, 0);
			canvas.translate(centerX, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
