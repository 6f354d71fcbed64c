package com.elvevik.koudai.model;

import java.io.Serializable;

/** 宝贝标题里可点的标签，start、length 为它在标题文字里的位置 */
public class Tag implements Serializable {
	private final String name;
	private int start;
	private int length;

	public Tag(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}
}
