package com.mt.mttt.share.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog shown while the share screen prepares its data.
 */
public class KeyAwareProgressDialog extends ProgressDialog {

	public KeyAwareProgressDialog(Context context) {
		super(context);
	}
}
