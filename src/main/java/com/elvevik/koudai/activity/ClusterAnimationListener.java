package com.elvevik.koudai.activity;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

/** 旧的一排簇淡出之后，把它从簇栏里拿掉 */
class ClusterAnimationListener implements Animation.AnimationListener {
	private final SearchBabyResultActivity activity;
	private final Handler handler;
	private final View child;

	ClusterAnimationListener(SearchBabyResultActivity activity, Handler handler, View child) {
		this.activity = activity;
		this.handler = handler;
		this.child = child;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				activity.clusterLayout.removeView(child);
			}
		});
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
