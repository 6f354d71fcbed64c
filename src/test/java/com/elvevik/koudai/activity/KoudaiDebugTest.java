package com.elvevik.koudai.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.config.ServerConfig;
import com.elvevik.koudai.log.LoggerFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hidden debug screens opened by the dialer's secret code: server switching and log mode; the about screen. */
@RunWith(RobolectricTestRunner.class)
public class KoudaiDebugTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void restoreServers() {
		ServerConfig.load(app);
	}

	private static void click(Preference preference) {
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
	}

	/** The dialer's secret code broadcast, handed to the receivers that the manifest registers for it. */
	private void dial(String code) {
		Intent secret = new Intent("android.provider.Telephony.SECRET_CODE", Uri.parse("android_secret_code://" + code));
		for (android.content.BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(secret)) {
			receiver.onReceive(app, secret);
		}
	}

	@Test
	public void secretCodeOpensDebugWhichSwitchesToTheConfiguredServers() {
		dial("1234");
		assertNull(shadowOf(app).getNextStartedActivity());
		dial("7758521");
		Intent debug = shadowOf(app).getNextStartedActivity();
		assertEquals(DebugActivity.class.getName(), debug.getComponent().getClassName());

		DebugServerConfigActivity config = Robolectric.buildActivity(DebugServerConfigActivity.class).setup().get();
		((EditTextPreference) config.findPreference("test_data_server_config")).setText("http://127.0.0.1:9/test/");

		DebugActivity screen = Robolectric.buildActivity(DebugActivity.class, debug).setup().get();
		click(screen.findPreference("switch_test_server"));
		assertEquals("http://127.0.0.1:9/test/", ServerConfig.getDataServer());
		assertEquals("http://127.0.0.1:9/test/", screen.findPreference("data_server").getSummary());

		Preference dataServer = screen.findPreference("data_server");
		dataServer.getOnPreferenceChangeListener().onPreferenceChange(dataServer, "http://127.0.0.1:8/");
		assertEquals("http://127.0.0.1:8/", ServerConfig.getDataServer());

		click(screen.findPreference("switch_default_server"));
		assertEquals(app.getString(R.string.kd_data_server), ServerConfig.getDataServer());

		Preference fileLog = screen.findPreference("logable_file");
		fileLog.getOnPreferenceChangeListener().onPreferenceChange(fileLog, true);
		assertEquals(1, LoggerFactory.getLogMode());
		assertTrue(!((android.preference.CheckBoxPreference) screen.findPreference("logable_console")).isChecked());
	}

	@Test
	public void aboutShowsTheVersion() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
		about.findViewById(R.id.detailback).performClick();
		assertTrue(about.isFinishing());
	}
}
