package com.elvevik.koudai.channel;

/** 添加或删除收藏频道的页面：它的 path 随频道一起记下 */
public interface ChannelAddListener {
	String getPath();
}
