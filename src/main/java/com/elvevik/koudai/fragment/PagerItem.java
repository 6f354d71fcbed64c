package com.elvevik.koudai.fragment;

import android.os.Bundle;

/** 同 com.elvevik.koudai.g.PagerItem */
public class PagerItem extends com.elvevik.koudai.g.PagerItem {
	public PagerItem() {
	}

	public PagerItem(Class fragmentClass, Bundle args, String title) {
		super(fragmentClass, args, title);
	}
}
