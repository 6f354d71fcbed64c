package com.elvevik.koudai.template;

import android.content.Context;

import com.elvevik.koudai.loader.DataLoader;

/** 主题详情模板的适配器 */
public abstract class TemplateAdapter extends ThemeAdapter {
	protected TemplateAdapter(Context context, DataLoader dataLoader, boolean showImage) {
		super(context, dataLoader, showImage);
	}
}
