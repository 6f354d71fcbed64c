package com.mt.mttt.share;

class RenrenChromeClient extends LoginChromeClient {
	RenrenChromeClient(RenrenLoginActivity activity) {
		super(activity);
	}
}
