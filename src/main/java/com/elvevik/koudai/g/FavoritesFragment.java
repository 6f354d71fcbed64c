package com.elvevik.koudai.g;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 收藏：collectIndex 为要打开的收藏分组（1 宝贝，2 店铺），tabFilter 为显示的分组。
 * 分组下列出详情页收藏的宝贝与店铺（设置 kd_favorite_products、kd_favorite_shops，id 为键），点开即其详情页。
 */
public class FavoritesFragment extends EntryListFragment {
	public static int collectIndex = 1;
	public static String tabFilter = "MYSTREET;COLLECT";

	@Override
	protected String getTitle() {
		return "收藏";
	}

	@Override
	protected void addEntries() {
		addGroup("收藏的宝贝", "kd_favorite_products", "BabyDetailActivity", "babyid").setSelected(collectIndex == 1);
		addGroup("收藏的店铺", "kd_favorite_shops", "ShopDetailNewActivity", "subappname").setSelected(collectIndex == 2);
	}

	/** 分组标题，其下每个收藏一项：显示收藏时记下的名称（没有时为 id），intent 带 idExtra 打开详情页 */
	private TextView addGroup(String title, String store, String activityName, String idExtra) {
		TextView group = addEntry(title, activityName);
		group.setTag(null);
		for (Map.Entry<String, ?> item : getActivity().getSharedPreferences(store, Context.MODE_PRIVATE).getAll().entrySet()) {
			String name = item.getKey();
			try {
				name = new JSONObject(String.valueOf(item.getValue())).optString("name", name);
			} catch (JSONException e) {
			}
			TextView entry = addEntry(name, activityName);
			entry.setTag(new Intent().setClassName(getActivity(), (String) entry.getTag()).putExtra(idExtra, item.getKey()));
		}
		return group;
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}

	public void reloadData() {
		refresh();
	}
}
