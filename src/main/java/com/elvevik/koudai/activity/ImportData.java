package com.elvevik.koudai.activity;

/** 从淘宝页面里找到的一项：宝贝或店铺的 id */
public class ImportData {
	public final String itemId;

	public ImportData(String itemId) {
		this.itemId = itemId;
	}
}
