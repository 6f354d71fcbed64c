package com.mt.mttt.decopic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.mt.mttt.FreshProcess;
import com.mt.mttt.R;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.puzzle.PuzzleItemView;
import com.mt.mttt.puzzle.PuzzleUtil;
import com.mt.mttt.share.ShareAndSaveActivity;
import com.mt.mttt.word.WordEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DecopicMainActivityTest {

	@Before
	public void agreedStart() {
		// The share screen reports to analytics, which the app starts once the privacy terms are agreed.
		FreshProcess.reset();
		MtttApplication.getInstance().initSdk();
	}

	/** Opens the editor on a photo, as the crop screen does; the first start unpacks the bundled materials. */
	private static DecopicMainActivity open(String photo) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DecopicMainActivity.class)
				.putExtra(CropActivity.EXTRA_IMAGE_PATH, CropActivityTest.writePhoto(photo, 200, 200).getPath());
		DecopicMainActivity activity = Robolectric.buildActivity(DecopicMainActivity.class, intent).setup().get();
		final ViewGroup stickers = (ViewGroup) activity.findViewById(R.id.sticker_view);
		CropActivityTest.await(() -> stickers.getChildCount() == 1);
		return activity;
	}

	/** Opens a picker from the editor's button, taps a cell of its first row and hands the result back. */
	private static void pick(final DecopicMainActivity editor, int button, Class<? extends Activity> picker, int cell)
			throws Exception {
		Thread.sleep(900); // the editor ignores clicks for 800 ms after one
		editor.findViewById(button).performClick();
		Intent request = CropActivityTest.await(() -> shadowOf(editor).getNextStartedActivity());
		Activity opened = Robolectric.buildActivity(picker, request).setup().get();
		final ListView list = (ListView) opened.findViewById(R.id.seeklist);
		CropActivityTest.await(() -> list.getChildAt(0)).findViewById(cell).performClick();
		ShadowActivity picked = shadowOf(opened);
		shadowOf(editor).receiveResult(request, picked.getResultCode(), picked.getResultIntent());
	}

	@Test
	public void frameAndStickerChosenInThePickersAreSavedOverThePhoto() throws Exception {
		final DecopicMainActivity activity = open("cropped.jpg");
		final ViewGroup stickers = (ViewGroup) activity.findViewById(R.id.sticker_view);

		// Cell 0 of the frames is "no frame", cell 1 the bundled frame; the first sticker is a yellow disc.
		pick(activity, R.id.btn_sticker_frame, AddFrameActivity.class, R.id.img2);
		assertEquals(2, stickers.getChildCount());
		pick(activity, R.id.btn_sticker_trinket, AddTrinketActivity.class, R.id.img1);
		assertEquals(3, stickers.getChildCount());

		Thread.sleep(900);
		activity.findViewById(R.id.btn_sticker_return).performClick();
		Intent share = CropActivityTest.await(() -> shadowOf(activity).getNextStartedActivity());
		assertEquals(ShareAndSaveActivity.class.getName(), share.getComponent().getClassName());
		Robolectric.buildActivity(ShareAndSaveActivity.class, share).setup();
		Bitmap picture = CropActivityTest.await(() -> PuzzleUtil.getInstance().hasChanges() ? null
				: BitmapFactory.decodeFile(AppHelper.getStoredPath()));

		int edge = picture.getPixel(picture.getWidth() / 40, picture.getHeight() / 2);
		assertTrue(Integer.toHexString(edge), Color.red(edge) > 180 && Color.green(edge) > 80
				&& Color.green(edge) < 150 && Color.blue(edge) < 60);
		int ground = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 10);
		assertTrue(Integer.toHexString(ground), Math.abs(Color.red(ground) - 0xC8) < 20
				&& Math.abs(Color.blue(ground) - 0xC8) < 20);
		int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
		assertTrue(Integer.toHexString(middle), Color.red(middle) > 200 && Color.green(middle) > 160
				&& Color.blue(middle) < 80);
		int left = picture.getPixel(picture.getWidth() / 4, picture.getHeight() / 2);
		int right = picture.getPixel(picture.getWidth() * 3 / 4, picture.getHeight() / 2);
		assertTrue(Integer.toHexString(left), Color.red(left) > 180 && Color.blue(left) < 80);
		assertTrue(Integer.toHexString(right), Color.blue(right) > 180 && Color.red(right) < 80);
	}

	@Test
	public void deletedBackgroundGoesBackToTheDefaultWhenAPickerCloses() throws Exception {
		final DecopicMainActivity activity = open("grounded.jpg");
		Thread.sleep(900);
		activity.findViewById(R.id.btn_puzzle_material).performClick();
		Intent request = CropActivityTest.await(() -> shadowOf(activity).getNextStartedActivity());
		Activity picker = Robolectric.buildActivity(AddBgPicActivity.class, request).setup().get();
		final ListView list = (ListView) picker.findViewById(R.id.addbglist);
		CropActivityTest.await(() -> list.getChildAt(0)).findViewById(R.id.img1).performClick();
		shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		String picked = PuzzleUtil.getInstance().getBackgroundPath();
		assertTrue(picked, picked.endsWith("/material/purebackground_green.jpg"));

		// The background's file is removed; the frame picker then closes without a choice.
		new File(picked).delete();
		Thread.sleep(900);
		activity.findViewById(R.id.btn_sticker_frame).performClick();
		Intent frames = CropActivityTest.await(() -> shadowOf(activity).getNextStartedActivity());
		shadowOf(activity).receiveResult(frames, Activity.RESULT_CANCELED, null);

		String shown = PuzzleUtil.getInstance().getBackgroundPath();
		assertTrue(shown, shown.endsWith("/material/b_beijing_14.jpg"));
	}

	@Test
	public void moreMenuRedrawsThePhotoInCharacters() throws Exception {
		final DecopicMainActivity activity = open("plain.jpg");
		final ViewGroup stickers = (ViewGroup) activity.findViewById(R.id.sticker_view);

		activity.findViewById(R.id.btn_more_settings).performClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		menu.getContentView().findViewWithTag(4).performClick();

		// The red and blue photo is now black characters on white.
		Bitmap shown = ((PuzzleItemView) stickers.getChildAt(0)).getTargetBitmap();
		int black = 0, white = 0;
		for (int y = 0; y < shown.getHeight(); y += 3) {
			for (int x = 0; x < shown.getWidth(); x += 3) {
				int pixel = shown.getPixel(x, y);
				assertEquals(Integer.toHexString(pixel), Color.red(pixel), Color.blue(pixel), 40);
				black += Color.red(pixel) < 80 ? 1 : 0;
				white += Color.red(pixel) > 200 ? 1 : 0;
			}
		}
		assertTrue(black + " dark, " + white + " light", black > 0 && white > black);
	}

	@Test
	public void textWrittenInTheWordEditorIsPlacedOnThePhoto() throws Exception {
		final DecopicMainActivity activity = open("texted.jpg");
		final ViewGroup stickers = (ViewGroup) activity.findViewById(R.id.sticker_view);

		activity.findViewById(R.id.btn_sticker_word).performClick();
		Intent request = CropActivityTest.await(() -> shadowOf(activity).getNextStartedActivity());
		WordEditActivity words = Robolectric.buildActivity(WordEditActivity.class, request).setup().get();
		((EditText) words.findViewById(R.id.edt_word)).setText("Hello");
		Thread.sleep(900);
		words.findViewById(R.id.btn_ok).performClick();
		CropActivityTest.await(() -> words.isFinishing());
		shadowOf(activity).receiveResult(request, shadowOf(words).getResultCode(), shadowOf(words).getResultIntent());

		assertEquals(2, stickers.getChildCount());
		PuzzleItemView text = (PuzzleItemView) stickers.getChildAt(1);
		assertEquals(3, text.getPhotoType());
		assertEquals(shadowOf(words).getResultIntent().getStringExtra("word_key"), text.getPhotoPath());
	}
}
