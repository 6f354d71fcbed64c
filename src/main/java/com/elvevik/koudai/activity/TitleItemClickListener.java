package com.elvevik.koudai.activity;

import android.view.View;

/** 点了标题栏里的一个筛选词：去掉它并重新搜索 */
class TitleItemClickListener implements View.OnClickListener {
	private final SearchBabyResultActivity activity;

	TitleItemClickListener(SearchBabyResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String keyword = (String) v.getTag();
		activity.removeKeyword(keyword);
		activity.removeTitleItem(keyword);
		activity.animateClusters = true;
		activity.onRefresh();
	}
}
