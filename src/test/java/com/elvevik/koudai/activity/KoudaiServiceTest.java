package com.elvevik.koudai.activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.account.AccountInfo;
import com.elvevik.koudai.config.ServerConfig;
import com.elvevik.koudai.provider.MessageProvider;
import com.elvevik.koudai.server.ShopServerRule;
import com.elvevik.koudai.server.Waiter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Service centre: the help page opens in the web screen, whose page can ask to share through a JS callback;
 * feedback goes to the shop server; the message inbox opens and deletes messages.
 */
@RunWith(RobolectricTestRunner.class)
public class KoudaiServiceTest {
	@Rule
	public ShopServerRule server = new ShopServerRule();

	@Test
	public void helpPageSharesThroughJsCallback() {
		ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
		service.findViewById(R.id.help).performClick();
		Intent help = shadowOf(service).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());

		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, help).setup().get();
		WebView view = (WebView) web.findViewById(R.id.webviewshow);

		boolean handled = shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
				"koudai://callback?action=share&platform=sina&shareText=good&shareUrl=http%3A%2F%2F127.0.0.1%2Fa");
		assertTrue(handled);
		Intent share = shadowOf(web).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		LoginShareInfo info = (LoginShareInfo) share.getSerializableExtra("shareInfo");
		assertEquals("good", info.content);
		assertEquals("sina", share.getStringExtra("loginType"));
	}

	@Test
	public void aShareCallbackSendsTheAccountOnlyToTheShopServer() {
		ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
		service.findViewById(R.id.help).performClick();
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
				shadowOf(service).getNextStartedActivity()).setup().get();
		WebView view = (WebView) web.findViewById(R.id.webviewshow);
		final List<String> posted = new ArrayList<String>();
		web.webView = new WebView(web) {
			@Override
			public void postUrl(String url, byte[] postData) {
				posted.add(url);
			}
		};
		new AccountInfo(web, "sina").setToken("T1");
		String shop = ServerConfig.getDataServer() + "bind.do";
		String callback = "koudai://callback?action=share&platform=sina&shareText=good&callbackUrl=";
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, callback + Uri.encode(shop));
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, callback + Uri.encode("http://guide.example/bind.do"));
		assertEquals(1, posted.size());
		assertTrue(posted.get(0).startsWith(shop + "?platform=sina&"));
		assertTrue(posted.get(0).endsWith("&token=T1"));
	}

	@Test
	public void feedbackIsSentWithItsAddress() throws Exception {
		ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
		service.findViewById(R.id.feedback).performClick();
		final FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class,
				shadowOf(service).getNextStartedActivity()).setup().get();
		((EditText) feedback.findViewById(R.id.feedBackContent)).setText(" 很好用 ");
		feedback.findViewById(R.id.send).performClick();
		assertEquals("请填写联系邮箱", ShadowToast.getTextOfLatestToast());

		((EditText) feedback.findViewById(R.id.feedBackEmail)).setText("ann@example.com");
		feedback.findViewById(R.id.send).performClick();
		Waiter.until(feedback::isFinishing);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		assertEquals("很好用", server.feedback.get("ann@example.com"));
	}

	private static void addMessage(String title, int type, String id, long date) {
		ContentValues values = new ContentValues();
		values.put("item_title", title);
		values.put("item_type", type);
		values.put("item_id", "{\"id\":\"" + id + "\",\"subid\":\"\",\"source\":\"push\"}");
		values.put("DATE", date);
		RuntimeEnvironment.getApplication().getContentResolver().insert(MessageProvider.CONTENT_URI, values);
	}

	@Test
	public void inboxOpensAMessageAndDeletesSelectedOnes() {
		Robolectric.setupContentProvider(MessageProvider.class, MessageProvider.AUTHORITY);
		long now = System.currentTimeMillis();
		addMessage("新店", 2, "s2", now);
		addMessage("新品", 1, "p1", now - 1000);
		ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
		service.findViewById(R.id.messageCenter).performClick();
		MessageListActivity inbox = Robolectric.buildActivity(MessageListActivity.class,
				shadowOf(service).getNextStartedActivity()).setup().get();
		ListView list = (ListView) inbox.findViewById(R.id.messagelist);
		assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());

		list.performItemClick(null, 0, 0);
		Intent shop = shadowOf(inbox).getNextStartedActivity();
		assertEquals(ShopDetailNewActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("s2", shop.getStringExtra("subappname"));

		// Long press: "edit" picks messages to delete.
		list.showContextMenu();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		assertTrue(inbox.isEditMode());
		list.performItemClick(null, 1, 0);
		assertEquals("已选择1条消息", ((TextView) inbox.findViewById(R.id.title)).getText().toString());
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.deleteall).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, inbox.countMessages());
	}
}
