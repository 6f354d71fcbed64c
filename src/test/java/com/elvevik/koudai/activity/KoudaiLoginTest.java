package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.webkit.WebView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.share.ShareHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Third-party login: the web flow's success page stores the token and replies through the "handler" Messenger. */
@RunWith(RobolectricTestRunner.class)
public class KoudaiLoginTest {
	@Test
	public void successPageSavesTokenAndReplies() {
		final List<Message> replies = new ArrayList<Message>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				replies.add(Message.obtain(msg));
			}
		};
		Intent intent = new Intent().putExtra("loginType", "qq").putExtra("messageType", 200)
				.putExtra("handler", new Messenger(handler));
		AuthorityActivity activity = Robolectric.buildActivity(AuthorityActivity.class, intent).setup().get();
		WebView web = (WebView) activity.findViewById(R.id.accountweb);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("login.do?type=qq&platform=android"));

		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				"http://127.0.0.1/success.html?isBind=1&koudaitoken=T42&nickname=Ann");
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(activity.isFinishing());
		assertEquals("T42", ShareHelper.getAccountInfo(activity, "qq").getToken());
		assertEquals(1, replies.size());
		assertEquals(200, replies.get(0).what);
		ActivityResult result = (ActivityResult) replies.get(0).obj;
		assertEquals(0, result.resultCode);
		assertEquals("Ann", result.userInfo.name);
	}
}
