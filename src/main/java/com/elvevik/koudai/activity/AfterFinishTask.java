package com.elvevik.koudai.activity;

import com.elvevik.koudai.stat.EventData;
import com.elvevik.koudai.stat.EventTracker;

/** 店铺页关上之后：记下离开了哪家店 */
class AfterFinishTask implements Runnable {
	private final ShopDetailNewActivity activity;

	AfterFinishTask(ShopDetailNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String shop = activity.getIntent().getStringExtra("subappname");
		EventTracker.track(activity.getApplicationContext(), new EventData("leave", "shop", shop, ""));
	}
}
