package com.elvevik.koudai.activity;

import java.io.Serializable;

/** 要分享到微博或 QQ 空间的内容（宝贝、店铺、主题、网页），与登录方式 */
public class LoginShareInfo implements Serializable {
	public String id;
	/** product、shop、theme、action */
	public String type;
	/** sina 或 qq */
	public String platform;
	public String loginType;
	public String title;
	public String content;
	public String imageUrl;
	public String url;
	public String token;
	public String reply;
	/** 分享时所在页面的 path */
	public String path;
}
