package com.elvevik.koudai.tracker;

/** 同 com.elvevik.koudai.stat.EventData */
public class EventData extends com.elvevik.koudai.stat.EventData {
	public EventData(String action, String type, String id, String extra) {
		super(action, type, id, extra);
	}
}
