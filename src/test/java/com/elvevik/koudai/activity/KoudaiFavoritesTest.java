package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.g.FavoritesFragment;
import com.elvevik.koudai.server.ShopServerRule;
import com.elvevik.koudai.server.Waiter;
import com.elvevik.koudai.view.FragmentTabHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites tab: a product and a shop favourited on their screens show under their groups and open again as favourited. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class})
public class KoudaiFavoritesTest {
	@Rule
	public ShopServerRule server = new ShopServerRule();

	@Test
	public void favouritedProductAndShopShowInTheTabAndOpen() throws Exception {
		final BabyDetailActivity product = Robolectric.buildActivity(BabyDetailActivity.class,
				new Intent().putExtra("babyid", "p1")).setup().get();
		Waiter.until(() -> product.babyItem != null);
		product.findViewById(R.id.collect_bar).performClick();
		final ShopDetailNewActivity shop = Robolectric.buildActivity(ShopDetailNewActivity.class,
				new Intent().putExtra("subappname", "s2")).setup().get();
		Waiter.until(() -> shop.getShopInfo() != null);
		shadowOf(Looper.getMainLooper()).idle();
		shop.findViewById(R.id.collect_bar).performClick();

		MainTabsActivity main = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
		main.getSupportFragmentManager().executePendingTransactions();
		ViewGroup entries = (ViewGroup) main.getSupportFragmentManager().findFragmentByTag("tag_concern").getView().findViewById(R.id.entries);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < entries.getChildCount(); i++) {
			texts.add(((TextView) entries.getChildAt(i)).getText().toString());
		}
		assertEquals("[收藏的宝贝, 碎花连衣裙 夏季, 收藏的店铺, 红叶女装店]", texts.toString());
		assertTrue(entries.getChildAt(0).isSelected());

		// Reopened from the tab, each shows as favourited, and one tap takes it out of the tab.
		entries.getChildAt(1).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals("p1", open.getStringExtra("babyid"));
		final BabyDetailActivity again = Robolectric.buildActivity(BabyDetailActivity.class, open).setup().get();
		Waiter.until(() -> again.babyItem != null);
		assertEquals("已收藏", ((TextView) again.findViewById(R.id.collectText)).getText().toString());
		again.findViewById(R.id.collect_bar).performClick();
		entries.getChildAt(3).performClick();
		open = shadowOf(main).getNextStartedActivity();
		assertEquals(ShopDetailNewActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("s2", open.getStringExtra("subappname"));
		final ShopDetailNewActivity shopAgain = Robolectric.buildActivity(ShopDetailNewActivity.class, open).setup().get();
		Waiter.until(() -> shopAgain.getShopInfo() != null);
		assertEquals("已收藏", ((TextView) shopAgain.findViewById(R.id.collectText)).getText().toString());
		shopAgain.findViewById(R.id.collect_bar).performClick();
		assertEquals("收藏", ((TextView) shopAgain.findViewById(R.id.collectText)).getText().toString());
		((FavoritesFragment) main.getSupportFragmentManager().findFragmentByTag("tag_concern")).reloadData();
		assertEquals(2, entries.getChildCount());
	}
}
