package com.mt.mttt.decopic;

import android.app.Activity;
import android.content.Intent;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each picker waits while the app unpacks the bundled materials, fills its list on the build
 * broadcast, opens the material centre from "more" and hands back the tapped material.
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
}
