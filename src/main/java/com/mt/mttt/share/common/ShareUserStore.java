package com.mt.mttt.share.common;

import android.content.Context;

/**
 * Keeps the signed-in user of each share platform.
 */
public class ShareUserStore extends com.mt.mttt.share.api.ShareUserStore {
	public ShareUserStore(Context context) {
		super(context);
	}
}
