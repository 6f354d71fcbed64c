package com.mt.mttt.account;

import android.app.AlertDialog;
import android.view.View;

import com.mt.mttt.R;

/**
 * Offers male and female; the choice goes to the screen's dialog listener.
 */
class GenderClickListener implements View.OnClickListener {
	private final AccountShowInfoActivity activity;

	GenderClickListener(AccountShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity)
				.setItems(new String[] { activity.getString(R.string.male), activity.getString(R.string.female) },
						activity.dialogClickListener)
				.show();
	}
}
