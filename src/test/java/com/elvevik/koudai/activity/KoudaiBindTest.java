package com.elvevik.koudai.activity;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.elvevik.koudai.bind.AppConfig;
import com.elvevik.koudai.util.PreferenceUtil2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The standalone shopping app being installed or removed; the install action; screens opened from a push returning
 * home; the unlock broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class KoudaiBindTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** A system broadcast, handed to the receivers that the manifest registers for it. */
	private void deliver(Intent intent) {
		for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(intent)) {
			receiver.onReceive(app, intent);
		}
		// Reports go out after a random delay of up to three seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	private Intent lastBroadcast() {
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		return sent.get(sent.size() - 1);
	}

	@Test
	public void installedAppTakesOverAndRemovedAppGivesBack() {
		ServiceActivity open = Robolectric.buildActivity(ServiceActivity.class).setup().get();
		Uri bindPackage = Uri.parse("package:" + AppConfig.BIND_PACKAGE_NAME);

		deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, bindPackage));
		assertEquals("com.android.launcher.action.UNINSTALL_SHORTCUT", lastBroadcast().getAction());
		assertTrue(open.isFinishing());
		assertTrue(PreferenceUtil2.getBoolean(app, "add_report", false));

		deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, bindPackage));
		assertTrue(PreferenceUtil2.getBoolean(app, "remove_report", false));
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", lastBroadcast().getAction());
	}

	@Test
	public void installActionOpensTheDownloadedPackage() throws Exception {
		File apk = new File(app.getCacheDir(), "shop.apk");
		new FileOutputStream(apk).close();
		deliver(new Intent("com.elvevik.bind.install").putExtra("filePath", apk.getPath()));
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
	}

	@Test
	public void screenOpenedFromAPushReturnsHomeWhenItWasAlone() {
		Intent intent = new Intent().putExtra("jump_from_push_or_web", true);
		ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class, intent).setup();
		AboutActivity about = controller.get();
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.baseActivity = new ComponentName(app, AboutActivity.class);
		task.numActivities = 1;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		about.finish();
		Intent home = shadowOf(about).getNextStartedActivity();
		assertEquals(MainTabsActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		// Gone, so that later exit broadcasts of the process don't reach it.
		controller.destroy();
	}

	@Test
	public void unlockingReachesTheUserPresentReceiver() {
		List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_USER_PRESENT));
		assertEquals(1, receivers.size());
		assertTrue(receivers.get(0) instanceof UserPresentReceiver);
		// It only logs the action.
		deliver(new Intent(Intent.ACTION_USER_PRESENT));
	}
}
