package com.elvevik.koudai.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabWidget;

import com.elvevik.koudai.R;
import com.elvevik.koudai.application.ElveVikApplication;
import com.elvevik.koudai.bind.AppConfig;
import com.elvevik.koudai.bind.BindUtil;
import com.elvevik.koudai.bind.LauncherActivity;
import com.elvevik.koudai.util.PreferenceUtil2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shopping module's start: shortcut, launcher, splash, intro, home tabs, exit. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class})
public class KoudaiStartTest {

	private Intent nextStarted(android.app.Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void splashShowsIntroOnFirstRunThenHome() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
		Intent next = nextStarted(splash);
		assertEquals(NewerTipActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		NewerTipActivity tip = Robolectric.buildActivity(NewerTipActivity.class, next).setup().get();
		View pages = tip.findViewById(R.id.viewpager);
		assertNotNull(pages);
		// The start button is on the third page.
		((android.support.v4.view.ViewPager) pages).setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		tip.findViewById(R.id.startbut).performClick();
		assertEquals(MainTabsActivity.class.getName(), nextStarted(tip).getComponent().getClassName());
		assertFalse(PreferenceUtil2.getBoolean(tip, "should_show_newtip", true));

		SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
		assertEquals(MainTabsActivity.class.getName(), nextStarted(again).getComponent().getClassName());
	}

	@Test
	public void homeHasFourTabsWithRedDotsByBroadcast() {
		MainTabsActivity main = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		TabWidget tabs = main.findViewById(android.R.id.tabs);
		assertEquals(4, tabs.getTabCount());

		Intent hasNew = new Intent("com.android.elvevik.hasnew").addCategory(Intent.CATEGORY_DEFAULT).putExtra("index", 2);
		ElveVikApplication.getLocalBroadcastManager().sendBroadcast(hasNew);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, tabs.getChildTabViewAt(2).findViewById(R.id.tabnewimg).getVisibility());
		assertTrue(PreferenceUtil2.getBoolean(main, "tab_shouldShowNew_2", false));

		ElveVikApplication.getLocalBroadcastManager().sendBroadcast(
				new Intent("com.elvevik.koudai.hide_all_newicon").addCategory(Intent.CATEGORY_DEFAULT));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, tabs.getChildTabViewAt(2).findViewById(R.id.tabnewimg).getVisibility());

		// Back on another tab returns to the first; back on the first leaves the app.
		main.getSupportFragmentManager().executePendingTransactions();
		((com.elvevik.koudai.view.FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
		shadowOf(Looper.getMainLooper()).idle();
		main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
		assertEquals(0, ((com.elvevik.koudai.view.FragmentTabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
		main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void exitBroadcastClosesEveryScreen() {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		ElveVikApplication.exitApp();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void shortcutOpensLauncherWhichStartsSplash() {
		Application app = RuntimeEnvironment.getApplication();
		BindUtil.createShortCut(app);
		List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
		Intent install = broadcasts.get(broadcasts.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
		Intent shortcut = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(LauncherActivity.class.getName(), shortcut.getComponent().getClassName());
		assertEquals(AppConfig.BIND_PACKAGE_NAME, shortcut.getStringExtra("package"));

		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, shortcut).setup().get();
		assertEquals(SplashActivity.class.getName(), nextStarted(launcher).getComponent().getClassName());
	}

	@Test
	public void failedUpgradeDownloadIsReported() throws Exception {
		com.elvevik.koudai.util.UpdateUtil.download(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/koudai.apk", "正在升级示例商城客户端...");
		com.elvevik.koudai.server.Waiter.until(() -> "下载失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
	}
}
