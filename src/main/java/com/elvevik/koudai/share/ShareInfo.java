package com.elvevik.koudai.share;

import android.graphics.Bitmap;

/** 分享到微信的内容 */
public class ShareInfo {
	public String title;
	public String description;
	public String content;
	public Bitmap thumbnail;
	public String url;
	public String jumpUrl;
	/** 来源页面，统计用 */
	public String source;
	/** 0 好友，1 朋友圈 */
	public int scene;
	public int shareType;
}
