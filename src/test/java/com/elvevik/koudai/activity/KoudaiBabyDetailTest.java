package com.elvevik.koudai.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.model.Comment;
import com.elvevik.koudai.model.Price;
import com.elvevik.koudai.model.ProductInfo;
import com.elvevik.koudai.request.BarcodeResponse;
import com.elvevik.koudai.request.SimilarItem;
import com.elvevik.koudai.request.SimilarResult;
import com.elvevik.koudai.server.ShopServerRule;
import com.elvevik.koudai.server.Waiter;
import com.elvevik.koudai.util.PrefUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product detail from the shop server: its sections, favourite, comments, similar items, shake award and buy page. */
@RunWith(RobolectricTestRunner.class)
public class KoudaiBabyDetailTest {
	@Rule
	public ShopServerRule server = new ShopServerRule();

	@Test
	@SuppressWarnings("unchecked")
	public void detailSectionsFavouriteCommentsAndBuy() throws Exception {
		Intent intent = new Intent().putExtra("babyid", "p1").putExtra("reqID", "r1");
		final BabyDetailActivity detail = Robolectric.buildActivity(BabyDetailActivity.class, intent).setup().get();
		Waiter.until(() -> detail.babyItem != null);
		assertEquals("碎花连衣裙 夏季", ((TextView) detail.findViewById(R.id.description)).getText().toString());
		assertEquals("¥129.00", ((TextView) detail.findViewById(R.id.price)).getText().toString());
		assertEquals("小花裙装店", ((TextView) detail.findViewById(R.id.shop_name)).getText().toString());
		// Four comments: three shown, the rest behind "more".
		assertEquals(3, ((android.view.ViewGroup) detail.findViewById(R.id.comment_items_parent)).getChildCount());

		detail.findViewById(R.id.collect_bar).performClick();
		assertEquals("已收藏", ((TextView) detail.findViewById(R.id.collectText)).getText().toString());
		assertEquals("11", ((TextView) detail.findViewById(R.id.collects)).getText().toString());

		detail.findViewById(R.id.more_comment_parent).performClick();
		Intent comments = shadowOf(detail).getNextStartedActivity();
		assertEquals(BabyCommentsActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals("会回购", ((List<Comment>) comments.getSerializableExtra("comments")).get(3).content);

		// The recommended cluster (the dresses) opens as a cluster screen.
		Waiter.until(() -> detail.findViewById(R.id.recommend_item) != null);
		detail.findViewById(R.id.recommend_item).performClick();
		Intent cluster = shadowOf(detail).getNextStartedActivity();
		assertEquals(BabyClusterActivity.class.getName(), cluster.getComponent().getClassName());
		assertEquals("c1", cluster.getStringExtra("guessid"));

		detail.findViewById(R.id.shop_parent).performClick();
		assertEquals("s1", shadowOf(detail).getNextStartedActivity().getStringExtra("subappname"));

		detail.findViewById(R.id.buy_bar).performClick();
		Intent buy = shadowOf(detail).getNextStartedActivity();
		assertEquals(TaoBaoBuyActivity.class.getName(), buy.getComponent().getClassName());
		assertTrue(buy.getStringExtra("buyurl").contains("/buy?id=p1&encryType=1&") && buy.getStringExtra("buyurl").contains("reqID=r1"));
		// A required update comes before buying.
		PrefUtil.putString(detail, "update_info", "{\"version\":\"9.0\",\"updateType\":2,\"description\":\"修复购买\",\"url\":\"http://127.0.0.1/kd9.apk\"}");
		detail.findViewById(R.id.buy_bar).performClick();
		Intent updateIntent = shadowOf(detail).getNextStartedActivity();
		assertEquals(UpdateActivity.class.getName(), updateIntent.getComponent().getClassName());
		// The update screen shows the stored description; its button opens the new version's download.
		UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, updateIntent).setup().get();
		assertEquals("修复购买", ((TextView) update.findViewById(R.id.descriptionTV)).getText().toString());
		update.findViewById(R.id.update).performClick();
		assertEquals("http://127.0.0.1/kd9.apk", shadowOf(update).getNextStartedActivity().getDataString());

		// The picture opens the web page of the product's detail images.
		detail.findViewById(R.id.picture).performClick();
		Intent images = shadowOf(detail).getNextStartedActivity();
		assertEquals(BabyDetailImageWebviewActivity.class.getName(), images.getComponent().getClassName());
		BabyDetailImageWebviewActivity imagePage = Robolectric.buildActivity(BabyDetailImageWebviewActivity.class, images).setup().get();
		String page = shadowOf((android.webkit.WebView) imagePage.findViewById(R.id.bd_webview)).getLastLoadDataWithBaseURL().data;
		assertTrue(page, page.contains("/img/p1-detail.jpg\" width"));

		// Share to a WeChat friend through the share dialog: the product's share link goes to WeChat.
		detail.findViewById(R.id.share_bar).performClick();
		ListView shareList = (ListView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		shareList.performItemClick(null, 2, 2);
		Intent weixin = shadowOf(detail).getNextStartedActivity();
		assertEquals("com.tencent.mm", weixin.getPackage());
		assertTrue(weixin.getStringExtra(Intent.EXTRA_TEXT).endsWith("weixin.do?p=android&fr=weixinShare&type=product&id=p1"));
	}

	@Test
	public void shakeWinsTheAward() throws Exception {
		ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		final BabyDetailActivity detail = Robolectric.buildActivity(BabyDetailActivity.class, new Intent().putExtra("babyid", "p1")).setup().get();
		Waiter.until(() -> detail.babyItem != null);
		// p1 has a shake award: shaking the phone asks the server and shows the award.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 30f, 0f, 9.8f }).build());
		Waiter.until(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent award = shadowOf(detail).getNextStartedActivity();
		assertEquals(GetAwardActivity.class.getName(), award.getComponent().getClassName());
		assertTrue(award.getStringExtra("awardurl").startsWith("http://127.0.0.1/award?id=p1&encryType=1&"));
	}

	@Test
	public void similarItemsOpenTheirDetail() throws Exception {
		final BabyDetailActivity detail = Robolectric.buildActivity(BabyDetailActivity.class, new Intent().putExtra("babyid", "p1")).setup().get();
		Waiter.until(() -> detail.babyItem != null);
		detail.findViewById(R.id.similar).performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(BabySimilarActivity.class.getName(), next.getComponent().getClassName());

		final BabySimilarActivity similar = Robolectric.buildActivity(BabySimilarActivity.class, next).setup().get();
		final ListView list = (ListView) similar.findViewById(R.id.listView);
		Waiter.until(() -> list.getAdapter() != null);
		// p2 is the other dress.
		assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount());
		assertEquals("p2", ((SimilarItem) list.getAdapter().getItem(list.getHeaderViewsCount())).id);
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		assertEquals("p2", shadowOf(similar).getNextStartedActivity().getStringExtra("babyid"));
	}

	@Test
	public void similarsWithoutPriceCurveOpenTheTappedItem() {
		SimilarResult result = new SimilarResult();
		for (String id : new String[] { "p2", "p5" }) {
			SimilarItem item = new SimilarItem();
			item.id = id;
			item.title = id;
			item.price = new Price("99.00");
			result.items.add(item);
		}
		BabySimilarActivity similar = Robolectric.buildActivity(BabySimilarActivity.class,
				new Intent().putExtra("babyId", "p1").putExtra("similars", result)).setup().get();
		ListView list = (ListView) similar.findViewById(R.id.listView);
		list.performItemClick(null, 0, 0);
		assertEquals("p2", shadowOf(similar).getNextStartedActivity().getStringExtra("babyid"));
	}

	@Test
	public void barcodeResultListsProducts() {
		BarcodeResponse data = new BarcodeResponse();
		data.detail.name = "跑鞋";
		ProductInfo product = new ProductInfo();
		product.id = "p3";
		product.title = "白色运动鞋 透气";
		product.price = new Price("259.00");
		data.items.add(product);
		BarcodeResultActivity barcode = Robolectric.buildActivity(BarcodeResultActivity.class, new Intent().putExtra("data", data)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("暂无", ((TextView) barcode.findViewById(R.id.brand)).getText().toString());
		ListView list = (ListView) barcode.findViewById(R.id.listview);
		list.performItemClick(null, 1, 0);
		Intent next = shadowOf(barcode).getNextStartedActivity();
		assertEquals(BabyDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("p3", next.getStringExtra("babyid"));
	}
}
