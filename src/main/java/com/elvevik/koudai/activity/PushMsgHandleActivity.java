/*
 * Handles a tapped push message without showing any screen. It reads the FavoriteItem passed as
 * jumpInfo, builds the matching action through FavoriteActionFactory, runs it and then marks the
 * stored message read. When no action can be built it only logs the item. In both cases it logs an
 * analytics event and finishes at once.
 */
package com.elvevik.koudai.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;

import com.elvevik.koudai.R;
import com.elvevik.koudai.jump.FavoriteAction;
import com.elvevik.koudai.jump.FavoriteActionFactory;
import com.elvevik.koudai.jump.FavoriteItem;
import com.elvevik.koudai.logging.Logger;
import com.elvevik.koudai.logging.LoggerFactory;
import com.elvevik.koudai.provider.MessageProvider;

public class PushMsgHandleActivity extends Activity {
	public static int pushStatus = -1;
	public static long lastPushTime = 0L;

	private static final Logger log = LoggerFactory.getLogger("push");

	/**
	 * Sets item_hasred to 1 on every message row whose DATE equals the item's date, so rows
	 * sharing a date are all updated. The update returns how many rows it changed.
	 */
	private void markPushRead(FavoriteItem jumpEntityItem) {
		ContentValues values = new ContentValues();
		values.put("item_hasred", 1);
		int count = getContentResolver().update(MessageProvider.CONTENT_URI, values, "DATE=" + jumpEntityItem.date, null);
		log.debug("has update the push message status，count size：" + count);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FavoriteItem tempContainerEntity = (FavoriteItem) this.getIntent().getSerializableExtra("jumpInfo");
		FavoriteAction favoriteAction = FavoriteActionFactory.create(this, tempContainerEntity);
		if (favoriteAction != null) {
			favoriteAction.execute();
			markPushRead(tempContainerEntity);
		} else {
			log.error("can't find jump entity，jumpEntityInfo:" + tempContainerEntity);
		}
		LoggerFactory.logEvent(R.string.kd_flurry_event_1145);
		finish();
	}

}
