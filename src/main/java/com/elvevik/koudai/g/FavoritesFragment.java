package com.elvevik.koudai.g;

/**
 * 收藏：collectIndex 为要打开的收藏分组（1 宝贝，2 店铺），tabFilter 为显示的分组。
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
		addEntry("收藏的宝贝", "GuessBabyListActivity").setSelected(collectIndex == 1);
		addEntry("收藏的店铺", "GuessShopListActivity").setSelected(collectIndex == 2);
	}

	public void reloadData() {
		refresh();
	}
}
