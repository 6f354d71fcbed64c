package com.elvevik.koudai.activity;

/** 宝贝分享：channel 为 sina 或 qq */
public class ShareParams {
	public String id;
	public String type;
	public String channel;
	public String title;
	public String reason;
	public String reqId;
	public String openId;
	public String path;
}
