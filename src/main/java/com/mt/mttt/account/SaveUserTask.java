package com.mt.mttt.account;

import android.os.AsyncTask;

import com.mt.mttt.R;
import com.mt.mttt.util.ToastUtil;
import com.mt.mttt.widget.AlertDialogHelper;

/**
 * Sends the edited profile to the account server; on success it becomes the new baseline and
 * the screen leaves edit mode.
 */
class SaveUserTask extends AsyncTask<Void, Void, String> {
	private final AccountShowInfoActivity activity;

	SaveUserTask(AccountShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		return activity.userManager.saveUser(activity.user);
	}

	@Override
	protected void onPostExecute(String result) {
		if (AccountManager.SUCCESS.equals(result)) {
			activity.clonedUser = activity.user.clone();
			activity.headPhotoChanged = false;
			activity.editable = false;
			activity.editButton.setText(R.string.edit);
			activity.setEditMode(false);
			ToastUtil.setContext(activity.getApplicationContext());
			ToastUtil.showToast(activity.getString(R.string.note_modified));
		} else if (!activity.stopped) {
			AlertDialogHelper.showAlert(activity, null, result, null);
		}
	}
}
