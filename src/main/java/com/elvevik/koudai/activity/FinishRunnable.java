package com.elvevik.koudai.activity;

import com.elvevik.koudai.stat.EventData;
import com.elvevik.koudai.stat.EventTracker;

/** 图片列表关上之后：记下这次看图（请求号 requestID，可为 null） */
class FinishRunnable implements Runnable {
	private final BabyImgListActivity activity;
	private final String requestID;

	FinishRunnable(BabyImgListActivity activity, String requestID) {
		this.activity = activity;
		this.requestID = requestID;
	}

	@Override
	public void run() {
		EventTracker.track(activity.getApplicationContext(), new EventData("IMGLIST", "close", requestID, ""));
	}
}
