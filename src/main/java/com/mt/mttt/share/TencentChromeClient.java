package com.mt.mttt.share;

class TencentChromeClient extends LoginChromeClient {
	TencentChromeClient(TencentLoginActivity activity) {
		super(activity);
	}
}
