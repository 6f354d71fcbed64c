package com.mt.mttt.cropImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mt.mttt.cropImage.bitmap.RotateBitmap;

/**
 * ImageView that shows one bitmap fitted into the view (the base matrix) and moved by the user
 * (the supplementary matrix). The image matrix is their product.
 */
public abstract class ImageViewTouchBase extends ImageView {

	protected final RotateBitmap displayedBitmap = new RotateBitmap(null);

	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	/**
	 * Shows the bitmap fitted into the view. With resetSupp the user's moves are dropped.
	 */
	public void setImageBitmapResetBase(Bitmap bitmap, boolean resetSupp) {
		displayedBitmap.setBitmap(bitmap);
		displayedBitmap.setRotation(0);
		super.setImageBitmap(bitmap);
		if (bitmap != null) {
			fitBase(displayedBitmap, baseMatrix);
		} else {
			baseMatrix.reset();
		}
		if (resetSupp) {
			suppMatrix.reset();
		}
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * Fits the bitmap into the view without enlarging it by more than three times. Before the first
	 * layout the screen stands for the view; onLayout fits it again.
	 */
	private void fitBase(RotateBitmap bitmap, Matrix matrix) {
		float viewWidth = getWidth();
		float viewHeight = getHeight();
		if (viewWidth <= 0 || viewHeight <= 0) {
			viewWidth = getResources().getDisplayMetrics().widthPixels;
			viewHeight = getResources().getDisplayMetrics().heightPixels;
		}
		float width = bitmap.getDisplayWidth();
		float height = bitmap.getDisplayHeight();
		matrix.reset();
		float scale = Math.min(Math.min(viewWidth / width, viewHeight / height), 3f);
		matrix.postConcat(bitmap.getRotationMatrix());
		matrix.postScale(scale, scale);
		matrix.postTranslate((viewWidth - width * scale) / 2f, (viewHeight - height * scale) / 2f);
	}

	protected Matrix getImageViewMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/** The displayed bitmap in view coordinates, or null without a bitmap. */
	public RectF getBitmapRectF() {
		Bitmap bitmap = displayedBitmap.getBitmap();
		if (bitmap == null) {
			return null;
		}
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		getImageViewMatrix().mapRect(rect);
		return rect;
	}

	/**
	 * Centres the image along the chosen axes where it is smaller than the view, and closes gaps
	 * at the edges where it is larger.
	 */
	protected void center(boolean horizontal, boolean vertical) {
		RectF rect = getBitmapRectF();
		if (rect == null) {
			return;
		}
		float deltaX = 0;
		float deltaY = 0;
		if (vertical) {
			int viewHeight = getHeight();
			if (rect.height() < viewHeight) {
				deltaY = (viewHeight - rect.height()) / 2 - rect.top;
			} else if (rect.top > 0) {
				deltaY = -rect.top;
			} else if (rect.bottom < viewHeight) {
				deltaY = viewHeight - rect.bottom;
			}
		}
		if (horizontal) {
			int viewWidth = getWidth();
			if (rect.width() < viewWidth) {
				deltaX = (viewWidth - rect.width()) / 2 - rect.left;
			} else if (rect.left > 0) {
				deltaX = -rect.left;
			} else if (rect.right < viewWidth) {
				deltaX = viewWidth - rect.right;
			}
		}
		panBy(deltaX, deltaY);
	}

	protected void panBy(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		setImageMatrix(getImageViewMatrix());
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (displayedBitmap.getBitmap() != null) {
			fitBase(displayedBitmap, baseMatrix);
			setImageMatrix(getImageViewMatrix());
		}
	}
}
