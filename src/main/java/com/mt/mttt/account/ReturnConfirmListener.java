package com.mt.mttt.account;

import com.mt.mttt.util.ActivityTransition;
import com.mt.mttt.widget.ConfirmDialogFragment;

/**
 * Leaves the profile without saving once the user confirms discarding the changes.
 */
class ReturnConfirmListener implements ConfirmDialogFragment.ConfirmListener {
	private final AccountShowInfoActivity activity;

	ReturnConfirmListener(AccountShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(ConfirmDialogFragment dialog) {
		dialog.dismiss();
		activity.finish();
		ActivityTransition.applyExit(activity);
	}
}
