/*
 * Shows a screen with one switch that mirrors the stored voice style. A nonzero style turns the
 * switch on and zero turns it off; toggling writes 1 or 0 back and records an analytics event. The
 * return button closes the screen.
 */
package com.mt.mttt.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renvozo.widget.SwitchButton;
import com.mt.analytics.StatisticsReporter;
import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.CompatHelper;

/**
 * 语音提示设置Activity
 */
public class VoiceSettingActivity extends MTActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private Button backButton;
	private SwitchButton voiceSwitch;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_volume);
		// unregisterCloseReceiver looks up the views and assigns voiceSwitch, so it must run
		// before registerCloseReceiver, which dereferences that field.
		unregisterCloseReceiver();
		registerCloseReceiver();

	}

	private void registerCloseReceiver() {
		// The listener is detached while the saved state is applied so that setChecked does not
		// fire onCheckedChanged, which would save the value again and record a spurious event.
		voiceSwitch.setOnCheckedChangeListener(null);
		if (AppSettings.getVoiceStyle() == 0) {
			voiceSwitch.setChecked(false);
		} else {
			voiceSwitch.setChecked(true);
		}
		voiceSwitch.setOnCheckedChangeListener(this);
	}

	private void unregisterCloseReceiver() {
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.set_voice_setting);
		backButton = (Button) findViewById(R.id.btn_return);
		backButton.setOnClickListener(this);
		voiceSwitch = (SwitchButton) findViewById(R.id.btn_voice_set);
		voiceSwitch.setOnCheckedChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return:
			this.finish();
			CompatHelper.onActivityStarted(this);
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			StatisticsReporter.recordEvent(this, "040501");

			AppSettings.setVoiceStyle(1);
		} else {
			StatisticsReporter.recordEvent(this, "040502");

			AppSettings.setVoiceStyle(0);
		}
	}

}
