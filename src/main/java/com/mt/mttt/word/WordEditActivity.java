/*
 * Lets the user type up to 140 characters over the puzzle background, style them with bold and
 * italic toggles, a color wheel and a font-style wheel, then render and store them. onCreate wires
 * the views, and initData then either loads the WordInfo named by the key extra or starts a new
 * one. currentStyle is the WordInfo that the toggles, wheels and saveWord update; savedStyle is a
 * snapshot that confirmDiscard compares against before leaving. The style panel and the soft
 * keyboard are shown in turn: opening the panel hides the keyboard, and closing it through the
 * edit area shows it again. Several steps run on java.util.Timer delays, including an 800 ms lock
 * on repeated clicks.
 */
package com.mt.mttt.word;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renvozo.widget.CustomAlertDialog;
import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.puzzle.PuzzleBitmapUtil;
import com.mt.mttt.puzzle.PuzzleUtil;
import com.mt.mttt.util.BitmapOperator;
import com.mt.mttt.util.CompatHelper;
import com.mt.mttt.util.Logger;
import com.mt.mttt.wheel.WheelListener;
import com.mt.mttt.wheel.WheelView;

import java.util.Timer;
import java.util.TimerTask;

public class WordEditActivity extends MTActivity implements View.OnClickListener, View.OnTouchListener {

	/**
	 * Serves as the default font position and as the two constant index arguments passed to
	 * initWordInfo.
	 */
	private static final int INDEX_NONE = 0;
	private static final int DEFAULT_COLOR_INDEX = 5;

	private RelativeLayout rootLayout;
	private RelativeLayout panelLayout;
	private Button stylePanelButton;
	private WheelView styleWheel;
	private WheelView colorWheel;
	private WordEditTextView editText;
	private ImageView rootImage;

	//是否是斜体
	private boolean italicEnabled;
	//是否是粗体
	private boolean boldEnabled;
	private ImageButton boldButton;
	private ImageButton italicButton;

	private WordColor colorItems[];
	private String fontNames[];
	private WordTypefaceAdapter fontAdapter;
	private WordColorAdapter colorAdapter;
	private InputMethodManager inputMethodManager;

	/**
	 * True while the style panel is gone; togglePanel, hidePanel, onTouch and onResume all read or
	 * write it.
	 */
	private boolean panelHidden = true;

	/**
	 * Static, so every instance of the activity shares one value; it is set to -1 while the style
	 * wheel scrolls.
	 */
	public static int selectedFontIndex;
	private int colorIndex = DEFAULT_COLOR_INDEX;

	private Bitmap backgroundBitmap = null;
	private WordInfoList wordStore;
	/**
	 * Null until initData assigns it, so setBold and setItalic must not run before then.
	 */
	private WordInfo currentStyle;
	/**
	 * For a new word this stays a default WordInfo; for an edit it is filled at the end of the
	 * edit branch in initData.
	 */
	private WordInfo savedStyle = new WordInfo();
	private boolean clickLocked = false;

	private CustomAlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_word_activity);
		initViews();
		initData();
	}

	private void initViews() {
		rootImage = (ImageView) findViewById(R.id.imgv_root);
		findViewById(R.id.llayout_edit).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		boldButton = (ImageButton) findViewById(R.id.btn_bold);
		boldButton.setOnClickListener(this);
		italicButton = (ImageButton) findViewById(R.id.btn_italic);
		italicButton.setOnClickListener(this);
		stylePanelButton = (Button) findViewById(R.id.btn_panel);
		stylePanelButton.setOnClickListener(this);
		colorWheel = (WheelView) findViewById(R.id.list_color);
		styleWheel = (WheelView) findViewById(R.id.list_style);
		editText = (WordEditTextView) findViewById(R.id.edt_word);
		editText.setOnEditTextBackKeyListener(new WordEditTextView.OnBackKeyListener() {
			@Override
			public void onBackKey() {
				confirmDiscard();
			}
		});
		panelLayout = (RelativeLayout) findViewById(R.id.rlayout_panel);
		panelLayout.setVisibility(View.GONE);
		rootLayout = (RelativeLayout) findViewById(R.id.layout_root);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Runs after inputMethodManager and editText are assigned, both of which showKeyboard
		// reads.
		showKeyboard();

		panelHidden = true;
		updateStyleArrow(panelHidden == false);
	}

	private void showKeyboard() {
		// Both keyboard helpers do nothing when the input method manager reports no active input.
		if (inputMethodManager.isActive()) {
			Logger.logMessage("showIME !!!!!");
			inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
		}
	}

	private void hideKeyboard() {
		if (inputMethodManager.isActive()) {
			Logger.logMessage("hideIME !!!!!");
			inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}

	protected void saveWord() {
		//判断是否输入文字
		if (editText.length() < 1) {
			showMessage(getResources().getString(R.string.unenter_word));
			return;
		}
		hideKeyboard();

		Rect bounds = new Rect();
		// The guard above keeps the end index at 0 or more.
		editText.getPaint().getTextBounds(editText.getText().toString(), 0, editText.getText().toString().length() - 1, bounds);
		// Captures the view's current text, flags, size, dimensions, paint and padding into
		// currentStyle before the bitmap is rendered from it.
		currentStyle.initWordInfo(editText.getText().toString(), INDEX_NONE, INDEX_NONE,
				boldEnabled, italicEnabled, editText.getTextSize(), editText.getWidth(), editText.getHeight(),
				editText.getPaint(), editText.getPaddingLeft(), editText.getPaddingTop());

		// The returned key indexes the entry in wordStore and is also what the caller receives in
		// the result intent.
		String key = currentStyle.saveBitmap();
		Logger.logMessage("WordEditActivity key = " + key);
		wordStore.addWordInfo(key, currentStyle);
		// The whole list is persisted before the result is set and the activity finishes.
		WordInfoList.save(wordStore);

		Intent intent = new Intent();
		intent.putExtra(WordConfig.EXTRA_WORD_KEY, key);
		setResult(WordConfig.RESULT_SAVED, intent);

		finish();
		CompatHelper.pushUpExit(WordEditActivity.this);
	}

	protected void confirmDiscard() {
		// A change is any difference in text, bold, italic, current paint color, or the font name
		// at the style wheel's current position.
		boolean changed = !savedStyle.getText().equals(editText.getText().toString())
				|| savedStyle.isBold() != boldEnabled
				|| savedStyle.isItalic() != italicEnabled
				|| savedStyle.getColor() != editText.getPaint().getColor()
				|| !savedStyle.getFontPath().equals(fontNames[styleWheel.getCurrentItem()]);
		// If both the saved and current text are empty, style-only changes exit without asking;
		// turning italic on for an empty new word appends a space, so the text becomes " " and the
		// dialog does appear.
		changed = changed &&
				(savedStyle.getText().length() != 0 || editText.getText().toString().length() != 0);
		if (changed) {
			CustomAlertDialog.CustomDialogBuilder builder = new CustomAlertDialog.CustomDialogBuilder(WordEditActivity.this);
			builder.setMessage(getResources().getString(R.string.edit_unsave));
			// The button labelled cancel keeps the user editing; the one labelled ok discards.
			builder.setPositiveButtonResId(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, final int which) {
				}
			});
			builder.setNegativeButtonResId(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, final int which) {
					hideKeyboard();
					// finish runs 100 ms after hideKeyboard, from the Timer's thread; the task
					// cancels its own timer so that thread ends.
					final Timer timer = new Timer();
					TimerTask task = new TimerTask() {
						@Override
						public void run() {
							finish();
							CompatHelper.pushUpExit(WordEditActivity.this);
							timer.cancel();
						}
					};
					timer.schedule(task, 100);
				}
			}).create().show();
		} else {
			hideKeyboard();
			final Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					finish();
					CompatHelper.pushUpExit(WordEditActivity.this);
					timer.cancel();
				}
			};
			timer.schedule(task, 100);
		}
	}

	private void initData() {
		//返回数组颜色
		colorItems = WordConfig.getColorPresets();
		//返回类型样式
		fontNames = WordConfig.getFontStyles();
		PuzzleUtil manager = PuzzleUtil.getInstance();
		// The background comes from the PuzzleUtil singleton's path and flag, and onDestroy
		// recycles it.
		backgroundBitmap = PuzzleBitmapUtil.loadBackgroundBitmap(manager.getBackgroundPath(), manager.getBackgroundFlag());
		rootImage.setImageBitmap(backgroundBitmap);

		// 判断是否在编辑已有的文字
		String wordKey = getIntent().getStringExtra(WordConfig.EXTRA_WORD_KEY);
		Logger.logMessage("initData wordKey = " + wordKey);
		if (wordKey != null) {
			wordStore = WordInfoList.load();
			WordInfo wordOne = new WordInfo(wordStore.findByBitmapPath(wordKey));
			//设置文字颜色
			editText.setTextColor(wordOne.getColor());
			editText.setTypeface(wordOne.getCurrentTypeface());
			// Both branches fix the display size at 24.
			editText.setTextSize(24.0f);
			editText.setText(wordOne.getText());

			currentStyle = wordOne;
			// Each flag is set to the opposite of the stored value and then toggled by
			// setItalic(true) or setBold(true), which ends on the stored value and also applies
			// the button image and paint effect; for example, stored italic true gives false, and
			// setItalic(true) then turns it back on.
			italicEnabled = !wordOne.isItalic();
			setItalic(true);
			boldEnabled = !wordOne.isBold();
			Logger.logMessage("isItalicType = " + italicEnabled + " isBoldType = " + boldEnabled);
			setBold(true);

			// The last match wins; if nothing matches, the static index keeps whatever value it
			// already had.
			for (int i = 0; i < fontNames.length; i++) {
				if (wordOne.getFontPath().equals(fontNames[i])) {
					selectedFontIndex = i;
				}
			}

			// With no matching preset, colorIndex stays at DEFAULT_COLOR_INDEX.
			for (int i = 0; i < colorItems.length; i++) {
				if (colorItems[i].getColor() == wordOne.getColor()) {
					colorIndex = i;
				}
			}
			//将光标移到文尾
			editText.requestFocus();
			editText.setSelection(editText.length());

			// Taken after the toggles, so the snapshot's bold and italic equal the stored flags.
			savedStyle.setText(wordOne.getText());
			savedStyle.setBold(boldEnabled);
			savedStyle.setItalic(italicEnabled);
			savedStyle.setFontPath(wordOne.getFontPath());
			savedStyle.setColor(wordOne.getColor());

		} else {
			wordStore = WordInfoList.load();
			// A missing store file starts an empty list.
			if (wordStore == null) {
				// 如果要加载的文件找不到，就创建一个空对象
				wordStore = new WordInfoList();
			}
			editText.setTextSize(24.0f);
			// 创建一个新的对象
			currentStyle = new WordInfo();
			currentStyle.setTextSize(24.0f);

			// 设置默认字体
			selectedFontIndex = INDEX_NONE;
			colorIndex = DEFAULT_COLOR_INDEX;
			// With index 0 this records "NORMAL" as the font.
			currentStyle.setFontPath(fontNames[selectedFontIndex]);
		}
		//设置输入监听
		editText.addTextChangedListener(new TextWatcher() {

			int selectionStart;
			int selectionEnd;
			// Holds whatever beforeTextChanged received; the 140-character check reads its length.
			private CharSequence tempString;

			@Override
			public void afterTextChanged(Editable s) {
				selectionStart = editText.getSelectionStart();
				selectionEnd = editText.getSelectionEnd();
				Logger.logMessage("selectionStart + " + selectionStart + " selectionEnd " + selectionEnd);
				Logger.logMessage("tempString + " + tempString);

				//检测字数输入是否超出限制
				if (tempString.length() > 140) {
					// The warning goes through showMessage, which drops it if a message dialog is
					// already showing.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							//弹出警告文字框
							showMessage(getResources().getString(R.string.word_limit));
						}
					});
					// Text beyond 140 characters is cut off, and Math.min keeps the caret inside
					// the shortened text; for example, a caret at 145 lands at 140.
					s.delete(140, s.toString().length());
					int tempSelection = selectionStart;
					editText.setText(s);
					editText.setSelection(Math.min(tempSelection, editText.length()));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				tempString = s;
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
		});
		editText.setOnTouchListener(this);

		// The wheel gets only the swatch drawables; a wheel position maps back into colorItems to
		// find the color int.
		int[] colors = new int[colorItems.length];
		for (int i = 0; i < colors.length; i++) {
			colors[i] = colorItems[i].getResId();
		}

		colorAdapter = new WordColorAdapter(this);
		colorAdapter.setColors(colors);
		colorWheel.setViewAdapter(colorAdapter);
		colorWheel.setCurrentItem(colorIndex);
		colorWheel.addScrollingListener((new WheelListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
				Logger.logMessage(" onScrollingStarted !!");
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				Logger.logMessage(" onScrollingFinished getCurrentItem +" + wheel.getCurrentItem());
				int color = colorItems[wheel.getCurrentItem()].getColor();
				// Only the view's paint changes here; saveWord and confirmDiscard both read the
				// color back from the paint.
				editText.setTextColor(color);
			}
		}));

		fontAdapter = new WordTypefaceAdapter(this);
		fontAdapter.setItems(fontNames);
		styleWheel.setViewAdapter(fontAdapter);
		styleWheel.setCurrentItem(selectedFontIndex);
		styleWheel.addScrollingListener(new WheelListener() {
			@Override
			public void onScrollingStarted(WheelView wheelView) {
				// While the wheel scrolls, no font position is selected.
				selectedFontIndex = -1;
			}

			@Override
			public void onScrollingFinished(WheelView wheelView) {
				selectedFontIndex = wheelView.getCurrentItem();
				// The new font is written into currentStyle before the field's typeface is rebuilt
				// from it.
				wheelView.invalidateWheel(true);
				currentStyle.setFontPath(fontNames[selectedFontIndex]);
				editText.setTypeface(currentStyle.getCurrentTypeface());
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Further clicks are ignored until the lock clears. Bold and italic release it at once so
		// they can be tapped quickly, while the other buttons stay locked until the timer below
		// fires.
		if (clickLocked) {
			return;
		}
		clickLocked = true;
		switch (v.getId()) {
		case R.id.btn_bold:
			setBold(true);
			clickLocked = false;
			break;

		case R.id.btn_cancel:
			onCancelClicked();
			break;

		case R.id.btn_italic:
			setItalic(true);
			clickLocked = false;
			break;

		case R.id.btn_ok:
			onOkClicked();
			break;

		case R.id.btn_panel:
			togglePanel(true);
			break;
		// Tapping the edit area closes the panel and brings the keyboard back.
		case R.id.llayout_edit:
			hidePanel();
			break;
		default:
			break;
		}
		unlockClicksDelayed();
	}

	private void unlockClicksDelayed() {
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// Runs on the Timer's thread 800 ms after the click.
				clickLocked = false;
				timer.cancel();
			}
		};
		timer.schedule(task, 800);
	}

	private void hidePanel() {
		panelHidden = true;
		panelLayout.setVisibility(View.GONE);
		rootLayout.clearDisappearingChildren();
		stylePanelButton.setSelected(false);
		updateStyleArrow(panelHidden == false);
		showKeyboard();
	}

	private void setItalic(boolean mustAdd) {
		// Italic turns on only when it is off and mustAdd is true; otherwise it turns off, so with
		// callers always passing true each call toggles it.
		if (!(!italicEnabled && mustAdd)) {
			italicEnabled = false;
			italicButton.setImageResource(R.drawable.word_italic_icon_normal);
		} else {
			italicEnabled = true;
			italicButton.setImageResource(R.drawable.word_italic_icon_press);
			String currentString = editText.getText().toString();
			// Turning italic on appends a trailing space unless one is there, so "abc" becomes
			// "abc ".
			if (!currentString.endsWith(" ")) {
				editText.setText(currentString + " ");
			}
		}
		currentStyle.setItalic(italicEnabled);
		// The slant comes from the paint's skew rather than the typeface.
		editText.getPaint().setTextSkewX(italicEnabled ? -0.25f : 0f);
		// Puts the caret before the last character, which is the appended space after enabling
		// italic; Math.max keeps it at 0 for empty text.
		editText.setSelection(Math.max(0, editText.length() - 1));
		editText.invalidate();
	}

	private void setBold(boolean mustAdd) {
		// Uses the same toggle rule as setItalic, with fake bold applied on the paint.
		if (!(!boldEnabled && mustAdd)) {
			boldEnabled = false;
			boldButton.setImageResource(R.drawable.word_bold_icon_normal);
		} else {
			boldEnabled = true;
			boldButton.setImageResource(R.drawable.word_bold_icon_press);
		}
		currentStyle.setBold(boldEnabled);
		editText.getPaint().setFakeBoldText(boldEnabled);
		editText.invalidate();
	}

	private void togglePanel(boolean mustShow) {
		// panelHidden flips at once, while the panel itself appears 200 ms later on the UI thread,
		// after hideKeyboard has been called.
		if (panelHidden) {
			panelHidden = false;
			rootLayout.clearDisappearingChildren();
			hideKeyboard();
			final Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						public void run() {
							updateStyleArrow(panelHidden == false);
							panelLayout.setVisibility(View.VISIBLE);
							stylePanelButton.setSelected(true);
						}
					});
					timer.cancel();
				}
			};
			timer.schedule(task, 200);
		} else {
			panelHidden = true;
			panelLayout.setVisibility(View.GONE);
			rootLayout.clearDisappearingChildren();
			stylePanelButton.setSelected(false);
			updateStyleArrow(panelHidden == false);
		}
	}

	public void updateStyleArrow(boolean stylePanelShown) {
		Drawable drawable = getResources().getDrawable(R.drawable.word_style_up);
		if (!stylePanelShown) {
			drawable = getResources().getDrawable(R.drawable.word_style_down);
		}
		// setCompoundDrawables draws a drawable only if its bounds are set, so they are sized to
		// the drawable's minimum size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		stylePanelButton.setCompoundDrawables(null, null, drawable, null);
	}

	private void onOkClicked() {
		saveWord();
	}

	private void onCancelClicked() {
		confirmDiscard();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If the panel was open, the keyboard is hidden again 500 ms after resuming.
		if (panelHidden == false) {
			final Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						public void run() {
							hideKeyboard();
						}
					});
					timer.cancel();
				}
			};
			timer.schedule(task, 500);
		}
	}

	@Override
	protected void onDestroy() {
		// The view is cleared first so it no longer draws the bitmap that is recycled next.
		rootImage.setImageBitmap(null);
		BitmapOperator.recycleBitmap(backgroundBitmap);
		super.onDestroy();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Touching the field closes the panel without calling showKeyboard.
		if (view.getId() == R.id.edt_word) {
			panelHidden = true;
			panelLayout.setVisibility(View.GONE);
			updateStyleArrow(false);
			stylePanelButton.setSelected(false);
		}
		// The activity's own onTouchEvent result is returned, so the field usually still receives
		// the touch.
		return super.onTouchEvent(event);
	}

	private void showMessage(String message) {
		// Only one message dialog is shown at a time; later messages are dropped while it is open.
		if (dialog != null && dialog.isShowing()) {
			return;
		}
		CustomAlertDialog.CustomDialogBuilder builder = new CustomAlertDialog.CustomDialogBuilder(WordEditActivity.this);
		builder.setMessage(message)
				.setNeutralButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

}
