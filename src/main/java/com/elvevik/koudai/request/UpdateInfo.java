package com.elvevik.koudai.request;

/** 新版本：版本号、说明与下载地址 */
public class UpdateInfo {
	public String version;
	public String description;
	public String url;
	/** 2 为必须升级才能继续购买 */
	public int updateType;
}
