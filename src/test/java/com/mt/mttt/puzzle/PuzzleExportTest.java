package com.mt.mttt.puzzle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.mt.mttt.app.AppHelper;
import com.mt.mttt.decopic.CropActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the editor shows is what it saves: items moved and turned by touch land the same way in the export. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleExportTest {

	private static void touch(PuzzleItemView item, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		item.dispatchTouchEvent(event);
		event.recycle();
	}

	private static void assertColour(Bitmap picture, float x, float y, int colour) {
		int pixel = picture.getPixel((int) x, (int) y);
		assertTrue(Integer.toHexString(pixel) + " at " + x + "," + y,
				Math.abs(Color.red(pixel) - Color.red(colour)) < 60
						&& Math.abs(Color.green(pixel) - Color.green(colour)) < 60
						&& Math.abs(Color.blue(pixel) - Color.blue(colour)) < 60);
	}

	@Test
	public void stickerDraggedAndTurnedByTouchIsSavedWhereItShows() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		AppHelper.initScreenMetrics(activity);
		PuzzleFrameLayout layout = new PuzzleFrameLayout(activity);
		activity.setContentView(layout);
		PuzzleUtil puzzle = PuzzleUtil.getInstance();
		puzzle.init(activity, layout);
		// A background of blue on the right half and red on the left, and a sticker of the same.
		puzzle.setBackgroundPhoto(CropActivityTest.writePhoto("ground.jpg", 90, 160).getPath(), false);
		String sticker = CropActivityTest.writePhoto("sticker.jpg", 80, 40).getPath();
		puzzle.addPhotoItem(sticker, puzzle.loadPhotoBitmap(sticker, 2), activity, null, 2, false);
		PuzzleItemView item = (PuzzleItemView) layout.getChildAt(0);

		float[] start = item.getMatrixsInfo();
		touch(item, MotionEvent.ACTION_DOWN, start[0], start[1]);
		touch(item, MotionEvent.ACTION_MOVE, start[0] - 60, start[1] + 80);
		touch(item, MotionEvent.ACTION_UP, start[0] - 60, start[1] + 80);
		assertEquals(start[0] - 60, item.getMatrixsInfo()[0], 1);
		assertEquals(start[1] + 80, item.getMatrixsInfo()[1], 1);

		// The handle at the bottom right corner turns the sticker a quarter anticlockwise.
		float[] at = item.getDestPoint().clone();
		float dx = at[4] - at[8], dy = at[5] - at[9];
		touch(item, MotionEvent.ACTION_DOWN, at[4], at[5]);
		touch(item, MotionEvent.ACTION_MOVE, at[8] + dy, at[9] - dx);
		touch(item, MotionEvent.ACTION_UP, at[8] + dy, at[9] - dx);
		assertEquals(-90, item.getMatrixsInfo()[3], 1);

		Bitmap picture = BitmapFactory.decodeFile(puzzle.exportPuzzleImage());
		float k = picture.getWidth() / (float) AppHelper.screenWidth;
		// Sticker's red quarter and blue quarter, mapped as the screen shows them, then to export size.
		float[] halves = {20, 20, 60, 20};
		item.getMatrixs().mapPoints(halves);
		assertColour(picture, halves[0] * k, halves[1] * k, Color.RED);
		assertColour(picture, halves[2] * k, halves[3] * k, Color.BLUE);
		// The background fills the rest: blue in the top right corner, red in the top left.
		assertColour(picture, picture.getWidth() - 5, 5, Color.BLUE);
		assertColour(picture, 5, 5, Color.RED);
	}
}
