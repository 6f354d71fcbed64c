package com.elvevik.koudai.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** 页面上展开的菜单层：显示着并有内容时为打开 */
public class MenuLayout extends FrameLayout {
	public MenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isOpened() {
		return isShown() && getChildCount() > 0;
	}
}
