package com.elvevik.koudai.activity;

import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.provider.MessageProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The inbox shows its empty text only while it holds no message. */
@RunWith(RobolectricTestRunner.class)
public class KoudaiInboxEmptyTest {
	@Test
	public void emptyTextShowsOnlyWithoutMessages() {
		Robolectric.setupContentProvider(MessageProvider.class, MessageProvider.AUTHORITY);
		ContentValues values = new ContentValues();
		values.put("item_title", "新品");
		values.put("item_type", 1);
		values.put("item_id", "{\"id\":\"p1\",\"subid\":\"\",\"source\":\"push\"}");
		values.put("DATE", System.currentTimeMillis());
		RuntimeEnvironment.getApplication().getContentResolver().insert(MessageProvider.CONTENT_URI, values);
		MessageListActivity inbox = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		View empty = inbox.findViewById(R.id.loadinginfoview);
		assertEquals(View.VISIBLE, inbox.findViewById(R.id.messagelist).getVisibility());
		assertEquals(View.GONE, empty.getVisibility());

		RuntimeEnvironment.getApplication().getContentResolver().delete(MessageProvider.CONTENT_URI, null, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(View.GONE, inbox.findViewById(R.id.messagelist).getVisibility());
		assertEquals("什么数据都木有呢", ((TextView) empty.findViewById(R.id.message)).getText().toString());
	}
}
