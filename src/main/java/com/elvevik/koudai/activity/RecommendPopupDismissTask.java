package com.elvevik.koudai.activity;

/** 相似店铺的提示过一会儿自己收起 */
class RecommendPopupDismissTask implements Runnable {
	private final ShopDetailNewActivity activity;

	RecommendPopupDismissTask(ShopDetailNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.recommendPopup != null && activity.recommendPopup.isShowing()) {
			activity.recommendPopup.dismiss();
		}
		activity.recommendPopup = null;
	}
}
