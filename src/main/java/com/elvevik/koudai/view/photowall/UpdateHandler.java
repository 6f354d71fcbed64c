package com.elvevik.koudai.view.photowall;

import android.os.Handler;
import android.os.Message;

/**
 * Refills the grid's views once scrolling has paused for 100 ms after the last update.
 */
class UpdateHandler extends Handler {
	private final StaggeredGridAdapterView gridView;

	UpdateHandler(StaggeredGridAdapterView gridView) {
		this.gridView = gridView;
	}

	@Override
	public void handleMessage(Message msg) {
		long wait = 100 - (System.currentTimeMillis() - gridView.lastUpdateTime);
		if (wait > 0) {
			sendEmptyMessageDelayed(1, wait);
			return;
		}
		gridView.updatePosted = false;
		if (gridView.adapter != null && !gridView.needsRelayout) gridView.fillViews(false, true);
	}
}
