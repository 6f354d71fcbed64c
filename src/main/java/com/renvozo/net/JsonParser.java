/*
 * Converts JSON text into Java maps, lists and status strings using org.json, reporting most
 * outcomes as one of the public message fields rather than by throwing. parseJsonToMap and
 * parseJsonArrayToList call each other. Each value is turned back into text and tested with
 * isJsonObject and isJsonArray, which decides whether it becomes a nested HashMap, a list of maps,
 * or is kept as is. parseResult and parseMessage throw JSONException when a field they read is
 * missing.
 */
package com.renvozo.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
	// 约定：
	public final String successMessage = "success";
	public final String parseErrorMessage = "数据解析错误";
	public final String errorMessage = "error";
	public final String invalidJsonMessage = "can not create a json with zhe string";
	String tag = "json";

	public String parseResult(String jsonStr) throws JSONException {
		JSONObject json = new JSONObject(jsonStr);
		// "msg" is read even when res is 1, so a success reply without it still throws.
		int res = json.getInt("res");
		String msg = json.getString("msg");
		if (res == 1) {
			return successMessage;
		} else {
			return msg;
		}
	}
	
	public Object getValue(String jsonStr, String key) {
		Object value = null;
		try {
			JSONObject json = new JSONObject(jsonStr);
			// Returns null when the text is not an object or the key is absent; an explicit JSON
			// null comes back as JSONObject.NULL.
			value = json.get(key);
		} catch (JSONException e) {
			DebugLog.logException(e);
		}
		return value;
	}
	
	public String parseMessage(String jsonStr) throws JSONException {
		JSONObject json = new JSONObject(jsonStr);
		return json.getString("msg");
	}
	
	public String parseJsonToMap(Map<String, Object> parent, String jsonStr) {

		try {
			if (isJsonObject(jsonStr)) {
				JSONObject child = new JSONObject(jsonStr);
				Iterator<String> iterator = child.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					Object value = null;
					try {
						value = child.get(key);
						String valueStr = value.toString();
						// A string whose text is valid JSON, such as "{}", is expanded too. An
						// array of non-objects like [1,2] fails at its first element, leaving an
						// empty list under the key.
						if (isJsonObject(valueStr)) {
							Map<String, Object> subMap = new HashMap<String, Object>();
							// For example, {"a":{"b":1},"c":[{"d":2}],"e":"x"} yields a={b=1},
							// c=[{d=2}] and e=x.
							parseJsonToMap(subMap, valueStr);
							parent.put(key, subMap);
						} else if (isJsonArray(valueStr)) {
							List<Map<String, Object>> subList = new ArrayList<Map<String, Object>>();
							parseJsonArrayToList(subList, valueStr);
							parent.put(key, subList);
						} else {
							parent.put(key, value);
						}
					} catch (Exception e) {
						parent.put(key, value);
					}
				}
			} else if(isJsonArray(jsonStr)){
				// Every element of a top-level array merges into the same parent, so
				// [{"a":1},{"a":2}] leaves a=2.
				JSONArray array = new JSONArray(jsonStr);
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					DebugLog.logDebug(tag, "jsonarray[" + i + "]=" + obj);
					parseJsonToMap(parent, obj.toString());
				}
			} else {
				return invalidJsonMessage;
			}
			return successMessage;
		} catch (JSONException e) {
			DebugLog.logException(e);
			return parseErrorMessage;
		} catch (Exception e) {
			DebugLog.logException(e);
			return errorMessage;
		}
	}
	
	/**
	 * jsonarray 转成  List<Map<String, Object>>
	 */
	public String parseJsonArrayToList(List<Map<String, Object>> list, String jsonArrayStr) {
		try {
			JSONArray array = new JSONArray(jsonArrayStr);
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				DebugLog.logDebug(tag, "jsonarray[" + i + "]=" + obj);
				Map<String, Object> element = new HashMap<String,Object>();
				parseJsonToMap(element, obj.toString());
				list.add(element);
			}
			return successMessage;
		} catch (JSONException e) {
			DebugLog.logException(e);
			return parseErrorMessage;
		} catch (Exception e) {
			DebugLog.logException(e);
			return errorMessage;
		}
	}
	
	/**
	 * Copies only the top level, so nested values stay JSONObject or JSONArray, unlike in
	 * parseJsonToMap.
	 */
	public String parseJsonIntoMap(String jsonStr, Map<String, Object> params) {
		JSONObject json;
		try {
			json = new JSONObject(jsonStr);
			Iterator<String> iterator = json.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				Object value = json.get(key);
				params.put(key, value);
			}
		} catch (JSONException e) {
			DebugLog.logException(e);
			return parseErrorMessage;
		}
		return successMessage;
	}

	public static boolean isJsonObject(String str) {
		if (str == null) {
			return false;
		}
		try {
			new JSONObject(str);
			return true;
		} catch (JSONException e) {
			return false;
		}
	}

	public static boolean isJsonArray(String str) {
		if (str == null) {
			return false;
		}
		try {
			new JSONArray(str);
			return true;
		} catch (JSONException e) {
			return false;
		}
	}
	
	String mapToString(Map<String, Object> map) {
		StringBuilder builder = new StringBuilder();
		for(String key : map.keySet()) {
			builder.append(key + ":" + map.get(key) + ", ");
		}
		// Builds "k1:v1, k2:v2" by cutting the last ", ". The map must hold at least one entry, or
		// the end index becomes -2 and substring throws.
		return builder.substring(0, builder.length() - 2);
	}
	
	public JSONObject toJsonCounts(Map<String, Object> countsMap) throws JSONException {
		if(countsMap == null || countsMap.size() == 0) {
			return null;
		}
		Set<String>  keys =countsMap.keySet();
		JSONObject countsJson = new JSONObject();
		JSONArray countsArray = new JSONArray();
		for(String id : keys) {
			JSONObject obj = new JSONObject();
			obj.put("id",id);
			// For {"7":3} the result is {"counts":[{"id":"7","downcount":3}]}; as org.json treats
			// a null value, a null count leaves downcount out.
			obj.put("downcount",countsMap.get(id));
			countsArray.put(obj);
		}
		countsJson.put("counts",countsArray);
		return countsJson;
	}
	

}
