package com.elvevik.koudai.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;

import com.elvevik.koudai.jump.FavoriteItem;
import com.elvevik.koudai.provider.MessageProvider;
import com.elvevik.koudai.server.ShopServerRule;
import com.mt.mttt.AppRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message opens its jump target and is marked read in the inbox; the start runner goes back from one. */
@RunWith(RobolectricTestRunner.class)
public class KoudaiPushMessageTest {
	@Rule
	public ShopServerRule server = new ShopServerRule();

	@Test
	public void pushMessageRunsJumpAndMarksRead() {
		Robolectric.setupContentProvider(MessageProvider.class, MessageProvider.AUTHORITY);
		ContentValues values = new ContentValues();
		values.put("item_title", "help");
		values.put("DATE", 1234L);
		RuntimeEnvironment.getApplication().getContentResolver().insert(MessageProvider.CONTENT_URI, values);

		FavoriteItem item = new FavoriteItem();
		item.action = 7;
		item.url = "http://127.0.0.1/help.html";
		item.title = "help";
		item.date = 1234L;
		Intent intent = new Intent().putExtra("jumpInfo", item);
		PushMsgHandleActivity activity = Robolectric.buildActivity(PushMsgHandleActivity.class, intent).create().get();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.elvevik.koudai.activity.WebViewActivity", next.getComponent().getClassName());
		assertEquals(item.url, next.getStringExtra("url"));
		assertTrue(next.getBooleanExtra("jump_from_push_or_web", false));
		assertTrue(activity.isFinishing());

		Cursor c = activity.getContentResolver().query(MessageProvider.CONTENT_URI, new String[]{"item_hasred"}, null, null, null);
		assertTrue(c.moveToFirst());
		assertEquals(1, c.getInt(0));
		c.close();
	}

	@Test
	public void startRunnerGoesBackFromAnInboxMessagesProduct() throws Exception {
		// The product opened from the inbox carries jump_from_push_or_web, so its 返回 asks the activity
		// manager for the running task, which the runner tells it; a throw fails the test.
		System.setProperty("app.activity", MessageListActivity.class.getName());
		System.setProperty("app.message", "1:p1:新品推荐");
		System.setProperty("app.click", "新品推荐,返回");
		try {
			new AppRunner().run();
		} finally {
			System.clearProperty("app.activity");
			System.clearProperty("app.message");
			System.clearProperty("app.click");
		}
	}

	@Test
	public void unknownJumpOpensNothing() {
		FavoriteItem item = new FavoriteItem();
		item.action = 99;
		PushMsgHandleActivity activity = Robolectric.buildActivity(PushMsgHandleActivity.class,
				new Intent().putExtra("jumpInfo", item)).create().get();
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void webJumpShowsItsLinkAndCloses() {
		WebJumpActivity jump = Robolectric.buildActivity(WebJumpActivity.class,
				new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("koudai://shop?id=s2"))).create().get();
		assertEquals("koudai://shop?id=s2", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertTrue(jump.isFinishing());
	}
}
