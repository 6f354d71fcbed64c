package com.elvevik.koudai.model;

import org.json.JSONObject;

import java.io.Serializable;

/** 宝贝的一条评论 */
public class Comment implements Serializable {
	private static final long serialVersionUID = 1L;
	public String nick;
	public String content;
	public String date;

	public static Comment fromJson(JSONObject json) {
		Comment c = new Comment();
		c.nick = json.optString("nick");
		c.content = json.optString("content");
		c.date = json.optString("date");
		return c;
	}
}
