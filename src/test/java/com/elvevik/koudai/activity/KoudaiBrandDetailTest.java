package com.elvevik.koudai.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.j.AttributeValue;
import com.elvevik.koudai.request.ProductItem;
import com.elvevik.koudai.server.ShopServerRule;
import com.elvevik.koudai.server.Waiter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Brand detail: header and first page from the shop server; a chosen filter value reloads the products. */
@RunWith(RobolectricTestRunner.class)
public class KoudaiBrandDetailTest {
	@Rule
	public ShopServerRule server = new ShopServerRule();

	@Test
	@SuppressWarnings("unchecked")
	public void brandDetailShowsProductsAndFilters() throws Exception {
		Intent intent = new Intent().putExtra("brand_id", "b1").putExtra("brand_name", "跑者");
		final BrandDetailActivity brand = Robolectric.buildActivity(BrandDetailActivity.class, intent).setup().get();
		Waiter.until(() -> brand.getAttributes() != null);
		Waiter.until(() -> brand.findViewById(R.id.brand_detail_fixed).findViewWithTag("products") != null);
		assertEquals("1家商城正品有售", ((TextView) brand.findViewById(R.id.brand_shop_count)).getText().toString());
		assertEquals("跑步装备", ((TextView) brand.findViewById(R.id.brand_introduce)).getText().toString());
		final ListView list = (ListView) brand.findViewById(R.id.brand_detail_fixed).findViewWithTag("products");
		assertEquals(2, list.getAdapter().getCount());

		Map attributes = brand.getAttributes();
		Object color = attributes.keySet().iterator().next();
		attributes.put(color, Arrays.asList(new AttributeValue("白色", "白色")));
		brand.onFilterChanged(attributes);
		Waiter.until(() -> list.getAdapter().getCount() == 1);
		assertEquals("p3", ((ProductItem) list.getAdapter().getItem(0)).productId);
	}
}
