/*
 * Abstract LinearLayout base whose subclasses build their content in createView; both constructors
 * simply pass their arguments to LinearLayout.
 */
package com.elvevik.koudai.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PTRComponent extends LinearLayout {

	public PTRComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PTRComponent(Context context) {
		super(context);
	}

	public abstract View createView(Context context);

}
