package com.elvevik.koudai.model;

import java.io.Serializable;

/** 价格：服务器给出的文字，如 "99.00" */
public class Price implements Serializable {
	private String value;

	public Price() {
	}

	public Price(String value) {
		this.value = value;
	}

	/** 货币符号 */
	public String getSymbol() {
		return "\u00A5";
	}

	public String getValue() {
		return value;
	}

	/** 显示的文字，如 "￥99.00"；没有价格时为 null */
	public String getText() {
		return value == null || value.length() == 0 ? null : "\uFFE5" + value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
