package com.elvevik.koudai.jump;

import java.io.Serializable;

/**
 * 一个跳转目标（推送、消息、收藏入口）：action（或 type）决定去哪个页面，id/url/title 是页面参数。
 */
public class FavoriteItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public int action;
	public int type;
	public String id;
	public String subId;
	public String source;
	public String title;
	public String name;
	public String description;
	public String url;
	public String actionText;
	public long date;

	@Override
	public String toString() {
		return "action=" + action + ",type=" + type + ",id=" + id + ",title=" + title + ",url=" + url;
	}
}
