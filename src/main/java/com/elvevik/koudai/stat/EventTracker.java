package com.elvevik.koudai.stat;

import android.content.Context;

import com.elvevik.koudai.request.PendingRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行为统计：事件先攒在内存里，满 10 条、退出应用或补报时一起发到服务器 stat.do。
 */
public class EventTracker {
	static final int BATCH_SIZE = 10;
	private static final List<EventData> pending = new ArrayList<EventData>();

	public static void track(Context context, EventData event) {
		boolean full;
		synchronized (pending) {
			pending.add(event);
			full = pending.size() >= BATCH_SIZE;
		}
		if (full) flush(context);
	}

	/** 补报之前保存下来的一批事件 */
	public static void report(Context context, List<EventData> events) {
		synchronized (pending) {
			pending.addAll(events);
		}
		flush(context);
	}

	public static void onExit(Context context) {
		flush(context);
	}

	private static void flush(Context context) {
		final JSONArray array = new JSONArray();
		synchronized (pending) {
			if (pending.isEmpty() || context == null) return;
			try {
				for (EventData e : pending) array.put(e.toJson());
			} catch (JSONException e) {
				return;
			}
			pending.clear();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("events", array.toString());
		new PendingRequest(context, params, null) {
			@Override
			protected String getPath() {
				return "stat.do";
			}

			@Override
			protected Object parse(JSONObject data) {
				return data;
			}
		}.send();
	}
}
