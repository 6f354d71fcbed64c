package com.elvevik.koudai.activity;

/** 同 TouchListener（网页页） */
class TouchListener2 extends TouchListener {
	TouchListener2(WebViewActivity activity) {
		super(activity);
	}
}
