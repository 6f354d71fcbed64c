package com.elvevik.koudai.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.fragment.BabyResultFragment;
import com.elvevik.koudai.request.ProductItem;
import com.elvevik.koudai.request.ShopItem;
import com.elvevik.koudai.server.ShopServerRule;
import com.elvevik.koudai.server.Waiter;
import com.elvevik.koudai.view.IOSListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search: the input screen opens the goods or shop results, which come from the shop server, and a product or shop from them. */
@RunWith(RobolectricTestRunner.class)
public class KoudaiSearchTest {
	@Rule
	public ShopServerRule server = new ShopServerRule();

	@Test
	public void goodsSearchListsMatchingProducts() throws Exception {
		SearchNewActivity search = Robolectric.buildActivity(SearchNewActivity.class).setup().get();
		((EditText) search.findViewById(R.id.seach_keyword)).setText("  红色 ");
		search.findViewById(R.id.search).performClick();
		Intent next = shadowOf(search).getNextStartedActivity();
		assertEquals(SearchBabyResultActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("红色", next.getStringExtra("keyword"));
		assertTrue(search.isFinishing());

		final SearchBabyResultActivity result = Robolectric.buildActivity(SearchBabyResultActivity.class, next).setup().get();
		Waiter.until(() -> result.getSupportFragmentManager().findFragmentByTag("fragment_baby") != null
				&& result.getSupportFragmentManager().findFragmentByTag("fragment_baby").getView() != null);
		BabyResultFragment fragment = (BabyResultFragment) result.getSupportFragmentManager().findFragmentByTag("fragment_baby");
		ListView list = (ListView) fragment.getView();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("p2", ((ProductItem) list.getAdapter().getItem(0)).productId);
		assertEquals("p4", ((ProductItem) list.getAdapter().getItem(1)).productId);
		// Each product's cluster is offered for narrowing the search.
		assertEquals(2, ((android.view.ViewGroup) result.clusterLayout.getChildAt(0)).getChildCount());

		// A product opened from the results shows its name and price from the server.
		list.performItemClick(null, 0, 0);
		final BabyDetailActivity detail = Robolectric.buildActivity(BabyDetailActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
		Waiter.until(() -> detail.babyItem != null);
		assertEquals("红色连衣裙 长款", ((android.widget.TextView) detail.findViewById(R.id.description)).getText().toString());
		assertEquals("¥199.00", ((android.widget.TextView) detail.findViewById(R.id.price)).getText().toString());
	}

	@Test
	public void shopTabSearchListsShopsThatOpen() throws Exception {
		Intent intent = new Intent().putExtra("filter", "shop");
		SearchNewActivity search = Robolectric.buildActivity(SearchNewActivity.class, intent).setup().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(1, search.getCurrentPosition());
		((EditText) search.findViewById(R.id.seach_keyword)).setText("鞋");
		search.findViewById(R.id.search).performClick();
		Intent next = shadowOf(search).getNextStartedActivity();
		assertEquals(SearchShopResultActivity.class.getName(), next.getComponent().getClassName());

		SearchShopResultActivity result = Robolectric.buildActivity(SearchShopResultActivity.class, next).setup().get();
		final IOSListView list = (IOSListView) result.findViewById(R.id.search_shop_list);
		Waiter.until(() -> list.getVisibility() == android.view.View.VISIBLE);
		int row = 0;
		while (!(list.getAdapter().getItem(row) instanceof ShopItem)) row++;
		assertEquals("s3", ((ShopItem) list.getAdapter().getItem(row)).shopId);

		// A tapped result opens its shop.
		list.performItemClick(null, row, row);
		Intent open = shadowOf(result).getNextStartedActivity();
		assertEquals(ShopDetailNewActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("s3", open.getStringExtra("subappname"));
	}
}
