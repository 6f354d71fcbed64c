package com.mt.mttt.share;

import android.view.View;

import com.mt.mttt.util.ActivityTransition;

/** Keeps the draft and leaves. */
class SinaBackClickListener implements View.OnClickListener {
	final SinaShareActivity activity;

	SinaBackClickListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveInputText();
		activity.finish();
		ActivityTransition.finishAnimation(activity);
	}
}
