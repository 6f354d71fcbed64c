package com.elvevik.koudai.dialog;

/** 分享框里选了一项：1 新浪微博，2 QQ空间，3 微信好友，4 微信朋友圈，5 保存图片，6 复制链接 */
public interface OnShareItemSelectedListener {
	void onShareItemSelected(int id);
}
