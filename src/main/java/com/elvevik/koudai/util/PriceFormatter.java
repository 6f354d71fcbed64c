package com.elvevik.koudai.util;

import com.elvevik.koudai.model.Price;

/** 价格文字：“¥” 加金额，没有价格时为空 */
public class PriceFormatter {
	public static String format(Price price) {
		if (price == null || price.getValue() == null || price.getValue().length() == 0) return "";
		return "\u00A5" + price.getValue();
	}
}
