/*
 * Positions each visible child at absolute coordinates given in a 720x1280 design space, read from
 * the child's string tag and scaled to the screen size held in AppHelper. The scale factors are
 * computed once in the constructors. onLayout then converts every tagged child on each pass,
 * replacing RelativeLayout's own placement and ignoring the bounds passed in.
 */
package com.renvozo.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.mt.mttt.app.AppHelper;

/**
 * 按 720x1280 的设计尺寸缩放布局子View。
 * 子View的tag格式为 "left,top,width,height"。
 */
public class AutoLayoutViewGroup extends RelativeLayout{

	private static final String TAG = "AutoLayoutViewGroup";
	private double minScale = 0d;
	private double heightScale = 0d;
	private double widthScale = 0d;
	private boolean scaleByWidth = false;
    
	public AutoLayoutViewGroup(Context context ) {
        super(context);
        initScale();
    }

    public AutoLayoutViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs );
        initScale();
    }

    public AutoLayoutViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle );
        initScale();
    }
    
    private void initScale(){
    	// minScale is the smaller of the two ratios; e.g. a 1600x2560 screen gives widthScale
    	// 2.222, heightScale 2.0 and minScale 2.0. scaleByWidth is only logged.
    	widthScale = (double)AppHelper.screenWidth/720;
    	heightScale = (double)AppHelper.screenHeight/1280;
    	if(widthScale<heightScale){
			minScale = widthScale;
			scaleByWidth = true;
		}else{
			minScale = heightScale;
			scaleByWidth = false;
		}
    	Log.e(TAG, "initScaleValue = "+scaleByWidth);
    }
    
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Runs on every layout pass. Children without a tag are not positioned here. A tag
		// must hold four integers.
		{
			final int size = getChildCount();
			for (int i = 0; i < size; i++) {
				final View child = getChildAt(i);
				if (child.getVisibility() != View.GONE) {
					//根据tag定位
					String tag = (String) child.getTag();
					if (tag != null) {
						String[] arr = tag.split(",");
						// Top and size use minScale, but left uses widthScale plus half of the
						// width lost to the smaller scale, which centres the child horizontally.
						// Tag 100,200,300,400 on 1600x2560 gives left 255, top 400, width 600,
						// height 800.
						int left = (int)(Integer.valueOf(arr[0]) * widthScale + ((double)Integer.valueOf(arr[2]) * Math.abs(widthScale - minScale) / 2))	;
						// One device model gets a fixed extra shift of 50 px to the right.
						if("Nexus 10".equals(Build.MODEL)){
							left = left + 50;
						}
						int top = (int)((double)Integer.valueOf(arr[1]) * minScale);
						int width = (int) ((double)Integer.valueOf(arr[2]) * minScale);
						int heigth = (int) ((double)Integer.valueOf(arr[3]) * minScale);
						int right = left + width;
						int bottom = top + heigth;
						child.layout(left, top, right, bottom);
					}
				}
			}
		}
	}
}
