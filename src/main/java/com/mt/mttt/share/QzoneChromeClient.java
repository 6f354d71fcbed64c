package com.mt.mttt.share;

class QzoneChromeClient extends LoginChromeClient {
	QzoneChromeClient(QzoneLoginActivity activity) {
		super(activity);
	}
}
