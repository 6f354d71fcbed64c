package com.elvevik.koudai.view;

import android.view.View;

/** 悬停在列表顶部的分组头：分组对象、它的视图和向上推的偏移 */
class StickyHeader {
	Object group;
	View view;
	int offset;
}
