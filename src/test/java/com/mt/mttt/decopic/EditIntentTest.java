package com.mt.mttt.decopic;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;

import com.mt.mttt.R;
import com.mt.mttt.cropImage.MtCropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Outside "edit" intents carrying a photo reach the crop and collage screens, which load it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditIntentTest {

	private static Intent resolved(Intent intent, Class<?> screen) {
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
		assertEquals(1, found.size());
		assertEquals(screen.getName(), found.get(0).activityInfo.name);
		return new Intent(intent).setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
	}

	@Test
	public void fileUriOpensTheCropScreenWithThePhoto() throws Exception {
		File photo = CropActivityTest.writePhoto("outside.jpg", 400, 300);
		Intent intent = new Intent("com.mt.mttt.intent.action.DECOPIC").setDataAndType(Uri.fromFile(photo), "image/jpeg");
		final CropActivity activity = Robolectric.buildActivity(CropActivity.class, resolved(intent, CropActivity.class)).setup().get();
		CropActivityTest.await(() -> ((MtCropImageView) activity.findViewById(R.id.cropImageView)).getCrop() != null);
	}

	@Test
	public void viewedPhotoOpensInTheCropScreen() throws Exception {
		File photo = CropActivityTest.writePhoto("viewed.jpg", 400, 300);
		Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(photo), "image/jpeg");
		final CropActivity activity = Robolectric.buildActivity(CropActivity.class, resolved(intent, CropActivity.class)).setup().get();
		CropActivityTest.await(() -> ((MtCropImageView) activity.findViewById(R.id.cropImageView)).getCrop() != null);
	}

	@Test
	public void contentUriOpensTheCollageScreenWithThePhoto() throws Exception {
		Uri uri = Uri.parse("content://com.example.photos/images/7");
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
				.registerInputStream(uri, new FileInputStream(CropActivityTest.writePhoto("shared.jpg", 200, 300)));
		Intent intent = new Intent("com.mt.mttt.intent.action.PUZZLE").setDataAndType(uri, "image/jpeg");
		final PuzzleActivity activity = Robolectric.buildActivity(PuzzleActivity.class, resolved(intent, PuzzleActivity.class)).setup().get();
		final ViewGroup puzzle = (ViewGroup) activity.findViewById(R.id.puzzle_view);
		CropActivityTest.await(() -> puzzle.getChildCount() == 1);
	}
}
