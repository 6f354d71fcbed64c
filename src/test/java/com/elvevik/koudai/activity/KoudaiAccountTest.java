package com.elvevik.koudai.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.widget.EditText;
import android.widget.ListView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.server.ShopServerRule;
import com.elvevik.koudai.server.Waiter;
import com.elvevik.koudai.share.AccountInfo;
import com.elvevik.koudai.user.ShareHelper;
import com.elvevik.koudai.user.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account screens: main account choice, nickname and avatar upload, profile saving. */
@RunWith(RobolectricTestRunner.class)
public class KoudaiAccountTest {
	@Rule
	public ShopServerRule server = new ShopServerRule();

	@Test
	public void mainAccountHandsTheChosenLoginBack() {
		AccountInfo qq = new AccountInfo(org.robolectric.RuntimeEnvironment.getApplication(), "qq");
		qq.setToken("T1");
		qq.setNickname("Ann");
		final List<Message> replies = new ArrayList<Message>();
		Handler caller = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				replies.add(Message.obtain(msg));
			}
		};
		Intent intent = new Intent().putExtra("handler", new Messenger(caller)).putExtra("messageType", 9);
		MainAccountActivity main = Robolectric.buildActivity(MainAccountActivity.class, intent).setup().get();
		ListView rows = (ListView) main.getSupportFragmentManager().findFragmentByTag("mainaccount_set").getView();
		assertEquals("QQ登录：Ann", rows.getAdapter().getItem(1));

		// Not logged in: log in first.
		rows.performItemClick(null, 0, 0);
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(AuthorityActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("sina", login.getStringExtra("loginType"));

		rows.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, replies.size());
		assertEquals(9, replies.get(0).what);
		assertEquals("qq", ((ActivityResult) replies.get(0).obj).result);
		assertEquals(Activity.RESULT_OK, ((ActivityResult) replies.get(0).obj).resultCode);
		assertTrue(main.isFinishing());
	}

	@Test
	public void myAccountShowsNicknameAndUploadsAPickedAvatar() throws Exception {
		UserInfo user = ShareHelper.getUserInfo(org.robolectric.RuntimeEnvironment.getApplication());
		user.accountName = "ann88";
		ShareHelper.saveUserInfo(org.robolectric.RuntimeEnvironment.getApplication(), user);
		MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
		assertEquals("ann88", ((EditText) account.findViewById(R.id.nicknameet)).getText().toString());

		account.findViewById(R.id.touxiangimg).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(account).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(account).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/5")));
		ShadowActivity.IntentForResult crop = shadowOf(account).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(52, crop.intent.getIntExtra("outputX", 0));

		Bitmap cropped = Bitmap.createBitmap(52, 52, Bitmap.Config.ARGB_8888);
		shadowOf(account).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		Waiter.until(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void profileSavesChangedNameAndGender() throws Exception {
		UserInfo user = ShareHelper.getUserInfo(org.robolectric.RuntimeEnvironment.getApplication());
		user.name = "Ann";
		user.gender = 1;
		ShareHelper.saveUserInfo(org.robolectric.RuntimeEnvironment.getApplication(), user);
		ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
		assertTrue(profile.findViewById(R.id.manbut).isSelected());

		// Nothing changed: nothing is sent.
		profile.findViewById(R.id.send).performClick();
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertTrue(server.profile.isEmpty());

		profile.findViewById(R.id.womenbut).performClick();
		((EditText) profile.findViewById(R.id.nicknameet)).setText(" Bea ");
		profile.findViewById(R.id.send).performClick();
		Waiter.until(() -> ShareHelper.getUserInfo(profile).gender == 0);
		assertEquals("Bea", ShareHelper.getUserInfo(profile).name);
		assertEquals("Bea", server.profile.get("name"));
		assertEquals("0", server.profile.get("gender"));
	}
}
