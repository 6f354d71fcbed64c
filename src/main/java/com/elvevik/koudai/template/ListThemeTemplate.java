package com.elvevik.koudai.template;

import android.content.Context;

/** 列表式主题的另一种名称 */
public class ListThemeTemplate extends BasicThemeTemplate {
	public ListThemeTemplate(Context context) {
		super(context);
	}

	@Override
	public String getTemplateName() {
		return "list";
	}
}
