package com.elvevik.koudai.stat;

import org.json.JSONException;
import org.json.JSONObject;

/** 一条行为统计：动作、对象类型、对象 id、附加信息 */
public class EventData {
	public final String action;
	public final String type;
	public final String id;
	public final String extra;
	public final long time;

	public EventData(String action, String type, String id, String extra) {
		this(action, type, id, extra, System.currentTimeMillis());
	}

	public EventData(String action, String type, String id, String extra, long time) {
		this.action = action;
		this.type = type;
		this.id = id;
		this.extra = extra;
		this.time = time;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("action", action);
		json.put("type", type);
		json.put("id", id);
		json.put("extra", extra);
		json.put("time", time);
		return json;
	}

	public static EventData fromJson(JSONObject json) {
		return new EventData(json.optString("action"), json.optString("type"), json.optString("id"),
				json.optString("extra"), json.optLong("time", System.currentTimeMillis()));
	}
}
