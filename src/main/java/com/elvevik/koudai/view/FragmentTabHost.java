package com.elvevik.koudai.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;

/**
 * 首页的 Tab 容器：每个 Tab 对应一个 Fragment，init(...) 初始化，addFragmentTab(...) 添加 Tab。
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {
	public FragmentTabHost(Context context) {
		super(context);
	}

	public FragmentTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 初始化：Fragment 放进 containerId 指定的容器 */
	public void init(Context context, FragmentManager manager, int containerId) {
		setup(context, manager, containerId);
	}

	/** 添加一个 Tab */
	public void addFragmentTab(TabSpec spec, Class<?> fragmentClass, Bundle args) {
		addTab(spec, fragmentClass, args);
	}
}
