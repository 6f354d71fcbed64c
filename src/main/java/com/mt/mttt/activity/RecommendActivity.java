/*
 * Shows the recommend layout with a back button that finishes the activity with a fade transition,
 * and hosts a RecommendFragment in id_recommend_frg.
 */
package com.mt.mttt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mt.mttt.R;
import com.mt.mttt.util.ActivityTransition;

public class RecommendActivity extends MTFragmentActivity implements View.OnClickListener {

	private Button btnBack;

	private void initViews() {
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
	}

	private void closeActivity() {
		this.finish();
		ActivityTransition.fade(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			closeActivity();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.recommend);
		initViews();

		// Adding only on first creation avoids a second fragment, because after recreation the
		// fragment manager restores the existing one.
		if (savedInstanceState == null) {
			RecommendFragment fragment = new RecommendFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.id_recommend_frg,fragment).commit();
		}
	}
}
