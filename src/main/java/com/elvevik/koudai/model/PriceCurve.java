package com.elvevik.koudai.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 宝贝近 90 天的价格：各点（按时间）、截止时间、现价、最低与最高价；product 的名称为价格单位 */
public class PriceCurve implements Serializable {
	public List<PricePoint> points = new ArrayList<PricePoint>();
	public long endTime;
	public Price current;
	public float lowest;
	public float highest;
	public AttributeValue product;
	/** 纵轴最大的刻度，用来留出左边的宽度 */
	public float maxLabel;

	public static PriceCurve fromJson(JSONObject json) {
		PriceCurve curve = new PriceCurve();
		JSONArray list = json.optJSONArray("points");
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject p = list.optJSONObject(i);
			curve.points.add(new PricePoint(p.optLong("time"), (float) p.optDouble("price")));
		}
		curve.endTime = json.optLong("endTime", System.currentTimeMillis());
		curve.current = new Price(json.optString("current"));
		curve.lowest = Float.MAX_VALUE;
		curve.highest = 0;
		for (PricePoint p : curve.points) {
			curve.lowest = Math.min(curve.lowest, p.price);
			curve.highest = Math.max(curve.highest, p.price);
		}
		if (curve.points.isEmpty()) curve.lowest = 0;
		curve.maxLabel = curve.getBounds()[2];
		curve.product = new AttributeValue(json.optString("unit", "\u00A5"), null);
		return curve;
	}

	/** 纵轴的三个刻度：最低、中间、最高；最低与最高相同时上下各留出一成 */
	public float[] getBounds() {
		float low = lowest, high = highest;
		if (high <= low) {
			low = low * 0.9f;
			high = high * 1.1f + 1;
		}
		return new float[]{low, (low + high) / 2, high};
	}

	public float[] getYLabels() {
		return getBounds();
	}

	/** 横轴的四个刻度：90 天前、60 天前、30 天前、截止日（月-日） */
	public String[] getXLabels() {
		String[] labels = new String[4];
		for (int i = 0; i < 4; i++) {
			long time = endTime - (3 - i) * 30L * 24 * 60 * 60 * 1000;
			labels[i] = new java.text.SimpleDateFormat("MM-dd", java.util.Locale.CHINA).format(new java.util.Date(time));
		}
		return labels;
	}
}
