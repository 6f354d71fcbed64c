/*
 * Measures each tab at its natural width and, when together they are narrower than the room
 * available, spreads the leftover width evenly across the tabs. The last tab takes any remainder.
 * If the tabs are already wider, they keep their natural widths and the widget reports their
 * total. When the width is unknown, TabWidget measures as usual.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabWidget;

/**
 * 特殊Tab控件，tab均分屏幕
 */
public class CustomTabWidget extends TabWidget {
	public CustomTabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		if (width > 0) {
			int count = getChildCount();

			int height = MeasureSpec.getSize(heightMeasureSpec);

			int totalWidth = 0;
			for (int i = 0; i < count; i++) {
				View child = getChildAt(i);
				// A width spec of 0 is UNSPECIFIED, giving each tab its natural width, while the
				// height is capped at the offered height.
				child.measure(0, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));

				totalWidth += child.getMeasuredWidth();
			}

			if (totalWidth < width) {
				float extra = width - totalWidth;
				// Worked: width 400, tabs totalling 311 over 3 tabs gives extra 89 and diff 29, so
				// the first two get 29 and the last gets 89 - 58 = 31.
				int diff = (int) (extra / count);

				for (int i = 0; i < count; i++) {
					int value = (i == count - 1) ? (int) extra - (count - 1) * diff : diff;

					View child = getChildAt(i);

					int childWidth = child.getMeasuredWidth() + value;
					int widthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);

					child.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
				}
				totalWidth = width;
			}

			// The reported height is the spec size whatever the tabs measured.
			setMeasuredDimension(totalWidth + getPaddingLeft() + getPaddingRight(), height);
		}
		else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
