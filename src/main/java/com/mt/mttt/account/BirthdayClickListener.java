package com.mt.mttt.account;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks the birthday with a date dialog, shown as yyyy-MM-dd.
 */
class BirthdayClickListener implements View.OnClickListener {
	private final AccountShowInfoActivity activity;

	BirthdayClickListener(AccountShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int year = 1990, month = 0, day = 1;
		String shown = activity.birthdayText.getText().toString();
		String[] parts = shown.split("-");
		if (parts.length == 3) {
			try {
				year = Integer.parseInt(parts[0]);
				month = Integer.parseInt(parts[1]) - 1;
				day = Integer.parseInt(parts[2]);
			} catch (NumberFormatException e) {
				Calendar now = Calendar.getInstance();
				year = now.get(Calendar.YEAR);
			}
		}
		new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int y, int m, int d) {
				activity.birthdayText.setText(String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d));
			}
		}, year, month, day).show();
	}
}
