package com.mt.mttt.decopic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.mt.mttt.R;
import com.mt.mttt.material.database.dao.MaterialEntityManager;
import com.mt.mttt.materialCenter.MaterialCenterActivity;
import com.mt.mttt.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each picker waits while the app unpacks the bundled materials, fills its list on the build
 * broadcast, opens the material centre from "more" and hands back the tapped material; the
 * background picker also takes the user's own picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialPickersTest {

	/** Starts the picker during the build, finishes the build, and returns the tapped cell's result. */
	private static Intent pick(Class<? extends Activity> picker, Intent extras, int cell) throws Exception {
		AppSettings.setDbSuccess(3);
		final Activity activity = Robolectric.buildActivity(picker,
				extras.setClass(RuntimeEnvironment.getApplication(), picker)).setup().get();
		final ListView list = (ListView) activity.findViewById(
				picker == AddBgPicActivity.class ? R.id.addbglist : R.id.seeklist);
		assertTrue(list.getAdapter() == null || list.getAdapter().getCount() == 0);

		activity.findViewById(R.id.btn_more_material).performClick();
		assertEquals(MaterialCenterActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		assertTrue(new MaterialEntityManager(RuntimeEnvironment.getApplication()).rebuildFromAssets());
		CropActivityTest.await(() -> list.getChildAt(0)).findViewById(cell).performClick();
		assertTrue(activity.isFinishing());
		return shadowOf(activity).getResultIntent();
	}

	@Test
	public void framePickerOffersNoFrameFirst() throws Exception {
		Intent result = pick(AddFrameActivity.class, new Intent().putExtra("mSelectedId", "no_frame"), R.id.img1);
		assertEquals(3, result.getIntExtra("pathStyle", 0));
		assertEquals("", result.getStringExtra("framePath"));
	}

	@Test
	public void stickerPickerHandsBackTheSticker() throws Exception {
		Intent result = pick(AddTrinketActivity.class, new Intent().putExtra("mCurMapId", 1)
				.putExtra(AddTrinketActivity.EXTRA_FROM, AddTrinketActivity.SOURCE_DECOPIC), R.id.img1);
		assertTrue(result.getStringExtra("trinketPath"), result.getStringExtra("trinketPath").endsWith("/material/keai_1.png"));
		assertEquals(1, result.getIntExtra("mCurMapId", 0));
	}

	@Test
	public void backgroundPickerListsPlainColoursFirst() throws Exception {
		Intent result = pick(AddBgPicActivity.class, new Intent().putExtra("mCurSelectedId", "default_bg"), R.id.img1);
		String path = result.getStringExtra("mCustomBGPath");
		assertTrue(path, path.endsWith("/material/purebackground_green.jpg"));
	}

	/** Picks a file as the user's own background and returns the finished picker. */
	private static Activity pickOwn(File file) {
		Activity picker = Robolectric.buildActivity(AddBgPicActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				AddBgPicActivity.class).putExtra("mCurSelectedId", "default_bg")).setup().get();
		picker.findViewById(R.id.btn_custom_bg).performClick();
		Intent request = shadowOf(picker).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
		shadowOf(picker).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		assertTrue(picker.isFinishing());
		return picker;
	}

	@Test
	public void ownPhotoBecomesTheBackgroundAndOtherFilesAreRefused() throws Exception {
		File photo = CropActivityTest.writePhoto("own.jpg", 60, 60);
		Intent result = shadowOf(pickOwn(photo)).getResultIntent();
		assertEquals(photo.getPath(), result.getStringExtra("mCustomBGPath"));
		assertEquals(2, result.getIntExtra("pathStyle", 0));

		File text = new File(photo.getParent(), "notes.txt");
		text.createNewFile();
		assertNull(shadowOf(pickOwn(text)).getResultIntent());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fail2loadpic_format_error),
				ShadowToast.getTextOfLatestToast());
	}
}
