package com.elvevik.koudai.view.photowall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List of the photo wall; positions count the header views first, as in a ListView.
 */
public abstract class PLA_AdapterView extends ListView {
	public PLA_AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PLA_AdapterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public int getHeaderViewCount() {
		return getHeaderViewsCount();
	}
}
