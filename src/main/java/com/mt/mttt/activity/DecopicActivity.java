/*
 * Lets the user crop and transform a picture before decorating it. onCreate inflates the layout,
 * wires the back, done and rotate buttons, and builds the popup menu of crop, rotate, flip, done
 * and cancel actions. It then records whether the screen was launched by a view, send or edit
 * action, and starts a loading task. resolveSourcePath turns the launching Intent's Uri into a
 * readable file path, copying the content to a temp file when needed. setBitmapToCrop hands the
 * loaded bitmap to the crop view. The done button asks for confirmation, while the back button
 * finishes directly.
 */
package com.mt.mttt.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.mt.image.CropSizeMode;
import com.mt.mttt.R;
import com.mt.mttt.app.AppConfig;
import com.mt.mttt.cropImage.MtCropImageView;
import com.mt.mttt.util.AppLog;
import com.mt.mttt.util.FilePathResolver;
import com.mt.mttt.util.FileUtils;

import java.io.File;

/**
 * 搞笑贴图的Activity
 * 
 */
public class DecopicActivity extends MTActivity implements View.OnClickListener {

	private Button closeButton;
	private Button submitButton;
	MtCropImageView cropImageView;
	Button rotateButton;

	String sourcePath = null;

	/**
	 * Fixed location on external storage for the cropped output, inside tempDirPath.
	 */
	public static String cropFilePath = Environment
			.getExternalStorageDirectory() + "/MTTT/.temp/decopic_crop.jpg";

	public static String tempDirPath = Environment.getExternalStorageDirectory()
			+ "/MTTT/.temp";
	Bitmap bitmap;
	boolean isExternalAction = false;

	/**
	 * Skips the call while the activity is finishing or before a bitmap exists; otherwise the
	 * bitmap is shown at its original size.
	 */
	final void setBitmapToCrop() {
		if (!isFinishing() && bitmap != null)
			cropImageView.setCropBitmap(bitmap, CropSizeMode.ORIGINAL_SIZE);
	}

	/**
	 * True for the platform view, send and edit actions and the two app-specific actions; a plain
	 * launch with any other action counts as internal.
	 */
	private boolean isEditAction() {
		String action = getIntent().getAction();
		if (Intent.ACTION_VIEW.equals(action)
				|| Intent.ACTION_SEND.equals(action)
				|| Intent.ACTION_EDIT.equals(action)
				|| "com.mt.mttt.intent.action.EDIT".equals(action)
				|| "com.mt.mttt.intent.action.DECOPIC".equals(action))
			return true;
		return false;
	}

	int[] cropSize = new int[1];
	Handler handler = new AvatarPreviewClickListener(this);

	/**
	 * Returns a readable file path or null. The Uri comes from the Intent data for view and edit
	 * actions and from the stream extra for send; a missing Uri on send or edit shows a toast,
	 * finishes and returns null. If FilePathResolver yields a path that is not a valid file, the
	 * content is copied to "uri.tmp" in the temp dir.
	 */
	final String resolveSourcePath() {
		Intent intent = getIntent();
		String lAction = intent.getAction();
		Uri uri = null;
		String filepath = null;
		if (Intent.ACTION_VIEW.equals(lAction)) {
			uri = intent.getData();

		} else if (Intent.ACTION_SEND.equals(lAction)) {
			uri = ((Uri) intent.getParcelableExtra("android.intent.extra.STREAM"));
			if (uri == null) {
				Toast.makeText(
						this,
						getResources().getString(R.string.text_no_such_picture),
						Toast.LENGTH_LONG).show();
				finish();
				return filepath;
			}
		} else if (Intent.ACTION_EDIT.equals(lAction)
				|| "com.mt.mttt.intent.action.EDIT".equals(lAction)
				|| "com.mt.mttt.intent.action.DECOPIC".equals(lAction)) {
			uri = intent.getData();
			if (uri == null) {
				Toast.makeText(
						this,
						getResources().getString(R.string.text_no_such_picture),
						Toast.LENGTH_LONG).show();
				finish();
				return filepath;
			}
		}
		// -------get real filepath------------------

		filepath = FilePathResolver.getPath(this, uri);
		AppLog.log("filepath = " + filepath);
		// Fallback when the resolver gives no path: a file-scheme Uri carries its path directly.
		if (filepath == null && uri != null) {
			String scheme = uri.getScheme();
			if ("file".equals(scheme)) {
				filepath = uri.getPath();
			}
		}
		AppLog.log("filepath = " + filepath);
		if (filepath != null) {
			boolean isOK = FileUtils.isValidFile(filepath);
			if (!isOK) {
				// copy the content behind the uri into a temp file
				filepath = AppConfig.getTempDir() + "/uri.tmp";
				// isOK now reports whether the copy succeeded.
				isOK = FilePathResolver.copyToFile(this, uri, filepath);
			}

			if (isOK) {
				File tmpFile = new File(filepath);
				if (!tmpFile.exists()) {
					// Error handling is posted with runOnUiThread, so it runs on the UI thread
					// whichever thread calls this method.
					runOnUiThread(new InfoDialogClickListener(this));
					return null;
				}
			} else {
				Toast.makeText(
						this,
						getResources().getString(R.string.text_load_failed),
						Toast.LENGTH_LONG).show();
				return null;
			}

		} else {
			// When no path could be resolved at all, the same UI-thread posting is used before
			// returning null.
			runOnUiThread(new AvatarPathPoster(this));
			return filepath;
		}
		return filepath;
	}

	public void initViews() {

		closeButton = (Button) findViewById(R.id.decopic_back_btn);
		closeButton.setOnClickListener(this);

		submitButton = (Button) findViewById(R.id.decopic_done_btn);
		submitButton.setOnClickListener(this);

		cropImageView = (MtCropImageView) findViewById(R.id.cropView);

		rotateButton = (Button) findViewById(R.id.rotate_btn);
		rotateButton.setOnClickListener(this);

		setupPopupMenu();
	}

	public void showConfirm() {
		new ReturnConfirmListener(this,this,
				getResources().getString(R.string.text_cancle),
				getResources().getString(R.string.text_cancel_decopic_alert))
				.start();
	}

	public void showLoadingDialog() {
		AppLog.logWithTag("DecopoicCropActivity", "addView1 isExternalAction = "
				+ isExternalAction);
		new InfoActivityClickListener(this,this,
				getResources().getString(R.string.text_cancle),
				getResources().getString(R.string.text_update)).start();
	}

	PopupWindow menuPopup = null;

	/**
	 * The PopupWindow is built only once, full width and one title bar high; the background
	 * drawable together with the outside-touchable setting lets a tap outside dismiss it. Each
	 * menu button gets a listener that holds this activity and the button.
	 */
	public void setupPopupMenu() {

		LayoutInflater inflater = LayoutInflater.from(this);
		View contentView = inflater.inflate(R.layout.crop_popup_window_layout,
				null);
		if (menuPopup == null) {
			menuPopup = new PopupWindow(contentView,
					WindowManager.LayoutParams.MATCH_PARENT, getResources()
							.getDimensionPixelSize(R.dimen.title_height));
			menuPopup.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bg_popup_window));

			// The animation is skipped on one device model.
			if (!"LT22i".equals(Build.MODEL))
				menuPopup
						.setAnimationStyle(R.style.horizontal_widget_window_anim);
			menuPopup.setOutsideTouchable(true);
		}
		Button cropImage = (Button) contentView.findViewById(R.id.btn_crop);

		cropImage.setOnClickListener(new CropResultTask(this,cropImage));

		Button roateImage = (Button) contentView
				.findViewById(R.id.btn_rotate_image);
		roateImage.setOnClickListener(new GenderClickListener(this,roateImage));

		Button flipHImage = (Button) contentView
				.findViewById(R.id.btn_flipvertical_image);
		flipHImage.setOnClickListener(new PopupItemClickListener3(this,flipHImage));
		Button flipWImage = (Button) contentView
				.findViewById(R.id.btn_fliphorizontal_image);
		flipWImage.setOnClickListener(new PopupItemClickListener4(this,flipWImage));

		Button doneBtn = (Button) contentView.findViewById(R.id.btn_done);
		doneBtn.setOnClickListener(new InfoActivityHandler(this,doneBtn));

		Button cancelEdit = (Button) contentView.findViewById(R.id.btn_cancel);
		cancelEdit.setOnClickListener(new PopupCloseClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.decopic_layout);

		initViews();
		// Set before showLoadingDialog so that its log line reports the right value.
		isExternalAction = isEditAction();
		showLoadingDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Back leaves without confirmation, unlike done.
		case R.id.decopic_back_btn:
			finish();
			break;
		case R.id.decopic_done_btn:
			showConfirm();
			break;
		case R.id.rotate_btn:
			// Shows the menu only when it is hidden, anchored below the container view.
			if (!menuPopup.isShowing())
				menuPopup.showAsDropDown(findViewById(R.id.contaienr));
			break;
		default:
			break;
		}
	}

}
