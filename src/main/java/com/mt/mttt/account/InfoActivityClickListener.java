package com.mt.mttt.account;

import android.content.Intent;
import android.view.View;

import com.mt.mttt.R;
import com.mt.mttt.util.ToastUtil;

/**
 * The profile's buttons: edit/save, nickname, birthday, avatar (preview, or a new photo while
 * editing is off), a tap beside the fields, and binding QQ or Weibo.
 */
class InfoActivityClickListener implements View.OnClickListener {
	private final AccountShowInfoActivity activity;

	InfoActivityClickListener(AccountShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == activity.editButton) {
			if (activity.editable) {
				activity.submitChanges();
			} else {
				activity.editable = true;
				activity.setEditMode(true);
			}
		} else if (v == activity.nicknameButton) {
			if (!activity.editable) {
				activity.editable = true;
				activity.setEditMode(true);
			}
		} else if (v == activity.birthdayButton) {
			activity.birthdayClickListener.onClick(v);
		} else if (v == activity.avatarImage) {
			if (activity.avatarLoaded) {
				activity.avatarDialog.show();
			} else {
				Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
				pick.setType("image/*");
				activity.startActivityForResult(pick, 16);
			}
		} else if (v == activity.infoContainer) {
			activity.hideIME();
		} else {
			// QQ and Weibo sign-in services are not part of the app: binding ends as cancelled.
			ToastUtil.setContext(activity.getApplicationContext());
			ToastUtil.showToast(activity.getString(R.string.error_cancel));
		}
	}
}
