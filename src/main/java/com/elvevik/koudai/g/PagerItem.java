package com.elvevik.koudai.g;

import android.os.Bundle;

/** 分页页面的一页：标题、Fragment 类与它的参数 */
public class PagerItem {
	public String title;
	public Class fragmentClass;
	public Bundle arguments;

	public PagerItem() {
	}

	public PagerItem(Class fragmentClass, Bundle args, String title) {
		this.fragmentClass = fragmentClass;
		this.arguments = args;
		this.title = title;
	}
}
