/*
 * Lets the user pick one of three picture quality levels, stored through AppSettings as 0, 1 or 2.
 * Each level has a clickable row and a marker button, and exactly one marker is visible, matching
 * the stored value. onCreate must bind the views with unregisterCloseReceiver before
 * registerCloseReceiver reads the saved level, because the latter uses the button fields.
 */
package com.mt.mttt.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mt.analytics.StatisticsReporter;
import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.CompatHelper;

public class PhotoQCSettiingActivity extends MTActivity implements
		View.OnClickListener {

	private Button qualityButton01;
	private Button qualityButton02;
	private Button qualityButton03;

	private RelativeLayout qualityLayout01;
	private RelativeLayout qualityLayout02;
	private RelativeLayout qualityLayout03;

	private Button backButton;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_pic_quality);
		unregisterCloseReceiver();
		registerCloseReceiver();
	}

	private void registerCloseReceiver() {
		// Any stored value other than 0 or 1 shows the third marker; for example, 2 and 7 both
		// mark the third row.
		int tag = AppSettings.getQualityStyle();
		if (tag == 0) {
			qualityButton01.setVisibility(View.VISIBLE);
			qualityButton02.setVisibility(View.GONE);
			qualityButton03.setVisibility(View.GONE);
		} else if (tag == 1) {
			qualityButton01.setVisibility(View.GONE);
			qualityButton02.setVisibility(View.VISIBLE);
			qualityButton03.setVisibility(View.GONE);
		} else {
			qualityButton01.setVisibility(View.GONE);
			qualityButton02.setVisibility(View.GONE);
			qualityButton03.setVisibility(View.VISIBLE);
		}
	}

	private void unregisterCloseReceiver() {
		// The three rows and the three marker buttons all report to this activity's onClick.
		backButton = (Button) findViewById(R.id.btn_return);
		backButton.setOnClickListener(this);
		qualityButton01 = (Button) findViewById(R.id.btn_set_select01);
		qualityButton01.setOnClickListener(this);
		qualityButton02 = (Button) findViewById(R.id.btn_set_select02);
		qualityButton02.setOnClickListener(this);
		qualityButton03 = (Button) findViewById(R.id.btn_set_select03);
		qualityButton03.setOnClickListener(this);

		qualityLayout01 = (RelativeLayout) findViewById(R.id.layout_quality_01);
		qualityLayout01.setOnClickListener(this);
		qualityLayout02 = (RelativeLayout) findViewById(R.id.layout_quality_02);
		qualityLayout02.setOnClickListener(this);
		qualityLayout03 = (RelativeLayout) findViewById(R.id.layout_quality_03);
		qualityLayout03.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.set_pic_setting);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return:
			finish();
			CompatHelper.onActivityStarted(this);
			break;
		// Each row click records its own event, shows only its marker and saves its level, so the
		// screen and the stored value stay in step without rereading AppSettings.
		case R.id.layout_quality_01:
			StatisticsReporter.recordEvent(this, "040301");
			qualityButton01.setVisibility(View.VISIBLE);
			qualityButton02.setVisibility(View.GONE);
			qualityButton03.setVisibility(View.GONE);
			AppSettings.setQualityStyle(0);
			break;
		case R.id.layout_quality_02:
			StatisticsReporter.recordEvent(this, "040302");
			qualityButton01.setVisibility(View.GONE);
			qualityButton02.setVisibility(View.VISIBLE);
			qualityButton03.setVisibility(View.GONE);
			AppSettings.setQualityStyle(1);
			break;
		case R.id.layout_quality_03:
			StatisticsReporter.recordEvent(this, "040303");
			qualityButton01.setVisibility(View.GONE);
			qualityButton02.setVisibility(View.GONE);
			qualityButton03.setVisibility(View.VISIBLE);
			AppSettings.setQualityStyle(2);
			break;
		}
	}

}
