package com.elvevik.koudai.g;

/** “我的街”：各个频道的入口 */
public class MyStreetFragment extends EntryListFragment {
	@Override
	protected String getTitle() {
		return "我的街";
	}

	@Override
	protected void addEntries() {
		addEntry("主题街", "ThemeListActivity");
		addEntry("品牌街", "BrandActivity");
		addEntry("排行榜", "TopPagerTabActivity");
		addEntry("潮流", "TrendTabPagerActivity");
		addEntry("特卖惠", "PromotionTabPagerActivity");
		addEntry("好店", "ExcellentShopGroupListActivity");
		addEntry("搭配", "KDSuitActivity");
		addEntry("猜你喜欢", "GuessContainerActivity");
	}
}
