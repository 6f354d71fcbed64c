package com.elvevik.koudai.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.channel.ChannelAddHelper;
import com.elvevik.koudai.request.ProductItem;
import com.elvevik.koudai.server.ShopServerRule;
import com.elvevik.koudai.server.Waiter;
import com.elvevik.koudai.view.IOSListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Guess-you-like lists clusters from the shop server; a cluster shows its products and can be added as a channel;
 * a dynamic cluster takes its name from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class KoudaiGuessTest {
	@Rule
	public ShopServerRule server = new ShopServerRule();

	@Test
	public void guessOpensClusterThatCanBeAdded() throws Exception {
		final GuessContainerActivity guess = Robolectric.buildActivity(GuessContainerActivity.class).setup().get();
		Waiter.until(() -> guess.getSupportFragmentManager().findFragmentByTag("guess_tag") != null
				&& guess.getSupportFragmentManager().findFragmentByTag("guess_tag").getView() != null);
		ListView clusters = (ListView) guess.getSupportFragmentManager().findFragmentByTag("guess_tag").getView();
		// The container asks for one entry.
		assertEquals(1, clusters.getAdapter().getCount());
		clusters.performItemClick(null, 0, 0);
		Intent next = shadowOf(guess).getNextStartedActivity();
		assertEquals(BabyClusterActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("c1", next.getStringExtra("guessid"));

		final BabyClusterActivity cluster = Robolectric.buildActivity(BabyClusterActivity.class, next).setup().get();
		Waiter.until(() -> cluster.clusterInfo != null);
		ListView products = (ListView) cluster.findViewById(R.id.layout_content).findViewWithTag("products");
		assertEquals(2, products.getAdapter().getCount());
		assertEquals("p1", ((ProductItem) products.getAdapter().getItem(0)).productId);

		cluster.findViewById(R.id.channeladd).performClick();
		assertTrue(ChannelAddHelper.isAdded(cluster, "c1"));
		assertEquals(1, cluster.clusterInfo.collectStatus);
		assertFalse(cluster.findViewById(R.id.channeladd).getVisibility() == android.view.View.VISIBLE);
	}

	@Test
	public void dynamicClusterShowsItsProductsUnderItsName() throws Exception {
		Intent intent = new Intent().putExtra("entry_param", "{\"cluster_id\":\"c2\",\"column_id\":\"7\"}");
		final BabyDynClusterActivity cluster = Robolectric.buildActivity(BabyDynClusterActivity.class, intent).setup().get();
		final TextView title = (TextView) cluster.findViewById(R.id.title);
		Waiter.until(() -> "运动鞋".equals(title.getText().toString()));
		ListView products = (ListView) cluster.findViewById(R.id.layout_content).findViewWithTag("products");
		assertEquals(2, products.getAdapter().getCount());
		assertEquals("p3", ((ProductItem) products.getAdapter().getItem(0)).productId);
	}

	@Test
	public void clusterListPagesOnAndOpensACluster() throws Exception {
		Intent intent = new Intent().putExtra("guessid", "g1").putExtra("guessname", "女装");
		final GuessBabyListActivity clusters = Robolectric.buildActivity(GuessBabyListActivity.class, intent).setup().get();
		final IOSListView list = (IOSListView) clusters.findViewById(R.id.guesslist);
		Waiter.until(() -> list.getVisibility() == android.view.View.VISIBLE);
		assertEquals("女装", ((TextView) clusters.findViewById(R.id.guesslisttitle)).getText().toString());
		final android.widget.ListAdapter adapter = list.getAdapter();
		assertEquals(3, ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter().getCount());

		// The next page starts after the last position shown: it is empty, and loading more stops.
		final android.view.View more = list.findViewById(R.id.ios_listview_footer_content);
		clusters.onLoadMore();
		Waiter.until(() -> more.getLayoutParams().height == 0);
		assertEquals(3, ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter().getCount());

		list.performItemClick(null, 1, 0);
		Intent next = shadowOf(clusters).getNextStartedActivity();
		assertEquals(BabyClusterActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("c1", next.getStringExtra("guessid"));
	}

	@Test
	public void guessedShopsOpenTheirDetail() throws Exception {
		final GuessShopListActivity shops = Robolectric.buildActivity(GuessShopListActivity.class,
				new Intent().putExtra("id", "s1").putExtra("name", "相似好店")).setup().get();
		final ListView list = (ListView) shops.findViewById(R.id.goodShopList);
		Waiter.until(() -> list.getAdapter() != null);
		// s1 sells dresses, like s2.
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		Intent next = shadowOf(shops).getNextStartedActivity();
		assertEquals(ShopDetailNewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("s2", next.getStringExtra("subappname"));
	}
}
