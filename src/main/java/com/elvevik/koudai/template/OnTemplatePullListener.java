package com.elvevik.koudai.template;

/** 模板被下拉（看上一个主题）或上拉（看下一个主题） */
public interface OnTemplatePullListener {
	void onPullDown(ThemeTemplate template);

	void onPullUp(ThemeTemplate template);
}
