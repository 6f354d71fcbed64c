package com.mt.mttt.decopic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mt.mttt.R;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.mtalbum.AlbumActivity;
import com.mt.mttt.puzzle.PuzzleInfoStore;
import com.mt.mttt.puzzle.PuzzleUtil;
import com.mt.mttt.share.ShareAndSaveActivity;
import com.mt.mttt.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleActivityTest {

	@Test
	public void collageOfPickedPhotosIsComposedIntoTheSavedPicture() throws Exception {
		ArrayList<String> picked = new ArrayList<String>();
		picked.add(CropActivityTest.writePhoto("one.jpg", 300, 300).getPath());
		picked.add(CropActivityTest.writePhoto("two.jpg", 200, 300).getPath());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class)
				.putStringArrayListExtra(AlbumActivity.EXTRA_PICK_IMAGE_DATA, picked);
		final PuzzleActivity activity = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
		final ViewGroup puzzle = (ViewGroup) activity.findViewById(R.id.puzzle_view);
		CropActivityTest.await(() -> puzzle.getChildCount() == 2);

		activity.findViewById(R.id.btn_puzzle_next).performClick();
		Intent next = CropActivityTest.await(() -> shadowOf(activity).getNextStartedActivity());
		assertEquals(ShareAndSaveActivity.class.getName(), next.getComponent().getClassName());

		String saved = PuzzleUtil.getInstance().exportPuzzleImage();
		Bitmap picture = BitmapFactory.decodeFile(saved);
		assertNotNull(picture);
		int canvasHeight = (int) Math.ceil(AppHelper.screenHeight - AppHelper.screenDensity * 48);
		assertEquals(canvasHeight / (float) AppHelper.screenWidth,
				picture.getHeight() / (float) picture.getWidth(), 0.02f);
		// Both photos sit at the centre, so the middle pixel is red and blue photo, not background.
		int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
		assertTrue(Integer.toHexString(middle), Color.red(middle) + Color.blue(middle) > 180
				&& Color.green(middle) < 80);
	}

	@Test
	public void backgroundPickedFromTheBundledMaterialsFillsTheCollage() throws Exception {
		ArrayList<String> picked = new ArrayList<String>();
		picked.add(CropActivityTest.writePhoto("small.jpg", 100, 100).getPath());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class)
				.putStringArrayListExtra(AlbumActivity.EXTRA_PICK_IMAGE_DATA, picked);
		final PuzzleActivity activity = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
		final ViewGroup puzzle = (ViewGroup) activity.findViewById(R.id.puzzle_view);
		CropActivityTest.await(() -> puzzle.getChildCount() == 1);

		activity.findViewById(R.id.btn_puzzle_material).performClick();
		Intent request = CropActivityTest.await(() -> shadowOf(activity).getNextStartedActivity());
		// The picker unpacks the bundled materials itself; plain colours come first.
		AddBgPicActivity backgrounds = Robolectric.buildActivity(AddBgPicActivity.class, request).setup().get();
		final ListView list = (ListView) backgrounds.findViewById(R.id.addbglist);
		CropActivityTest.await(() -> list.getChildAt(0)).findViewById(R.id.img1).performClick();
		shadowOf(activity).receiveResult(request, shadowOf(backgrounds).getResultCode(),
				shadowOf(backgrounds).getResultIntent());

		Bitmap picture = BitmapFactory.decodeFile(PuzzleUtil.getInstance().exportPuzzleImage());
		int corner = picture.getPixel(5, 5);
		assertTrue(Integer.toHexString(corner), Color.green(corner) > 130 && Color.red(corner) < 90
				&& Color.blue(corner) < 120);
	}

	@Test
	public void collageKeptWhenTheScreenWasPutAwayIsExportedWithItsBackgroundAndFramesInANewProcess() throws Exception {
		AppSettings.setPuzzleWhite(1); // photos get a white frame
		ArrayList<String> picked = new ArrayList<String>();
		picked.add(CropActivityTest.writePhoto("kept.jpg", 100, 100).getPath());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class)
				.putStringArrayListExtra(AlbumActivity.EXTRA_PICK_IMAGE_DATA, picked);
		new File(PuzzleInfoStore.filePath).getParentFile().mkdirs(); // the home screen makes the app's folder
		ActivityController<PuzzleActivity> screen = Robolectric.buildActivity(PuzzleActivity.class, intent).setup();
		final ViewGroup puzzle = (ViewGroup) screen.get().findViewById(R.id.puzzle_view);
		CropActivityTest.await(() -> puzzle.getChildCount() == 1);
		PuzzleUtil.getInstance().setBackgroundPhoto(CropActivityTest.writePhoto("kept_bg.jpg", 100, 100).getPath(), false);
		screen.saveInstanceState(new Bundle());

		// A new process holds neither the screen's layout nor its background.
		PuzzleUtil.getInstance().init(null, null);
		PuzzleUtil.getInstance().setBackgroundPath(null);
		Bitmap picture = BitmapFactory.decodeFile(PuzzleUtil.getInstance().exportPuzzleImage());
		int corner = picture.getPixel(5, 5);
		assertTrue(Integer.toHexString(corner), Color.red(corner) > 180 && Color.green(corner) < 80);
		int[] pixels = new int[picture.getWidth() * picture.getHeight()];
		picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
		int white = 0;
		for (int pixel : pixels) {
			white += Color.red(pixel) > 230 && Color.green(pixel) > 230 && Color.blue(pixel) > 230 ? 1 : 0;
		}
		assertTrue(String.valueOf(white), white > 2000);
	}
}
