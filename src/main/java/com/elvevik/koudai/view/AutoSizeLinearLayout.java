/*
 * Shrinks the text of every TextView in its subtree until the layout's natural width fits the
 * width offered by the parent. Each measure pass first restores the original sizes saved in each
 * TextView's tag, then measures unconstrained. It scales all text by 0.9 and remeasures, at most
 * ten times, before the final measure with the real specs.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AutoSizeLinearLayout extends LinearLayout {

	public AutoSizeLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only a Float tag is read back, so a TextView never shrunk here keeps its current size.
	 */
	private void restoreTextSizes(View view) {
		if(view instanceof TextView) {
			TextView tv = (TextView) view;
			
			Object tag = tv.getTag();
			if(tag instanceof Float) {
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float)tag);
			}
		} else if(view instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) view;
			
			int count = vg.getChildCount();
			for(int i=0;i<count;i++) {
				restoreTextSizes(vg.getChildAt(i));	
			}
		}
	}
	
	private void shrinkTextSizes(View view) {
		if(view instanceof TextView) {
			TextView tv = (TextView) view;
			
			float size = tv.getTextSize();
			// The original pixel size is saved once, so later shrinks never overwrite it and a
			// restore always returns to the first size.
			if(tv.getTag() == null) {
				tv.setTag(size);
			}

			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.9f * size);
		} else if(view instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) view;
			
			int count = vg.getChildCount();
			for(int i=0;i<count;i++) {
				shrinkTextSizes(vg.getChildAt(i));	
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);

		if (width > 0) {
			restoreTextSizes(this);
			
			// Specs of 0 are UNSPECIFIED, so children report their natural width rather than a
			// clipped one.
			super.onMeasure(0, 0);
			
			int times = 0;
			// After n rounds the text is 0.9^n of its original size, so ten rounds bottom out near
			// 35 percent even if it still does not fit.
			while (width < getMeasuredWidth() && times++ < 10) {
				shrinkTextSizes(this);
				measure(0, 0);
			}
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
