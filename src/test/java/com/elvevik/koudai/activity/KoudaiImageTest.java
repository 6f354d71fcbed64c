package com.elvevik.koudai.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.b.ImageCache;
import com.elvevik.koudai.common.FileNameUtil;
import com.elvevik.koudai.config.ServerConfig;
import com.elvevik.koudai.server.ShopServerRule;
import com.elvevik.koudai.server.Waiter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product pictures: the big-picture list and the single picture that can be saved to the album. */
@RunWith(RobolectricTestRunner.class)
public class KoudaiImageTest {
	@Rule
	public ShopServerRule server = new ShopServerRule();

	@Test
	public void pictureIsSavedToTheAlbum() throws Exception {
		final String url = ServerConfig.getDataServer() + "img/p1.jpg";
		ImageViewActivity view = Robolectric.buildActivity(ImageViewActivity.class, new Intent().putExtra("url", url)).setup().get();
		Waiter.until(() -> ImageCache.get("babydetail", url) != null);
		view.findViewById(R.id.savepic).performClick();

		File saved = new File(Environment.getExternalStorageDirectory(), "口袋购物/" + FileNameUtil.getFileName(url) + ".jpg");
		assertTrue(saved.length() > 0);
		assertEquals("图片已保存，请在手机相册【口袋购物】中查看", ShadowToast.getTextOfLatestToast());
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent scan = sent.get(sent.size() - 1);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(saved), scan.getData());

		view.findViewById(R.id.imgViewIV).performClick();
		assertTrue(view.isFinishing());
	}

	@Test
	public void pictureThatDidNotLoadIsNotSaved() throws Exception {
		// An image host that refuses the connection.
		java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
		closed.close();
		String url = "http://127.0.0.1:" + closed.getLocalPort() + "/p1.jpg";
		ImageViewActivity view = Robolectric.buildActivity(ImageViewActivity.class, new Intent().putExtra("url", url)).setup().get();
		view.findViewById(R.id.savepic).performClick();
		assertEquals("图片尚未加载，请稍候重试", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(FileNameUtil.getSavePath(), FileNameUtil.getFileName(url) + ".jpg").exists());
	}

	@Test
	public void pictureListSizesRowsByTheirNamesAndClosesOnTap() {
		String base = ServerConfig.getDataServer() + "img/";
		ArrayList<String> imgs = new ArrayList<String>(Arrays.asList(base + "geilicdn_400x300.jpg", base + "plain.jpg"));
		BabyImgListActivity list = Robolectric.buildActivity(BabyImgListActivity.class,
				new Intent().putStringArrayListExtra("imgs", imgs)).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.listview);
		assertEquals(2, rows.getAdapter().getCount());
		// "_400x300" gives a height of three quarters of the width; a name without sizes keeps its own height.
		int width = rows.getWidth() > 0 ? rows.getWidth() : list.getResources().getDisplayMetrics().widthPixels;
		assertEquals((int) (width * 0.75), rows.getAdapter().getView(0, null, rows).getLayoutParams().height);
		assertEquals(ListView.LayoutParams.WRAP_CONTENT, rows.getAdapter().getView(1, null, rows).getLayoutParams().height);

		rows.performItemClick(null, 0, 0);
		assertTrue(list.isFinishing());
	}
}
