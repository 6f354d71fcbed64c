package com.elvevik.koudai.report;

import com.elvevik.koudai.stat.EventData;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** 解析保存下来的统计：EventData 的 JSON 数组 */
public class ReportParser {
	public static List<EventData> parse(String json) throws JSONException {
		if (json == null) throw new JSONException("no report");
		JSONArray array = new JSONArray(json);
		List<EventData> events = new ArrayList<EventData>();
		for (int i = 0; i < array.length(); i++) {
			events.add(EventData.fromJson(array.getJSONObject(i)));
		}
		return events;
	}
}
