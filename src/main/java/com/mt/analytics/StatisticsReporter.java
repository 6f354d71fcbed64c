/*
 * Counts named events on the device, uploads the tallies, and separately reports a share action
 * through a built query URL. recordEvent adds one entry to a per-event tally string in one
 * preferences store, and adds the event name, once, to a comma list in a second store.
 * sendPendingEvents reads that list, turns each tally into a count, clears both stores and posts
 * the summary. Both stores sit in lazily created static fields, so every call shares them, while
 * the share report takes its values from a ShareParams built by the caller.
 */
package com.mt.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.mt.mttt.app.AppTools;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.util.Logger;
import com.mt.net.HttpManager;
import com.mt.net.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.httpclient.NameValuePair;

public class StatisticsReporter {

	private static final String logTag = "MTMobclickEvent";
	private static final String eventPrefsName = "mttt_click_event";
	private static final String statsPrefsName = "mttt_click_event_statistics";
	private static final String eventNameKey = "event_name";
	/** The counters' server, unless the setting mttt.stats_url names another address. */
	private static final String statsUrl = "http://data.stats-collector.example/action.php";

	/**
	 * Store of the event-name list, kept under eventNameKey as one comma-separated string.
	 */
	private static SharedPreferences eventPrefs;
	/**
	 * Store of per-event tallies: one string per event name, growing by one entry each time that
	 * event is recorded.
	 */
	private static SharedPreferences statsPrefs;

	private static SharedPreferences getEventPrefs() {
		if (eventPrefs == null) {
			eventPrefs = MtttApplication.getInstance().getSharedPreferences(eventPrefsName, Context.MODE_PRIVATE);
		}
		return eventPrefs;
	}

	private static SharedPreferences getStatsPrefs() {
		if (statsPrefs == null) {
			statsPrefs = MtttApplication.getInstance().getSharedPreferences(statsPrefsName, Context.MODE_PRIVATE);
		}
		return statsPrefs;
	}

	/**
	 * 事件统计
	 * 
	 * @param key
	 *            事件code
	 */
	public static void recordEvent(Context context, String key) {
		saveEvent(key);
	}

	/**
	 * Each recording appends the fixed text ",eventValue" to the event's tally, so three
	 * recordings give ",eventValue,eventValue,eventValue"; getEventCount derives the count from
	 * the parts between the commas.
	 */
	private static void saveEvent(String keyValue) {
		SharedPreferences statisticsSP = getStatsPrefs();
		StringBuilder eventsBuild = new StringBuilder(statisticsSP.getString(keyValue, ""));
		eventsBuild.append(",");
		eventsBuild.append("eventValue");
		// apply() writes in the background and is used above Gingerbread; older levels fall back
		// to the synchronous commit().
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			statisticsSP.edit().putString(keyValue, eventsBuild.toString()).apply();
		} else {
			statisticsSP.edit().putString(keyValue, eventsBuild.toString()).commit();
		}

		SharedPreferences eventSP = getEventPrefs();
		StringBuilder eventStr = new StringBuilder(eventSP.getString(eventNameKey, ""));
		Logger.writeLog(logTag, "onStatisticsEvent eventStr = " + eventStr.toString() + " keyValue " + keyValue);
		// The name list starts with a comma, so splitting ",a,b" gives "", "a", "b"; a name
		// already present is not appended again, which keeps each name once.
		String[] vaArr = eventStr.toString().split(",");
		boolean isHasEvent = false;
		if (vaArr != null) {
			for (String v : vaArr) {
				if (v.equals(keyValue)) {
					isHasEvent = true;
					break;
				}
			}
			if (!isHasEvent) {
				eventStr.append(",");
				eventStr.append(keyValue);
			}
		} else {
			eventStr.append(",");
			eventStr.append(keyValue);
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			eventSP.edit().putString(eventNameKey, eventStr.toString()).apply();
		} else {
			eventSP.edit().putString(eventNameKey, eventStr.toString()).commit();
		}
		Logger.writeLog(logTag, "onStatisticsEvent eventStr = " + eventStr.toString());
	}

	private static int getEventCount(String eventKey) {
		SharedPreferences statisticsSP = getStatsPrefs();
		StringBuilder str = new StringBuilder(statisticsSP.getString(eventKey, ""));
		String[] vaArr = str.toString().split(",");
		int eventClickCount = 0;
		Logger.writeLog(logTag, "getEventCount str.toString() = " + str.toString());
		// A tally with n entries splits into n + 1 parts because of its leading comma, so
		// ",eventValue,eventValue" gives 3 parts and a count of 2; an absent tally reads as "" and
		// stays 0.
		if (vaArr != null && str.length() != 0) {
			eventClickCount = vaArr.length - 1;
			Logger.writeLog(logTag, "getEventCount str.toString() = " + vaArr.length);
		}
		return eventClickCount;
	}

	/**
	 * 组装事件数据
	 */
	private static HashMap<String, Object> collectEventParams() {
		// Builds the upload map: "content" holds name!count| pairs, e.g. names ",a,b" with a
		// recorded twice and b once give "a!2|b!1|", and "software" is a fixed value.
		SharedPreferences eventSP = getEventPrefs();
		StringBuilder eventKeyBuild = new StringBuilder(eventSP.getString(eventNameKey, ""));
		Logger.writeLog(logTag, " eventKey = " + eventKeyBuild.toString());
		String[] eventKeyArr = eventKeyBuild.toString().split(",");
		HashMap<String, Object> extras = new HashMap<String, Object>(10);

		if (eventKeyArr != null) {
			int eventKeyArrSize = eventKeyArr.length;
			StringBuilder dataBuilder = new StringBuilder();
			for (int i = 0; i < eventKeyArrSize; i++) {
				String key = eventKeyArr[i];
				int eventClickCount = getEventCount(key);
				Logger.writeLog(logTag, " eventKey = " + key + " eventClickCount  = " + eventClickCount);
				// The empty part produced by the leading comma is skipped, so it never reaches
				// content.
				if (key.length() != 0) {
					dataBuilder.append(key).append("!").append(eventClickCount).append("|");// 台湖!2|xx!1|
					
				}
			}
			// With no recorded names the map stays empty, which sendPendingEvents treats as
			// nothing to send and answers with false.
			if (!TextUtils.isEmpty(dataBuilder)) {
				extras.put("content", dataBuilder.toString());
				extras.put("software", "AMTTT");
			}
			return extras;
		}
		return null;
	}

	/**
	 * 上传累积的事件统计并清零
	 */
	public static boolean sendPendingEvents() {
		Logger.writeLog(logTag, "sendMobclickEvent !!!!");
		HttpManager httpManager = HttpManager.getInstance();
		HashMap<String, Object> extras = collectEventParams();
		if (extras == null || extras.isEmpty()) {
			return false;
		}
		// 清空参数
		getStatsPrefs().edit().clear().commit();
		// commit() is synchronous, so both stores are empty before the request starts.
		getEventPrefs().edit().clear().commit();
		
		// The counts already restart from zero here whether or not the upload succeeds; the
		// address comes from the mttt.stats_url system property when it is set.
		if (httpManager.request(System.getProperty("mttt.stats_url", statsUrl), extras).getStatusCode() == httpManager.statusOk) {
			Logger.writeLog(logTag, "sendMobclickEvent sucess!!!!");
			return true;
		}
		return false;
	}

	/**
	 * 友盟分享统计
	 */
	public static boolean umengShareStatistics(final ShareParams params) {
		// The URL is the base, then the value AppTools.getMetaString returns for UMENG_APPKEY,
		// then "/?" and the encoded query; weiboid and topic are added only when non-empty, and
		// the mttt.share_stats_url system property can replace the base.
		StringBuilder sb = new StringBuilder(System.getProperty("mttt.share_stats_url", "http://log.umsns.com/share/api/"));
		sb.append(AppTools.getMetaString(MtttApplication.getInstance(), "UMENG_APPKEY"));
		sb.append("/?");
		sb.append("deviceid=");
		sb.append(Uri.encode(params.deviceId));
		sb.append("&idtype=");
		sb.append(Uri.encode(params.idType));
		sb.append("&platform=");
		sb.append(Uri.encode(params.platform));
		sb.append("&usid=");
		sb.append(Uri.encode(params.userId));
		if (!TextUtils.isEmpty(params.weiboId)) {
			sb.append("&weiboid=");
			sb.append(Uri.encode(params.weiboId));
		}
		if (!TextUtils.isEmpty(params.topic)) {
			sb.append("&topic=");
			sb.append(Uri.encode(params.topic));
		}
		Response response = HttpManager.getInstance().request(sb.toString(), params.extras);
		if (response != null) {
			String mRes = response.getResponseText();
			Logger.writeLog(logTag, "umengShareStatistics mRes=" + mRes);
			// Success is judged by the response body being exactly "200", not by the HTTP status;
			// a null response counts as failure.
			if ("200".equals(mRes)) {// success
				return true;
			}
		}
		return false;
	}

	/**
	 * Carries the share report's query values; the fields are package-private and read directly by
	 * umengShareStatistics.
	 */
	public static class ShareParams {
		String platform, userId, deviceId, weiboId, topic;
		HashMap<String, Object> extras;
		/**
		 * Names the two ids joined into deviceId, in the same order.
		 */
		String idType = "imei,mac";

		public ShareParams(final Context context, final String platform, final String userId) {
			this.platform = platform;
			this.userId = userId;
			this.deviceId = AppTools.getDeviceId(context) + ',' + AppTools.getMacAddress(context);
		}

		public void setWeiboId(String sinaId) {
			this.weiboId = sinaId;
		}

		public void setTopic(String topic) {
			this.topic = topic;
		}

		public void setExtras(HashMap<String, Object> extras) {
			this.extras = extras;
		}

		/**
		 * 提取 #话题# 内容，以逗号分隔
		 */
		public static String parseHashTags(final String content) {
			// Pairs each "#" with the next one and appends the text between plus a comma, so "go
			// #a# and #b#" gives "a,b,"; an unpaired last "#" is dropped, "##" adds just ",", and
			// null or fewer than two characters gives "".
			if (content == null || content != null && content.length() < 2) {
				return "";
			}

			int count = content.length();
			StringBuilder sb = new StringBuilder();
			int begin = -1;
			for (int i = 0; i < count; ++i) {
				String text = content.substring(i, i + 1);
				if (text.equals("#")) {
					if (begin != -1) {
						int end = i;
						sb.append(content.substring(begin, end));
						sb.append(",");
						begin = -1;
					} else {
						begin = i + 1;
					}
				}
			}

			return sb.toString();
		}
	}

	/**
	 * 格式化拼接参数
	 */
	private static String joinParams(final NameValuePair[] params) {
		// Produces name=value pairs joined by "&" and then drops the trailing "&"; the array must
		// hold at least one pair, since an empty one makes deleteCharAt(-1) throw.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < params.length; i++) {
			NameValuePair p = params[i];
			sb.append(p.getName() + "=");
			sb.append(p.getValue() + "&");
		}
		sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}

	/**
	 * 格式化Map键值对,以便遍历的时候取出
	 */
	private static NameValuePair[] toNameValuePairs(final Map<String, Object> extras) {
		// Values become strings by concatenation, so a null value turns into "null"; the order
		// follows the map's key iteration.
		Set<String> keySet = extras.keySet();
		NameValuePair[] nameValuePairs = new NameValuePair[keySet.size()];
		int i = 0;
		for (String key : keySet) {
			nameValuePairs[i] = new NameValuePair(key, extras.get(key) + "");
			i++;
		}
		return nameValuePairs;
	}

}
