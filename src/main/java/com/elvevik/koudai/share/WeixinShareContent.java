package com.elvevik.koudai.share;

import android.graphics.Bitmap;

/** 宝贝分享到微信的内容；type 0 好友，1 朋友圈 */
public class WeixinShareContent {
	public String title;
	public String description;
	public Bitmap bitmap;
	public String source;
	public String url;
	public int type;
}
