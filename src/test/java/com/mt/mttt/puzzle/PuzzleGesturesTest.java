package com.mt.mttt.puzzle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mt.mttt.app.AppHelper;
import com.mt.mttt.decopic.CropActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Touch on the puzzle's items: moving, turning and deleting stickers, and what the saved picture shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleGesturesTest {

	private static void touch(View view, int action, float x, float y) {
		shadowOf(Looper.getMainLooper()).idle(); // lays out the items added since
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The shared puzzle bound to a plain screen, as the editors bind it. */
	private static PuzzleFrameLayout openPuzzle() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		AppHelper.initScreenMetrics(activity);
		PuzzleFrameLayout layout = new PuzzleFrameLayout(activity);
		activity.setContentView(layout);
		PuzzleUtil.getInstance().init(activity, layout);
		return layout;
	}

	private static PuzzleItemView add(PuzzleFrameLayout layout, String path, int type, float[] place) {
		PuzzleUtil puzzle = PuzzleUtil.getInstance();
		puzzle.addPhotoItem(path, puzzle.loadPhotoBitmap(path, type), layout.getContext(), place, type, false);
		return (PuzzleItemView) layout.getChildAt(layout.getChildCount() - 1);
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
		PuzzleFrameLayout layout = openPuzzle();
		PuzzleUtil puzzle = PuzzleUtil.getInstance();
		// A background of blue on the right half and red on the left, and a sticker of the same.
		puzzle.setBackgroundPhoto(CropActivityTest.writePhoto("ground.jpg", 90, 160).getPath(), false);
		PuzzleItemView item = add(layout, CropActivityTest.writePhoto("sticker.jpg", 80, 40).getPath(), 2, null);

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

	@Test
	public void deleteCornerRemovesTheTouchedStickerWhileTheLockedPhotoStaysPut() throws Exception {
		PuzzleFrameLayout layout = openPuzzle();
		String path = CropActivityTest.writePhoto("item.jpg", 80, 80).getPath();
		PuzzleItemView photo = add(layout, path, 5, null);
		PuzzleItemView lower = add(layout, path, 2, new float[] {100, 100, 1, 0});
		PuzzleItemView upper = add(layout, path, 2, new float[] {200, 250, 1, 0});

		// A drag where only the photo lies does not move it: the photo is locked.
		float[] before = photo.getMatrixsInfo();
		touch(layout, MotionEvent.ACTION_DOWN, 250, 100);
		touch(layout, MotionEvent.ACTION_MOVE, 200, 150);
		touch(layout, MotionEvent.ACTION_UP, 200, 150);
		assertEquals(before[0], photo.getMatrixsInfo()[0], 0);
		assertEquals(before[1], photo.getMatrixsInfo()[1], 0);

		float[] corner = upper.getDestPoint();
		touch(layout, MotionEvent.ACTION_DOWN, corner[0], corner[1]);
		assertEquals(2, layout.getChildCount());
		assertSame(photo, layout.getChildAt(0));
		assertSame(lower, layout.getChildAt(1));
	}
}
