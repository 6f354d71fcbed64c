package com.elvevik.koudai.action;

/** 宝贝详情页的一次操作（分享、购买） */
public class ActionEvent extends com.elvevik.koudai.stat.EventData {
	public ActionEvent(String action, String type, String id, String extra) {
		super(action, type, id, extra);
	}
}
