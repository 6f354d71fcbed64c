package com.elvevik.koudai.activity;

import android.text.style.ForegroundColorSpan;

/** 标题前的高亮标签文字（橙色） */
class HeaderTagSpan extends ForegroundColorSpan {
	HeaderTagSpan(BabyDetailActivity activity) {
		super(0xfffc5c30);
	}
}
