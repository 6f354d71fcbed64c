package com.mt.mttt.mtalbum;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mt.mttt.R;
import com.mt.mttt.decopic.CropActivity;
import com.mt.mttt.decopic.CropActivityTest;
import com.mt.mttt.decopic.PuzzleActivity;
import com.mt.mttt.mtalbum.album.AlbumStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumActivityTest {

	@Test
	public void singlePickHandsThePhotoToCrop() throws Exception {
		File photo = addPhoto("album.jpg");

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
				.putExtra(AlbumActivity.EXTRA_IS_MULTI_SELECTED, false)
				.putExtra(AlbumActivity.EXTRA_NEXT_ACTIVITY_CLASS, CropActivity.class.getName());
		final AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
		pickTheFirstPhoto(album);

		Intent next = CropActivityTest.await(() -> shadowOf(album).getNextStartedActivity());
		assertEquals(CropActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(photo.getPath(), next.getStringArrayListExtra(AlbumActivity.EXTRA_PICK_IMAGE_DATA).get(0));
	}

	@Test
	public void pickInReturnHomeModeWithoutANextScreenClosesTheAlbum() throws Exception {
		addPhoto("home.jpg");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
				.putExtra(AlbumActivity.EXTRA_IS_MULTI_SELECTED, false)
				.putExtra(AlbumActivity.EXTRA_IS_RETURN_HOME, true);
		final AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
		pickTheFirstPhoto(album);

		assertTrue(album.isFinishing());
		assertNull(shadowOf(album).getNextStartedActivity());
	}

	@Test
	public void photosPickedBeforeARotationAreStillHandedOnFromTheOneSelector() throws Exception {
		File photo = addPhoto("turn.jpg");
		SelectedAlbumImages.getInstance().clearSelection();
		AlbumStore.getInstance().clear();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
				.putExtra(AlbumActivity.EXTRA_NEXT_ACTIVITY_CLASS, PuzzleActivity.class.getName());
		ActivityController<AlbumActivity> controller = Robolectric.buildActivity(AlbumActivity.class, intent).setup();
		pickTheFirstPhoto(controller.get());

		controller.recreate();
		AlbumActivity album = controller.get();
		int selectors = 0;
		for (Fragment fragment : album.getSupportFragmentManager().getFragments()) {
			selectors += fragment instanceof AlbumSelectorFragment ? 1 : 0;
		}
		assertEquals(1, selectors);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		album.findViewById(R.id.btn_puzzle).performClick();
		Intent next = shadowOf(album).getNextStartedActivity();
		assertEquals(PuzzleActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Arrays.asList(photo.getPath()), next.getStringArrayListExtra(AlbumActivity.EXTRA_PICK_IMAGE_DATA));
	}

	/** Writes a photo and lists it in the media store's Camera bucket. */
	static File addPhoto(String name) throws Exception {
		File photo = CropActivityTest.writePhoto(name, 120, 90);
		MediaStoreProvider.install();
		MediaStoreProvider.addImage("1", "Camera", photo.getPath(), "image/jpeg");
		return photo;
	}

	/** Opens the album's only bucket and taps its first photo. */
	static void pickTheFirstPhoto(AlbumActivity album) throws Exception {
		final ListView buckets = (ListView) album.findViewById(R.id.album_list);
		CropActivityTest.await(() -> buckets.getAdapter().getCount() == 1);
		buckets.performItemClick(null, 0, 0);
		final GridView grid = CropActivityTest.await(() -> (GridView) album.findViewById(R.id.album_grid));
		grid.performItemClick(CropActivityTest.await(() -> grid.getChildAt(0)), 0, 0);
	}

	@Test
	public void photoTakenWhileAwayShowsInTheAlbumCountOnReturn() throws Exception {
		addPhoto("first.jpg");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
				.putExtra(AlbumActivity.EXTRA_IS_MULTI_SELECTED, false)
				.putExtra(AlbumActivity.EXTRA_NEXT_ACTIVITY_CLASS, CropActivity.class.getName());
		ActivityController<AlbumActivity> controller = Robolectric.buildActivity(AlbumActivity.class, intent).setup();
		final ListView buckets = (ListView) controller.get().findViewById(R.id.album_list);
		CropActivityTest.await(() -> buckets.getChildAt(0));

		controller.pause();
		Thread.sleep(1100);
		MediaStoreProvider.addImage("1", "Camera", CropActivityTest.writePhoto("second.jpg", 120, 90).getPath(), "image/jpeg");
		controller.resume();

		final String two = controller.get().getString(R.string.album_dir_item_num, 2);
		CropActivityTest.await(() -> buckets.getAdapter().getCount() == 1 && two.equals(((TextView) buckets.getAdapter()
				.getView(0, null, buckets).findViewById(R.id.album_dir_item_num)).getText().toString()));
	}
}
