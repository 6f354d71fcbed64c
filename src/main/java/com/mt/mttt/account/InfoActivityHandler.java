package com.mt.mttt.account;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the profile screen's posted work on the UI thread.
 */
class InfoActivityHandler extends Handler {
	InfoActivityHandler(AccountShowInfoActivity activity) {
		super(Looper.getMainLooper());
	}
}
