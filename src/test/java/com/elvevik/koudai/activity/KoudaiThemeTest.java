package com.elvevik.koudai.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.request.ProductItem;
import com.elvevik.koudai.request.ShopItem;
import com.elvevik.koudai.request.ThemeItem;
import com.elvevik.koudai.server.ShopServerRule;
import com.elvevik.koudai.server.Waiter;
import com.elvevik.koudai.view.IOSListView$IOSListViewFooter;
import com.elvevik.koudai.view.ThemeDetailPTRGridView;
import com.elvevik.koudai.view.ThemeDetailPTRListView;
import com.elvevik.koudai.view.photowall.AdapterListener;
import com.elvevik.koudai.view.photowall.PhotoWallView;
import com.elvevik.koudai.view.photowall.StaggeredGridAdapterView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Theme street, good-shop groups and suits: lists from the shop server and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class KoudaiThemeTest {
	@Rule
	public ShopServerRule server = new ShopServerRule();

	@Test
	public void themeListOpensDetailThatSharesAndPullsToOtherThemes() throws Exception {
		final ThemeListActivity list = Robolectric.buildActivity(ThemeListActivity.class).setup().get();
		final ListView themes = (ListView) list.findViewById(R.id.themelistview);
		Waiter.until(() -> themes.getAdapter() != null);
		assertEquals(2, themes.getAdapter().getCount());
		themes.getAdapter().getView(0, null, themes).performClick();
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals("t1", next.getStringExtra("temeID"));

		final ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, next).setup().get();
		Waiter.until(() -> detail.adapter != null);
		ViewGroup layout = (ViewGroup) detail.findViewById(R.id.template_layout);
		// showType 0 is the list template.
		assertTrue(layout.getChildAt(0) instanceof ThemeDetailPTRListView);
		assertEquals(2, detail.adapter.getCount());
		assertEquals("碎花连衣裙 夏季", ((ThemeItem) detail.adapter.getItem(0)).title);
		assertEquals("夏日连衣裙", ((TextView) detail.findViewById(R.id.themetitle)).getText().toString());

		// Share from the more menu to a WeChat friend: the theme's picture is fetched, then the link goes to WeChat.
		detail.onShareRequested();
		ListView shareList = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		shareList.performItemClick(null, 2, 2);
		Waiter.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent weixin = shadowOf(detail).getNextStartedActivity();
		assertEquals("com.tencent.mm", weixin.getPackage());
		assertTrue(weixin.getStringExtra(Intent.EXTRA_TEXT).endsWith("weixin.do?type=theme&p=iphone&fr=weixinShare&id=t1"));

		// Pulling up loads the older theme t2 (showType 2: a two-column grid).
		detail.onPullUp(null);
		Waiter.until(() -> detail.adapter.getCount() == 3);
		assertTrue(layout.getChildAt(0) instanceof ThemeDetailPTRGridView);
		AdapterView grid = ((ThemeDetailPTRGridView) layout.getChildAt(0)).getAdapterView();
		grid.performItemClick(null, 1, 1);
		Intent baby = shadowOf(detail).getNextStartedActivity();
		assertEquals(BabyDetailActivity.class.getName(), baby.getComponent().getClassName());
		assertEquals("p4", baby.getStringExtra("babyid"));

		// Pulling down goes back to the newer theme t1, in its list template again.
		detail.onPullDown(null);
		Waiter.until(() -> detail.adapter.getCount() == 2);
		assertTrue(layout.getChildAt(0) instanceof ThemeDetailPTRListView);
	}


	@Test
	public void sharingAPulledThemeLinksThatTheme() throws Exception {
		final ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class,
				new Intent().putExtra("temeID", "t1")).setup().get();
		Waiter.until(() -> detail.adapter != null);
		detail.onPullUp(null);
		Waiter.until(() -> detail.adapter.getCount() == 3);
		detail.onShareRequested();
		ListView shareList = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		shareList.performItemClick(null, 2, 2);
		Waiter.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
		String text = shadowOf(detail).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.endsWith("&id=t2"));
	}

	@Test
	public void shopGroupsOpenTheirScreens() throws Exception {
		final ExcellentShopGroupListActivity groups = Robolectric.buildActivity(ExcellentShopGroupListActivity.class).setup().get();
		final View grid = groups.findViewById(R.id.gridView);
		Waiter.until(() -> grid.getVisibility() == View.VISIBLE);
		AdapterView adapterView = ((ThemeDetailPTRGridView) ((ViewGroup) grid).getChildAt(0)).getAdapterView();
		assertEquals(2, adapterView.getAdapter().getCount());
		adapterView.performItemClick(null, 0, 0);
		Intent pager = shadowOf(groups).getNextStartedActivity();
		assertEquals(ExcelentPagerActivity.class.getName(), pager.getComponent().getClassName());
		adapterView.performItemClick(null, 1, 1);
		Intent next = shadowOf(groups).getNextStartedActivity();
		assertEquals(GroupShopListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("showmodel", 0));

		// Each group lists its shops from the catalogue (g1 by its id, g2 by its type), and a tapped one opens.
		final ExcelentPagerActivity first = Robolectric.buildActivity(ExcelentPagerActivity.class, pager).setup().get();
		Waiter.until(() -> first.getFragment(0) != null && ((ListView) first.getFragment(0).getView()).getCount() == 2);
		assertEquals("s3", ((ShopItem) ((ListView) first.getFragment(0).getView()).getItemAtPosition(1)).shopId);
		final GroupShopListActivity second = Robolectric.buildActivity(GroupShopListActivity.class, next).setup().get();
		final ListView shops = (ListView) second.findViewById(R.id.goodShopList);
		Waiter.until(() -> shops.getAdapter() != null);
		assertEquals(3, shops.getAdapter().getCount());
		shops.performItemClick(null, 0, 0);
		Intent shop = shadowOf(second).getNextStartedActivity();
		assertEquals(ShopDetailNewActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("s2", shop.getStringExtra("subappname"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void suitWallOpensSuitDetail() throws Exception {
		final KDSuitActivity suits = Robolectric.buildActivity(KDSuitActivity.class).setup().get();
		final PhotoWallView wall = (PhotoWallView) suits.findViewById(R.id.photoview);
		Waiter.until(() -> wall.getVisibility() == View.VISIBLE && wall.getItemAtPosition(wall.getHeaderViewCount() + 2) != null);
		int first = wall.getHeaderViewCount();
		assertEquals("p1", ((ProductItem) wall.getItemAtPosition(first)).productId);
		suits.onItemClick(wall, null, first + 1, 0);
		Intent next = shadowOf(suits).getNextStartedActivity();
		assertEquals(SuitDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("p5", ((List<ProductItem>) next.getSerializableExtra("products")).get(0).productId);
	}

	@Test
	public void suitWallLoadsOlderSuitsFromItsFooter() throws Exception {
		final KDSuitActivity suits = Robolectric.buildActivity(KDSuitActivity.class).setup().get();
		final PhotoWallView wall = (PhotoWallView) suits.findViewById(R.id.photoview);
		final int first = wall.getHeaderViewCount();
		Waiter.until(() -> wall.getVisibility() == View.VISIBLE && wall.getItemAtPosition(first + 2) != null);
		// The footer row is the wall's last row.
		final android.widget.HeaderViewListAdapter rows = (android.widget.HeaderViewListAdapter) wall.getAdapter();
		View footer = rows.getView(rows.getCount() - 1, null, wall);
		// Tapping the footer asks for suits older than the oldest shown: there are none, so the wall keeps its three.
		footer.performClick();
		final View progress = footer.findViewById(R.id.ios_listview_footer_progressbar);
		assertEquals(View.VISIBLE, progress.getVisibility());
		Waiter.until(() -> progress.getVisibility() != View.VISIBLE);
		assertEquals("p3", ((ProductItem) wall.getItemAtPosition(first + 2)).productId);
		assertEquals(null, wall.getItemAtPosition(first + 3));
	}

	/** One drag: down at y 100, moved by dy, released there. */
	private static void drag(View view, float dy) {
		for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP}) {
			android.view.MotionEvent event = android.view.MotionEvent.obtain(0, 0, action, 10, action == android.view.MotionEvent.ACTION_DOWN ? 100 : 100 + dy, 0);
			view.onTouchEvent(event);
			event.recycle();
		}
	}

	private static class CountingRefreshListener implements com.elvevik.koudai.view.pulltorefresh.RefreshListener {
		int refreshes;
		int loads;

		@Override
		public void onRefresh() {
			refreshes++;
		}

		@Override
		public void onLoadMore() {
			loads++;
		}
	}

	@Test
	public void themeListPulledDownAgainWhileRefreshingRefreshesOnce() {
		ThemeDetailPTRListView list = new ThemeDetailPTRListView(org.robolectric.RuntimeEnvironment.getApplication(), null);
		CountingRefreshListener listener = new CountingRefreshListener();
		list.setRefreshListener(listener);
		drag(list, 2000);
		drag(list, 2000);
		assertEquals(1, listener.refreshes);
	}

	@Test
	public void shortThemeGridLoadsMoreWhenItsFooterIsPulledUp() {
		ThemeDetailPTRGridView grid = new ThemeDetailPTRGridView(org.robolectric.RuntimeEnvironment.getApplication(), null);
		CountingRefreshListener listener = new CountingRefreshListener();
		grid.setRefreshListener(listener);
		grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		grid.layout(0, 0, 480, 800);
		drag(grid, -2000);
		assertEquals(1, listener.loads);
	}

	@Test
	public void themeGridStartsItsColumnsBelowItsTopPadding() {
		android.util.AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.kd_paddingTop, "12px")
				.addAttribute(R.attr.kd_itemVerticalSpacing, "4px").build();
		ThemeDetailPTRGridView grid = new ThemeDetailPTRGridView(org.robolectric.RuntimeEnvironment.getApplication(), attrs);
		grid.setOnItemListener(new AdapterListener() {
			@Override
			public int getItemHeight(int position, int columnWidth) {
				return 100;
			}

			@Override
			public int getCount() {
				return 4;
			}

			@Override
			public Object getItem(int position) {
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return convertView != null ? convertView : new View(parent.getContext());
			}
		});
		grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		StaggeredGridAdapterView wall = (StaggeredGridAdapterView) grid.getAdapterView();
		assertEquals(12, wall.getItemTop(0));
		assertEquals(12 + 100 + 4, wall.getItemTop(3));
	}
}
