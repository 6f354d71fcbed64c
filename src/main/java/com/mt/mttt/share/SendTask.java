package com.mt.mttt.share;

import android.os.AsyncTask;

import com.mt.mttt.app.AppConfig;
import com.mt.mttt.share.api.QzoneLoginManager;
import com.mt.mttt.share.common.ShareService;

/**
 * Uploads the picture with the text to the chosen Qzone album (the setting mttt.qzone_share_url; multipart
 * access_token, albumid, photodesc, picture) with the signed-in user's token.
 */
class SendTask extends AsyncTask<Void, Void, Boolean> {
	final QzoneShareActivity activity;

	SendTask(QzoneShareActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.sending = true;
		activity.sendDialog = new SendDialog(activity);
		activity.sendDialog.show();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		String token = activity.accountUtil.getAccessToken(QzoneShareActivity.PLATFORM);
		if (token == null) {
			return false;
		}
		ShareService service = new ShareService(System.getProperty("mttt.qzone_share_url",
				"https://graph.qq.com/photo/upload_pic"), token, "photodesc", "picture");
		int album = activity.albumSpinner.getSelectedItemPosition();
		if (album >= 0 && album < QzoneLoginManager.albumInfo.count) {
			service.fields.put("albumid", QzoneLoginManager.albumInfo.albums.get(album).albumId);
		}
		return service.send(activity.contentEditText.getText().toString(), AppConfig.getImagePath());
	}

	@Override
	protected void onPostExecute(Boolean sent) {
		activity.sending = false;
		activity.sendDialog.dismiss();
		activity.handler.sendEmptyMessage(sent ? 4113 : 4114);
	}
}
