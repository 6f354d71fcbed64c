package com.elvevik.koudai.util;

/** 同 PriceFormatter */
public class PriceUtil extends PriceFormatter {
	/** 金额保留两位小数，如 89.5 为 "89.50" */
	public static String format(float price) {
		return String.format(java.util.Locale.US, "%.2f", price);
	}
}
