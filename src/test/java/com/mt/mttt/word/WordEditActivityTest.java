package com.mt.mttt.word;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import com.mt.mttt.R;
import com.mt.mttt.decopic.CropActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordEditActivityTest {

	@Test
	public void savedTextComesBackAsAPictureUnderItsKey() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordEditActivity.class);
		final WordEditActivity activity = Robolectric.buildActivity(WordEditActivity.class, intent).setup().get();

		activity.findViewById(R.id.btn_ok).performClick();
		CropActivityTest.await(() -> true);
		assertFalse("empty text is not saved", activity.isFinishing());

		((EditText) activity.findViewById(R.id.edt_word)).setText("Hello");
		Thread.sleep(900);
		activity.findViewById(R.id.btn_ok).performClick();
		CropActivityTest.await(() -> activity.isFinishing());

		ShadowActivity shadow = shadowOf(activity);
		assertEquals(WordConfig.RESULT_SAVED, shadow.getResultCode());
		String key = shadow.getResultIntent().getStringExtra(WordConfig.EXTRA_WORD_KEY);
		Bitmap text = BitmapFactory.decodeFile(key);
		assertNotNull(text);
		assertTrue(text.getWidth() > 20);
	}

	@Test
	public void italicTurnsOffAfterTheTextIsCleared() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordEditActivity.class);
		WordEditActivity activity = Robolectric.buildActivity(WordEditActivity.class, intent).setup().get();
		EditText text = (EditText) activity.findViewById(R.id.edt_word);

		activity.findViewById(R.id.btn_italic).performClick();
		text.setText("");
		activity.findViewById(R.id.btn_italic).performClick();

		assertEquals(0f, text.getPaint().getTextSkewX(), 0f);
		assertFalse(activity.isFinishing());
	}
}
