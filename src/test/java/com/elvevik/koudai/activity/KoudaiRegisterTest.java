package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.server.ShopServerRule;
import com.elvevik.koudai.server.Waiter;
import com.elvevik.koudai.user.ShareHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone registration and password setting: country code from the data file, SMS code from the shop server. */
@RunWith(RobolectricTestRunner.class)
public class KoudaiRegisterTest {
	@Rule
	public ShopServerRule server = new ShopServerRule();

	private static void fill(android.app.Activity activity, String code, String password, String repeat) {
		((EditText) activity.findViewById(R.id.vertifyet)).setText(code);
		((EditText) activity.findViewById(R.id.passwordet)).setText(password);
		((EditText) activity.findViewById(R.id.repasswordet)).setText(repeat);
		activity.findViewById(R.id.okbut).performClick();
	}

	@Test
	public void registerWithAnotherCountrysNumber() throws Exception {
		InputMobileNumberActivity input = Robolectric.buildActivity(InputMobileNumberActivity.class,
				new Intent().putExtra("type", 1)).setup().get();
		assertEquals("请输入注册手机号", ((TextView) input.findViewById(R.id.title)).getText().toString());
		input.findViewById(R.id.country_and_region).performClick();
		Intent pick = shadowOf(input).getNextStartedActivityForResult().intent;
		assertEquals(SelectCountryActivity.class.getName(), pick.getComponent().getClassName());

		SelectCountryActivity select = Robolectric.buildActivity(SelectCountryActivity.class, pick).setup().get();
		ExpandableListView countries = (ExpandableListView) select.findViewById(R.id.country_list);
		int uk = -1;
		for (int g = 0; g < countries.getExpandableListAdapter().getGroupCount(); g++) {
			for (int c = 0; c < countries.getExpandableListAdapter().getChildrenCount(g); c++) {
				if ("英国".equals(((CountryItem) countries.getExpandableListAdapter().getChild(g, c)).name)) {
					uk = countries.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
				}
			}
		}
		countries.performItemClick(null, uk, 0);
		assertTrue(select.isFinishing());
		shadowOf(input).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		assertEquals("英国", ((TextView) input.findViewById(R.id.country)).getText().toString());
		assertEquals("+44", ((TextView) input.findViewById(R.id.code)).getText().toString());

		((EditText) input.findViewById(R.id.mobile)).setText("7700900123");
		input.findViewById(R.id.okbut).performClick();
		Intent next = shadowOf(input).getNextStartedActivity();
		assertEquals(RegisterForPadActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("44-7700900123", next.getStringExtra("mobilenum"));
		assertTrue(input.isFinishing());

		final RegisterForPadActivity register = Robolectric.buildActivity(RegisterForPadActivity.class, next).setup().get();
		final TextView tip = (TextView) register.findViewById(R.id.tiptv);
		Waiter.until(() -> "验证码已经发送".equals(tip.getText().toString()));
		assertFalse(register.resendButton.isEnabled());

		fill(register, "000000", "secret1", "secret1");
		Waiter.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("验证码无效", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(register.isFinishing());

		fill(register, server.sentCodes.get("44-7700900123"), "secret1", "secret1");
		Waiter.until(register::isFinishing);
		assertTrue(ShareHelper.getUserInfo(register).hasPassword);
	}

	@Test
	public void setPasswordRepliesToTheCaller() throws Exception {
		final List<Message> replies = new ArrayList<Message>();
		Handler caller = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				replies.add(Message.obtain(msg));
			}
		};
		Intent intent = new Intent().putExtra("mobilenum", "86-13800000000").putExtra("handler", new Messenger(caller));
		final SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
		Waiter.until(() -> server.sentCodes.containsKey("86-13800000000"));

		fill(set, "123", "secret1", "secret2");
		assertEquals("两次填写的密码不一致", ShadowToast.getTextOfLatestToast());
		fill(set, "123", "short", "short");
		assertEquals("密码的有效长度是6-20个字符", ShadowToast.getTextOfLatestToast());

		fill(set, server.sentCodes.get("86-13800000000"), "secret1", "secret1");
		Waiter.until(() -> replies.size() == 1);
		assertTrue(set.isFinishing());
		assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
		assertTrue(ShareHelper.getUserInfo(set).hasPassword);
	}

	@Test
	public void countryListWithNoCountriesDrawsItsStickyHeaderSafely() {
		android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
		com.elvevik.koudai.view.SuspendExpandableListView list = new com.elvevik.koudai.view.SuspendExpandableListView(context, null);
		list.setAdapter(new android.widget.SimpleExpandableListAdapter(context,
				new ArrayList<java.util.Map<String, String>>(), android.R.layout.simple_expandable_list_item_1, new String[0], new int[0],
				new ArrayList<List<java.util.Map<String, String>>>(), android.R.layout.simple_list_item_1, new String[0], new int[0]));
		list.setStickyEnabled(true);
		list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
				android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		list.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888)));
		assertEquals(0, list.getChildCount());
	}
}
