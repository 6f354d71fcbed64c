package com.elvevik.koudai.model;

/** 主题的展示方式（showType）与样式 */
public class ShowInfo {
	private int showType;
	private String style;

	public int getShowType() {
		return showType;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}
}
