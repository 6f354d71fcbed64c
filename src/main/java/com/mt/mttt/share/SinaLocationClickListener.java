package com.mt.mttt.share;

import android.view.View;

import com.mt.mttt.R;
import com.mt.mttt.util.ToastUtil;

/** The app has no location source: it says so. */
class SinaLocationClickListener implements View.OnClickListener {
	final SinaShareActivity activity;

	SinaLocationClickListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ToastUtil.show(activity.getString(R.string.sina_location_unavailable));
	}
}
