package com.elvevik.koudai.view.pulltorefresh;

/**
 * When a pull-up load started and how many rows the list had then.
 */
class PullUpRecord {
	final AbsPullToRefreshListView listView;
	long time;
	int itemCount;

	PullUpRecord(AbsPullToRefreshListView listView) {
		this.listView = listView;
	}
}
