package com.elvevik.koudai.share;

import android.graphics.Bitmap;

/** 主题分享到微信的内容；scene 0 好友，1 朋友圈 */
public class ShareContent {
	public String title;
	public String description;
	public Bitmap bitmap;
	public String from;
	public String url;
	public int scene;
}
