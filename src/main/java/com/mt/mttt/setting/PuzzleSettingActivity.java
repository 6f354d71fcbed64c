/*
 * Shows two puzzle switches, white and shade, backed by AppSettings integers in which 0 means off
 * and any other value means on. unregisterCloseReceiver binds the views and listeners, then
 * registerCloseReceiver loads the saved state into the switches; each later toggle records an
 * event and saves 1 or 0.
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

public class PuzzleSettingActivity extends MTActivity implements
		View.OnClickListener , CompoundButton.OnCheckedChangeListener{

	private SwitchButton whiteSwitch;
	private SwitchButton shadeSwitch;

	private Button backButton;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_puzzle);
		unregisterCloseReceiver();
		registerCloseReceiver();
	}

	private void registerCloseReceiver() {
		// The listeners are detached while the saved state is loaded; otherwise setChecked would
		// call onCheckedChanged, rewrite the setting and record a toggle the user never made.
		whiteSwitch.setOnCheckedChangeListener(null);
		shadeSwitch.setOnCheckedChangeListener(null);
		// Any nonzero value shows as on; for example, a stored 2 shows on, and turning it off and
		// then on saves 0, then 1.
		int state = AppSettings.getPuzzleWhite();
		if (state == 0) {
			whiteSwitch.setChecked(false);
		} else {
			whiteSwitch.setChecked(true);
		}

		state = AppSettings.getPuzzleShade();
		if (state == 0) {
			shadeSwitch.setChecked(false);
		} else {
			shadeSwitch.setChecked(true);
		}
		// Reattached only after both switches reflect the stored values, so from here on only user
		// changes reach onCheckedChanged.
		whiteSwitch.setOnCheckedChangeListener(this);
		shadeSwitch.setOnCheckedChangeListener(this);
	}

	private void unregisterCloseReceiver() {
		backButton = (Button) findViewById(R.id.btn_return);
		backButton.setOnClickListener(this);

		whiteSwitch = (SwitchButton) findViewById(R.id.btn_set_white);
		whiteSwitch.setOnCheckedChangeListener(this);

		shadeSwitch = (SwitchButton) findViewById(R.id.btn_set_shade);
		shadeSwitch.setOnCheckedChangeListener(this);

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.set_puzzle_setting);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return:
			finish();
			CompatHelper.onActivityStarted(this);
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The switches are told apart by reference comparison with the two fields.
		if (buttonView == shadeSwitch) {
			if (isChecked) {
				StatisticsReporter.recordEvent(this, "040403");
				// 开
				AppSettings.setPuzzleShade(1);
			} else {
				// 关
				StatisticsReporter.recordEvent(this, "040404");
				AppSettings.setPuzzleShade(0);
			}
		}else if(buttonView == whiteSwitch) {
			if (isChecked) {
				StatisticsReporter.recordEvent(this, "040401");
				// 开
				AppSettings.setPuzzleWhite(1);
			} else {
				// 关
				StatisticsReporter.recordEvent(this, "040402");
				AppSettings.setPuzzleWhite(0);
			}
		}
	}
	

}
