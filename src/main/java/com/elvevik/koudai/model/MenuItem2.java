package com.elvevik.koudai.model;

/** “更多”菜单的一项：id 与名称 */
public class MenuItem2 {
	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
