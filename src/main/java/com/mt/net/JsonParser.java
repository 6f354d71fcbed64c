/*
 * Converts JSON text into Java maps and lists, and builds one JSON payload. parseJsonToMap and
 * parseJsonArray call each other, turning nested objects into HashMaps and arrays of objects into
 * lists of maps. The simpler helpers read a single key, a result flag or only the top-level
 * entries. The parse methods report their outcome as status strings ("success", a parse-error
 * text, "error" or an invalid-JSON text) instead of throwing, so callers compare against those
 * literals. buildCountsJson goes the other way, turning an id-to-count map into a "counts" array.
 */
package com.mt.net;

import com.mt.mttt.util.Logger;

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

	/**
	 * These texts equal the literal strings the parse methods return, so a caller can compare a
	 * result against either.
	 */
	public final String SUCCESS_TEXT = "success";
	public final String PARSE_ERROR_TEXT = "数据解析错误";
	public final String ERROR_TEXT = "error";
	public final String INVALID_JSON_TEXT = "can not create a json with zhe string";

	/**
	 * 输出值
	 * 
	 * json字符串的key的值
	 */
	public Object getJsonValue(String jsonString, String valueName) {
		// Returns null when the text is not a JSON object or the key is missing, since both make
		// the library throw JSONException. A JSON null value comes back as JSONObject.NULL.
		JSONObject json;
		Object value = null;
		try {
			json = new JSONObject(jsonString);
			value = json.get(valueName);
		} catch (JSONException e) {
			Logger.logException(e);
		}

		return value;
	}

	/**
	 * 解析json返回信息，如果解析成功：返回"success"，否则返回错误信息
	 * 
	 * @param jsonString
	 * @return
	 * @throws JSONException
	 */
	public String parseResultMessage(String jsonString) throws JSONException {

		// Both "res" and "msg" must be present, or JSONException reaches the caller. A res of 1
		// replaces the message with "success", while {"res":0,"msg":"bad"} returns "bad".
		JSONObject jOb = new JSONObject(jsonString);
		int res = jOb.getInt("res");
		String msg = jOb.getString("msg");
		if (res == 1) {
			msg = "success";
		}

		return msg;
	}

	/**
	 * 获得返回的错误信息
	 * 
	 * @param jsonString
	 * @return
	 * @throws JSONException
	 */
	public String getErrorMessage(String jsonString) throws JSONException {

		JSONObject jOb = new JSONObject(jsonString);
		String msg = jOb.getString("msg");

		return msg;
	}

	/**
	 * Json解析器：解析json字符串 对于JSONObject，会递归解析，遇到JSONObject转map存储
	 * 对于JSONArray，会递归解析，遇到JSONObject转map存储
	 * 
	 * @param map
	 *            存放数据的容器
	 * @param jsonString
	 * @return
	 */
	public String parseJsonToMap(Map<String, Object> map, String jsonString) {
		try {
			// Objects are tested before arrays. Nested objects become HashMaps and nested arrays of
			// objects become lists of maps; other values, other arrays included, are stored as
			// JSONObject.get returns them.
			if (isJsonObject(jsonString)) {
				JSONObject jsonJOjbect = new JSONObject(jsonString);
				Iterator<String> it = jsonJOjbect.keys();
				while (it.hasNext()) {// 遍历jsonObject数据，添加到Map对象
					String key = it.next();
					String value = null;
					Object ob = null;
					// A JSON null value prints as "null", which is neither an object nor an array,
					// so it is stored as JSONObject.NULL. If reading an entry fails, the catch
					// stores whatever get returned and moves to the next key.
					try {
						ob = jsonJOjbect.get(key);
						value = ob.toString();
					} catch (Exception e) {
						map.put(key, ob);
						continue;
					}
					// Works from the value's string form, so a string value that itself holds JSON
					// text is parsed too. An object recurses into a fresh map. An array goes to
					// parseJsonArray, and if any element is not an object that call fails and the
					// original JSONArray is kept: [1,2] stays a JSONArray, while [{"a":1}] becomes
					// a list holding one map.
					if (isJsonObject(value)) {
						Map<String, Object> newMap = new HashMap<String, Object>();
						parseJsonToMap(newMap, value);
						map.put(key, newMap);
					} else if (isJsonArray(value)) {
						List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();
						if ("success".equals(parseJsonArray(listMap, value))) {
							map.put(key, listMap);
						} else {
							map.put(key, ob);
						}
					} else {
						map.put(key, ob);
					}
				}
			} else if (isJsonArray(jsonString)) {
				JSONArray jsonArray = new JSONArray(jsonString);
				for (int index = 0; index < jsonArray.length(); index++) {
					JSONObject jb = jsonArray.getJSONObject(index); // 得到
																	// jsonarray数据中的jsonObject。
					Logger.writeLog(logTag, "jsonarray[" + index + "]=" + jb);
					parseJsonToMap(map, jb.toString());
				}
			} else {
				return "can not create a json with zhe string";
			}
			return "success";

		} catch (JSONException ex) {
			// 异常处理代码
			Logger.logException(ex);
			return "数据解析错误";
		} catch (Exception e) {
			Logger.logException(e);
		}
		return "error";
	}

	/**
	 * json转List<Map<String, Object>>
	 * 
	 * @param listMap
	 * @param jsonString
	 * @return
	 */
	public String parseJsonArray(List<Map<String, Object>> listMap,
			String jsonString) {
		// Each element gets its own map, unlike the array branch of parseJsonToMap, and the status
		// returned by the inner call is not checked. Maps added before a failing element remain in
		// listMap.
		try {
			JSONArray jsonArray = new JSONArray(jsonString);
			for (int index = 0; index < jsonArray.length(); index++) {
				JSONObject jb = jsonArray.getJSONObject(index); // 得到
																// jsonarray数据中的jsonObject。
				Logger.writeLog(logTag, "jsonarray[" + index + "]=" + jb);
				Map<String, Object> map = new HashMap<String, Object>();
				parseJsonToMap(map, jb.toString());
				listMap.add(map);
			}
			return "success";

		} catch (JSONException ex) {
			// 异常处理代码
			Logger.logException(ex);
			return "数据解析错误";
		} catch (Exception e) {
			Logger.logException(e);
		}
		return "error";
	}

	/**
	 * 解析json
	 * 
	 * json字符串
	 */
	public String parseJsonObjectInto(String jsonString, Map<String, Object> map) {
		// Copies only the top-level entries without recursion, so nested values stay as JSONObject
		// or JSONArray.
		try {
			JSONObject jsonJOjbect = new JSONObject(jsonString);
			Iterator<String> it = jsonJOjbect.keys();
			while (it.hasNext()) {// 遍历jsonObject数据，添加到Map对象
				String key = it.next();
				Object ob = jsonJOjbect.get(key);
				map.put(key, ob);
			}
			return "success";
		} catch (JSONException ex) {
			// 异常处理代码
			Logger.logException(ex);
			return "数据解析错误";
		}
	}

	// 判断是否为json的对象
	public static boolean isJsonObject(String s) {
		if (s != null) {
			try {
				JSONObject obj = new JSONObject(s);
				return true;
			} catch (JSONException ex) {
				return false;
			}
		}
		return false;
	}

	// 判断是否为json的数组
	public boolean isJsonArray(String s) {
		if (s != null) {
			try {
				JSONArray obj = new JSONArray(s);
				return true;
			} catch (JSONException ex) {
				return false;
			}
		}
		return false;
	}

	String logTag = "json";

	/**
	 * Joins the entries as "key:value, " in the map's iteration order and then cuts the last two
	 * characters, e.g. a=1,b=2 gives "a:1, b:2". An empty map gives "".
	 */
	String mapToString(Map<String, Object> map) {
		StringBuilder sb = new StringBuilder();
		Set<String> keySet = map.keySet();
		for (String key : keySet) {
			sb.append(key + ":" + map.get(key) + ", ");
		}
		if (sb.length() >= 2) {
			sb.setLength(sb.length() - 2);
		}

		return sb.toString();
	}

	/**
	 * 构造downcounts的json Map<String, Object> countsMap<br/>
	 * 
	 * 
	 * @param countsMap
	 * @return counts[{id,downcount}]
	 * @throws JSONException
	 */
	public JSONObject buildCountsJson(Map<String, Object> countsMap)
			throws JSONException {
		// Returns null for a null or empty map. Otherwise the result has the form
		// {"counts":[{"id":...,"downcount":...}]}, with one entry per key in the map's iteration
		// order.
		if (countsMap == null || countsMap.size() == 0) {
			return null;
		}
		Set<String> idSet = countsMap.keySet();
		JSONObject js = new JSONObject();
		JSONArray jsA = new JSONArray();
		JSONObject jsOb;
		for (String id : idSet) {
			jsOb = new JSONObject();
			jsOb.put("id", id);
			jsOb.put("downcount", countsMap.get(id));
			jsA.put(jsOb);
		}

		js.put("counts", jsA);

		return js;
	}
}
