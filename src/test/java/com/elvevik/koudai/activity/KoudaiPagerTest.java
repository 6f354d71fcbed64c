package com.elvevik.koudai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.request.ProductItem;
import com.elvevik.koudai.server.ShopServerRule;
import com.elvevik.koudai.server.Waiter;
import com.elvevik.koudai.util.ConfigCache;

import org.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Category and tabbed channel screens: their groups or tabs and the products of the first tab come from the shop server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class})
public class KoudaiPagerTest {
	@Rule
	public ShopServerRule server = new ShopServerRule();

	/** One tab per cluster; the first tab lists the dresses. */
	private static void assertClusterTabs(final PagerTabActivity pager) throws Exception {
		Waiter.until(() -> pager.viewPager.getAdapter() != null && pager.viewPager.getAdapter().getCount() == 3
				&& pager.getCurrentFragment() != null && pager.getCurrentFragment().getView() != null
				&& ((ListView) pager.getCurrentFragment().getView().findViewWithTag("products")).getAdapter().getCount() > 0);
		assertEquals("连衣裙", ((TextView) pager.tabWidget.getChildAt(0).findViewById(R.id.title)).getText().toString());
		ListView list = (ListView) pager.getCurrentFragment().getView().findViewWithTag("products");
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("p1", ((ProductItem) list.getAdapter().getItem(0)).productId);
	}

	@Test
	public void topListTabs() throws Exception {
		assertClusterTabs(Robolectric.buildActivity(TopPagerTabActivity.class).setup().get());
	}

	@Test
	public void topListTakesItsTabsFromTheStoredConfig() throws Exception {
		ConfigCache.saveConfig(RuntimeEnvironment.getApplication(), new JSONObject("{\"categories\":{\"items\":[{\"type\":1,"
				+ "\"domainName\":\"top\",\"subItems\":[{\"domainName\":\"c2\",\"name\":\"运动鞋\"}]}]}}"));
		final TopPagerTabActivity top = Robolectric.buildActivity(TopPagerTabActivity.class).setup().get();
		Waiter.until(() -> top.getCurrentFragment() != null && top.getCurrentFragment().getView() != null
				&& ((ListView) top.getCurrentFragment().getView().findViewWithTag("products")).getAdapter().getCount() > 0);
		assertEquals(1, top.viewPager.getAdapter().getCount());
		// One tab: no tab bar.
		assertEquals(View.GONE, top.tabWidget.getVisibility());
		ListView list = (ListView) top.getCurrentFragment().getView().findViewWithTag("products");
		assertEquals("p3", ((ProductItem) list.getAdapter().getItem(0)).productId);
	}

	@Test
	public void trendTabs() throws Exception {
		TrendTabPagerActivity trend = Robolectric.buildActivity(TrendTabPagerActivity.class).setup().get();
		assertClusterTabs(trend);
		assertEquals("潮流新品", ((TextView) trend.findViewById(R.id.trenddata_title)).getText().toString());
	}

	@Test
	public void promotionTabs() throws Exception {
		assertClusterTabs(Robolectric.buildActivity(PromotionTabPagerActivity.class,
				new Intent().putExtra("category_dominname", "sale")).setup().get());
	}

	@Test
	public void categoryGroupsSearchAThirdLevelAndMoreMenuOpensFavourites() throws Exception {
		Intent intent = new Intent().putExtra("parentid", "women").putExtra("category_name", "女装");
		CategorySecondActivity category = Robolectric.buildActivity(CategorySecondActivity.class, intent).setup().get();
		final ExpandableListView list = (ExpandableListView) category.findViewById(R.id.expandableListView);
		Waiter.until(() -> list.getVisibility() == View.VISIBLE);
		assertEquals("女装", ((TextView) category.findViewById(R.id.categorytitle)).getText().toString());
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());
		assertTrue(list.isGroupExpanded(1));

		list.getExpandableListAdapter().getChildView(1, 0, false, null, list).performClick();
		Intent search = shadowOf(category).getNextStartedActivity();
		assertEquals(SearchBabyResultActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("运动鞋", search.getStringExtra("keyword"));

		// The "more" menu: home, favourites, guess.
		category.findViewById(R.id.more_button).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView menu = (ListView) popup.getContentView();
		assertEquals(3, menu.getAdapter().getCount());
		menu.performItemClick(null, 1, 1);
		Intent favourites = shadowOf(category).getNextStartedActivity();
		assertEquals(MainTabsActivity.class.getName(), favourites.getComponent().getClassName());
		assertTrue(!popup.isShowing());
		MainTabsActivity home = Robolectric.buildActivity(MainTabsActivity.class, favourites).setup().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(2, ((android.widget.TabHost) home.findViewById(android.R.id.tabhost)).getCurrentTab());
	}
}
