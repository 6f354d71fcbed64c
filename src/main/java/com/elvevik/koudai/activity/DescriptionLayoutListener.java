package com.elvevik.koudai.activity;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/** 宝贝说明排好后：超过收起的行数就收起，并显示“展开” */
class DescriptionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final BabyDetailActivity activity;
	private final TextView descriptionView;
	private final View moreLayout;
	private final DescriptionToggleTask toggleTask;

	DescriptionLayoutListener(BabyDetailActivity activity, TextView descriptionView, View moreLayout, DescriptionToggleTask toggleTask) {
		this.activity = activity;
		this.descriptionView = descriptionView;
		this.moreLayout = moreLayout;
		this.toggleTask = toggleTask;
	}

	@Override
	public void onGlobalLayout() {
		descriptionView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		if (descriptionView.getLineCount() > DescriptionToggleTask.COLLAPSED_LINES) {
			toggleTask.collapse();
			moreLayout.setVisibility(View.VISIBLE);
			moreLayout.setOnClickListener(toggleTask);
		}
	}
}
