package com.elvevik.koudai.parser;

import com.elvevik.koudai.activity.ImportData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 从收藏、购物车页面的 HTML 里找出各项的 id：tab 0（收藏的店铺）取链接里的 shopId / user_id，
 * 1（收藏的宝贝）与 2（购物车）取 id / itemId；重复的只留一个，按出现的顺序。
 */
public class ImportDataQuery {
	private static final Pattern SHOP = Pattern.compile("[?&](?:shopId|shop_id|user_id)=(\\d+)");
	private static final Pattern ITEM = Pattern.compile("[?&](?:id|itemId|item_id)=(\\d+)");

	public static List<ImportData> parse(int tabType, String html) {
		List<ImportData> items = new ArrayList<ImportData>();
		if (html == null) return items;
		Set<String> ids = new LinkedHashSet<String>();
		Matcher m = (tabType == 0 ? SHOP : ITEM).matcher(html.replace("&amp;", "&"));
		while (m.find()) ids.add(m.group(1));
		for (String id : ids) items.add(new ImportData(id));
		return items;
	}
}
