package com.mt.mttt.decopic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

import com.mt.mttt.R;
import com.mt.mttt.puzzle.PuzzleUtil;
import com.mt.mttt.share.ShareAndSaveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DecopicMainActivityTest {

	@Test
	public void photoOnAChosenBackgroundIsSavedComposed() throws Exception {
		File photo = CropActivityTest.writePhoto("cropped.jpg", 200, 200);
		Bitmap green = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		new Canvas(green).drawColor(Color.GREEN);
		File background = new File(RuntimeEnvironment.getApplication().getCacheDir(), "green.jpg");
		FileOutputStream out = new FileOutputStream(background);
		green.compress(Bitmap.CompressFormat.JPEG, 95, out);
		out.close();

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DecopicMainActivity.class)
				.putExtra(CropActivity.EXTRA_IMAGE_PATH, photo.getPath());
		final DecopicMainActivity activity = Robolectric.buildActivity(DecopicMainActivity.class, intent).setup().get();
		final ViewGroup stickers = (ViewGroup) activity.findViewById(R.id.sticker_view);
		CropActivityTest.await(() -> stickers.getChildCount() == 1);

		activity.findViewById(R.id.btn_puzzle_material).performClick();
		Intent picker = CropActivityTest.await(() -> shadowOf(activity).getNextStartedActivity());
		assertEquals(AddBgPicActivity.class.getName(), picker.getComponent().getClassName());
		Thread.sleep(900);
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
				new Intent().putExtra("mCustomBGPath", background.getPath()).putExtra("pathStyle", 2));

		activity.findViewById(R.id.btn_sticker_return).performClick();
		Intent share = CropActivityTest.await(() -> shadowOf(activity).getNextStartedActivity());
		assertEquals(ShareAndSaveActivity.class.getName(), share.getComponent().getClassName());

		Bitmap picture = BitmapFactory.decodeFile(PuzzleUtil.getInstance().exportPuzzleImage());
		assertNotNull(picture);
		int corner = picture.getPixel(2, 2);
		assertTrue(Integer.toHexString(corner), Color.green(corner) > 180 && Color.red(corner) < 80);
		int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
		assertTrue(Integer.toHexString(middle), Math.max(Color.red(middle), Color.blue(middle)) > 180);
	}
}
