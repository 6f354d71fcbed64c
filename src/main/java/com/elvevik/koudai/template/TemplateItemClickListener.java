package com.elvevik.koudai.template;

import android.view.View;

/** 模板里一项被点击；position 为数据适配器里的位置 */
public interface TemplateItemClickListener {
	void onTemplateItemClick(ThemeTemplate template, View view, int position);
}
