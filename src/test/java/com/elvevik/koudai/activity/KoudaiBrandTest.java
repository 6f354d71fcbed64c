package com.elvevik.koudai.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.request.ProductItem;
import com.elvevik.koudai.server.ShopServerRule;
import com.elvevik.koudai.server.Waiter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Brand street: its tabs come from the shop server and the first tab shows the products it sent along. */
@RunWith(RobolectricTestRunner.class)
public class KoudaiBrandTest {
	@Rule
	public ShopServerRule server = new ShopServerRule();

	@Test
	public void brandTabsAndFirstPage() throws Exception {
		final BrandActivity brand = Robolectric.buildActivity(BrandActivity.class, new Intent().putExtra("entry_id", "e1")).setup().get();
		Waiter.until(() -> brand.viewPager.getAdapter().getCount() == 3 && brand.getCurrentFragment() != null
				&& brand.getCurrentFragment().getView() != null);
		assertEquals("品牌街", ((TextView) brand.findViewById(R.id.title)).getText().toString());
		ListView list = (ListView) brand.getCurrentFragment().getView().findViewWithTag("products");
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("p1", ((ProductItem) list.getAdapter().getItem(0)).productId);
	}
}
