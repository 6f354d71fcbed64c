package com.elvevik.koudai.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.favorite.DataLoader;
import com.elvevik.koudai.request.ShopItem;
import com.elvevik.koudai.server.ShopServerRule;
import com.elvevik.koudai.server.Waiter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop detail: header and products from the shop server, favourite, and similar shops. */
@RunWith(RobolectricTestRunner.class)
public class KoudaiShopTest {
	@Rule
	public ShopServerRule server = new ShopServerRule();

	@Test
	public void shopDetailFavouriteAndSimilarShops() throws Exception {
		Intent intent = new Intent().putExtra("subappname", "s2");
		final ShopDetailNewActivity shop = Robolectric.buildActivity(ShopDetailNewActivity.class, intent).setup().get();
		Waiter.until(() -> shop.getShopInfo() != null);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("红叶女装店", ((TextView) shop.findViewById(R.id.name)).getText().toString());
		ListView products = (ListView) shop.findViewById(R.id.fixview).findViewWithTag("products");
		assertEquals(2, products.getAdapter().getCount() - products.getHeaderViewsCount() - products.getFooterViewsCount());

		shop.findViewById(R.id.collect_bar).performClick();
		assertTrue(new DataLoader(shop, null).isFavorite("s2"));
		assertEquals("11人收藏", ((TextView) shop.findViewById(R.id.favorite_info)).getText().toString());
		assertEquals("已收藏", ((TextView) shop.findViewById(R.id.collectText)).getText().toString());

		shop.findViewById(R.id.similar_bar).performClick();
		Intent next = shadowOf(shop).getNextStartedActivity();
		assertEquals(SimilarShopListActivity.class.getName(), next.getComponent().getClassName());
		final SimilarShopListActivity similar = Robolectric.buildActivity(SimilarShopListActivity.class, next).setup().get();
		final ListView list = (ListView) similar.findViewById(R.id.goodShopList);
		Waiter.until(() -> list.getAdapter() != null);
		// s2 sells dresses (like s1) and a backpack.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("s1", ((ShopItem) list.getAdapter().getItem(0)).shopId);
	}
}
