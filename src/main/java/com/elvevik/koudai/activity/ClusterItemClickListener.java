package com.elvevik.koudai.activity;

import android.view.View;

/** 点了搜索结果上方的一个簇：加为筛选词并重新搜索；已选中的再点一次就去掉 */
class ClusterItemClickListener implements View.OnClickListener {
	private final SearchBabyResultActivity activity;

	ClusterItemClickListener(SearchBabyResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String keyword = (String) v.getTag();
		if (v.isSelected()) {
			activity.removeKeyword(keyword);
			activity.removeTitleItem(keyword);
		} else {
			v.setSelected(true);
			activity.addKeyword(keyword);
			activity.addTitleItem(keyword);
		}
		activity.animateClusters = true;
		activity.onRefresh();
	}
}
