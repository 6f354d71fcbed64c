package com.elvevik.koudai.activity;

import android.view.View;
import android.widget.TextView;

/** 点“展开/收起”：宝贝说明在收起的行数与全文之间切换 */
class DescriptionToggleTask implements View.OnClickListener {
	static final int COLLAPSED_LINES = 4;
	private final BabyDetailActivity activity;
	private final TextView descriptionView;
	private final View moreLayout;
	private final TextView moreView;
	private boolean expanded;

	DescriptionToggleTask(BabyDetailActivity activity, TextView descriptionView, View moreLayout, TextView moreView) {
		this.activity = activity;
		this.descriptionView = descriptionView;
		this.moreLayout = moreLayout;
		this.moreView = moreView;
	}

	void collapse() {
		expanded = false;
		descriptionView.setMaxLines(COLLAPSED_LINES);
		moreView.setText("展开");
	}

	@Override
	public void onClick(View v) {
		if (expanded) {
			collapse();
		} else {
			expanded = true;
			descriptionView.setMaxLines(Integer.MAX_VALUE);
			moreView.setText("收起");
		}
	}
}
