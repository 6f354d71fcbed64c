package com.mt.mttt.decopic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.mt.config.AppConstants.PhotoSizeMode;
import com.mt.mttt.R;
import com.mt.mttt.cropImage.MtCropImageView;
import com.mt.mttt.mtalbum.AlbumActivity;
import com.mt.mttt.mtalbum.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

	/** Writes a JPEG photo: left half red, right half blue. */
	public static File writePhoto(String name, int width, int height) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.RED);
		canvas.clipRect(width / 2, 0, width, height);
		canvas.drawColor(Color.BLUE);
		File file = new File(context.getCacheDir(), name);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		out.close();
		return file;
	}

	/** Runs the main looper until the condition holds, while the app's worker threads go on. */
	public static <T> T await(Callable<T> condition) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T result = condition.call();
			if (result != null && !Boolean.FALSE.equals(result)) {
				return result;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}

	@Test
	public void cropsThePickedPhotoAndOpensDecoration() throws Exception {
		File photo = writePhoto("pick.jpg", 400, 300);
		ArrayList<String> picked = new ArrayList<String>();
		picked.add(photo.getPath());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
				.putStringArrayListExtra(AlbumActivity.EXTRA_PICK_IMAGE_DATA, picked);
		final CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
		await(() -> ((com.mt.mttt.cropImage.MtCropImageView) activity.findViewById(R.id.cropImageView)).getCrop() != null);

		activity.findViewById(R.id.btn_next).performClick();
		Intent next = await(() -> shadowOf(activity).getNextStartedActivity());

		assertEquals(DecopicMainActivity.class.getName(), next.getComponent().getClassName());
		Bitmap cropped = BitmapFactory.decodeFile(next.getStringExtra(CropActivity.EXTRA_IMAGE_PATH));
		assertNotNull(cropped);
		assertEquals(400, cropped.getWidth());
		assertEquals(300, cropped.getHeight());
		assertTrue(Color.red(cropped.getPixel(50, 150)) > 200 && Color.blue(cropped.getPixel(50, 150)) < 60);
		assertTrue(Color.blue(cropped.getPixel(350, 150)) > 200 && Color.red(cropped.getPixel(350, 150)) < 60);
	}

	@Test
	public void freeCropDraggedInFromTheLeftKeepsTheRightHalf() throws Exception {
		ArrayList<String> picked = new ArrayList<String>();
		picked.add(writePhoto("free.jpg", 400, 300).getPath());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
				.putStringArrayListExtra(AlbumActivity.EXTRA_PICK_IMAGE_DATA, picked);
		final CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
		final MtCropImageView view = (MtCropImageView) activity.findViewById(R.id.cropImageView);
		await(() -> view.getCrop() != null);
		activity.findViewById(R.id.btn_selectCropMode).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.widget_notlimit).performClick();
		assertEquals(PhotoSizeMode.NO_LIMIT, view.getCrop());

		// The frame still spans the whole photo; its left edge is dragged to the photo's middle.
		RectF shown = new RectF(0, 0, 400, 300);
		view.getImageMatrix().mapRect(shown);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.left, shown.centerY(), 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, shown.centerX(), shown.centerY(), 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY(), 0));

		activity.findViewById(R.id.btn_next).performClick();
		Intent next = await(() -> shadowOf(activity).getNextStartedActivity());
		Bitmap cropped = BitmapFactory.decodeFile(next.getStringExtra(CropActivity.EXTRA_IMAGE_PATH));
		assertEquals(200, cropped.getWidth(), 4);
		assertEquals(300, cropped.getHeight());
		int left = cropped.getPixel(3, 150);
		assertTrue(Integer.toHexString(left), Color.blue(left) > 200 && Color.red(left) < 60);
	}

	@Test
	public void outsideSendLoadsTheSharedPhoto() throws Exception {
		File photo = writePhoto("shared.jpg", 200, 200);
		Intent send = new Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), CropActivity.class)
				.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
		final CropActivity shared = Robolectric.buildActivity(CropActivity.class, send).setup().get();
		await(() -> ((com.mt.mttt.cropImage.MtCropImageView) shared.findViewById(R.id.cropImageView)).getCrop() != null);
		assertTrue(!shared.isFinishing());
	}

	@Test
	public void outsideViewOfADocumentsProviderPhotoLoadsIt() throws Exception {
		MediaStoreProvider.install();
		MediaStoreProvider.addImage("1", "Camera", writePhoto("document.jpg", 200, 200).getPath(), "image/jpeg");
		assertAnOutsideViewLoads(Uri.parse("content://com.android.providers.media.documents/document/image%3A1"));
	}

	@Test
	public void outsideViewOfAPhotoWhoseNameHasASpaceLoadsIt() throws Exception {
		assertAnOutsideViewLoads(Uri.fromFile(writePhoto("my photo.jpg", 200, 200)));
	}

	private void assertAnOutsideViewLoads(Uri photo) throws Exception {
		Intent view = new Intent(Intent.ACTION_VIEW, photo).setClass(RuntimeEnvironment.getApplication(), CropActivity.class);
		final CropActivity shown = Robolectric.buildActivity(CropActivity.class, view).setup().get();
		await(() -> ((MtCropImageView) shown.findViewById(R.id.cropImageView)).getCrop() != null);
		assertTrue(!shown.isFinishing());
	}

	@Test
	public void outsideSendWithoutImageClosesTheScreen() throws Exception {
		Intent send = new Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), CropActivity.class);
		final CropActivity shared = Robolectric.buildActivity(CropActivity.class, send).setup().get();
		await(() -> shared.isFinishing());
	}
}
