/*
 * ViewGroup placing children left to right in rows of a set column count, with spacing between
 * cells and an optional divider drawable in the gaps. Column count, spacings and divider come from
 * the kd_GridLayout styled attributes. onMeasure gives every child the same exact column width and
 * adds up row heights. onLayout places children with the same arithmetic, and dispatchDraw paints
 * dividers before the children. setColumns does not request a new layout.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.elvevik.koudai.R;

/**
 * A layout that arranges its children in a grid.
 */
public class GridLayout extends ViewGroup {

	private int columns = 1;

	private int verticalSpacing = 0;

	private int horizontalSpacing = 0;

	private Drawable divider;

	public GridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Replaced right away by the attribute value, which defaults to 1.
		columns = 3;

		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.kd_GridLayout);

		// Attributes are read by position: columns, vertical spacing, horizontal spacing, divider.
		columns = array.getInteger(0, 1);
		verticalSpacing = (int) array.getDimension(1, 0);
		horizontalSpacing = (int) array.getDimension(2, 0);

		divider = array.getDrawable(3);

		array.recycle();
	}

	public void setColumns(int cols) {
		columns = cols;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {

		if (divider != null) {
			int count = getChildCount();
			// Rows round up: 7 children in 3 columns give 2, then 3.
			int rows = count / columns;
			if (rows * columns < count)
				rows++;

			// horizontal divider
			for (int i = 0; i < rows - 1; i++) {
				View row = getChildAt(i * columns);
				divider.setBounds(0, row.getBottom(), getWidth(), row.getBottom()
						+ verticalSpacing);

				divider.draw(canvas);
			}

			// vertical divider
			for (int i = 1; i < Math.min(count, columns); i++) {
				View col = getChildAt(i - 1);
				divider.setBounds(col.getRight(), 0,
						col.getRight() + horizontalSpacing, getHeight());

				divider.draw(canvas);
			}

		}

		// Dividers are drawn first so the children paint over them.
		super.dispatchDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		if (count == 0) {
			return;
		}

		int width = r - l - getPaddingLeft() - getPaddingRight();

		// Zero or negative columns count as 1 and negative spacings as 0, matching onMeasure.
		int cols = columns > 0 ? columns : 1;
		int horiSpace = horizontalSpacing > 0 ? horizontalSpacing : 0;
		int vertSpace = verticalSpacing > 0 ? verticalSpacing : 0;

		// Kept as float so rounding does not add up across a row: width 301, 3 columns and spacing
		// 10 give 281 / 3 = 93.67 each.
		float eachWidth = (float) (width - horiSpace * (cols - 1)) / cols;

		int lastRowHeight = 0;
		int columnIndex = 0;

		float positionX = getPaddingLeft();
		int positionY = getPaddingTop();

		for (int i = 0; i < count; i++) {

			View child = getChildAt(i);

			int childHeight = child.getMeasuredHeight();

			// Children in a row are top-aligned at their own measured height; the row advances by
			// its tallest child.
			child.layout((int) positionX, positionY, (int) (positionX + eachWidth), positionY
					+ childHeight);

			// a row is as tall as its tallest child
			lastRowHeight = (lastRowHeight < childHeight) ? childHeight : lastRowHeight;

			// The last column ends the row: x returns to the left padding and y moves down by the
			// row height plus spacing.
			if (columnIndex >= cols - 1) {
				columnIndex = 0;
				positionX = getPaddingLeft();
				positionY += lastRowHeight + vertSpace;
				lastRowHeight = 0;
			}
			else {
				positionX += horiSpace + eachWidth;
				columnIndex++;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = 0;

		if (width > 0) {
			int innerWidth = width - this.getPaddingLeft() - this.getPaddingRight();

			int cols = columns > 0 ? columns : 1;
			int horiSpace = horizontalSpacing > 0 ? horizontalSpacing : 0;
			int vertSpace = verticalSpacing > 0 ? verticalSpacing : 0;

			// Truncated to an int here, so a child may be measured up to a pixel narrower than the
			// float width it is laid out at.
			int eachWidth = (int) ((innerWidth - horiSpace * (cols - 1)) / (float) cols);

			int count = getChildCount();
			int cachedHeight = 0;
			int counts = 0;
			int lastRowHeight = 0;
			int columnCounts = 0;

			for (int i = 0; i < count; i++) {
				View child = getChildAt(i);

				// UNSPECIFIED height lets each child take its natural height at the fixed column
				// width.
				child.measure(MeasureSpec.makeMeasureSpec(eachWidth, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED));

				int childHeight = child.getMeasuredHeight();

				lastRowHeight = (lastRowHeight < childHeight) ? childHeight : lastRowHeight;

				// A row closes when full or at the last child, so 7 children in 3 columns close
				// rows at 2, 5 and 6, giving three rows.
				if (columnCounts < (cols - 1) && i != (count - 1)) {
					columnCounts++;
				}
				else {
					cachedHeight += lastRowHeight;

					// Spacing is added only between rows, never before the first.
					if (counts > 0) {
						cachedHeight += vertSpace;
					}

					lastRowHeight = 0;
					columnCounts = 0;

					counts++;
				}
			}

			height = cachedHeight + getPaddingTop() + getPaddingBottom();
		}
		else {
			// With no width known, the height comes from the spec and the width stays 0.
			height = MeasureSpec.getSize(heightMeasureSpec);
		}
		setMeasuredDimension(width, height);
	}
}
