package com.mt.mttt.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.mt.mttt.R;

/**
 * Asks for the region as "province city".
 */
class PopupItemClickListener4 implements View.OnClickListener {
	private final AccountShowInfoActivity activity;

	PopupItemClickListener4(AccountShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final EditText input = new EditText(activity);
		input.setHint(R.string.region_hint);
		input.setText(activity.regionText.getText());
		new AlertDialog.Builder(activity).setView(input)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String[] parts = input.getText().toString().trim().split("\\s+", 2);
						activity.setRegion(parts[0], parts.length > 1 ? parts[1] : "");
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}
}
