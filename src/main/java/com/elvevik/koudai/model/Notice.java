package com.elvevik.koudai.model;

import java.io.Serializable;

/** 店铺公告 */
public class Notice implements Serializable {
	private final String content;

	public Notice(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
