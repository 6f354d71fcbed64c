/*
 * Composes a photo post for Qzone. initialize finds the views, attaches listeners, creates the
 * login and account helpers, shows the account name, fills the album spinner, loads the image and
 * restores the text, in that order, and finishes the activity on any exception. The image at
 * AppConfig.getImagePath is decoded into a full bitmap and a thumbnail, and both are recycled in
 * onDestroy. The send button path and the back key post MSG_BACK to ShareHandler, and send()
 * checks the length before starting a SendTask. The static lastText and lastSelection keep a draft
 * across instances for the life of the process.
 */
package com.mt.mttt.share;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvozo.ad.AdCache;
import com.mt.analytics.StatisticsReporter;
import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.app.AppConfig;
import com.mt.mttt.app.BaseApplication;
import com.mt.mttt.share.api.QzoneLoginManager;
import com.mt.mttt.share.api.ShareUserStore;
import com.mt.mttt.util.ActivityTransition;
import com.mt.mttt.util.AppLog;
import com.mt.mttt.util.BitmapUtils;
import com.mt.mttt.util.FileUtils;
import com.mt.mttt.util.ToastUtil;

import java.util.Timer;

public class QzoneShareActivity extends MTActivity implements View.OnClickListener,
		View.OnTouchListener {

	/** 分享的内容 */
	private String shareText = "";
	/** 获取渠道用户信息 */
	ShareUserStore accountUtil;
	/** 第三方登录管理器 */
	QzoneLoginManager loginAPI;

	/** 分享的内容编辑区 */
	EditText contentEditText;
	/** 分享的图片 */
	private Bitmap imageBitmap;
	String imagePath;
	/** 分享到指定渠道的按钮 */
	private Button shareButton;
	/** 分享内容字数计数器 */
	TextView textCounter;
	/** 用户登录名 */
	private TextView userNameTextView;
	/** 选择相册的spinner */
	Spinner albumSpinner;
	private Button albumSelecter;
	/**
	 * Static index into albumNames, or -1 for none. setupAlbumSpinner resets it on every screen
	 * start.
	 */
	public static int selectedAlbum = -1;
	private String[] albumNames;
	/** 当前用户Id */
	String userId;
	String albumTitle;
	String albumId;

	/**
	 * what codes handled by ShareHandler; MSG_BACK is posted both by requestSend and by the back
	 * key.
	 */
	private final int MSG_BACK = 4098;
	private final int MSG_ALERT = 4102;
	private final int MSG_NOTICE = 4103;
	private final int MSG_PROGRESS = 4105;
	private final int MSG_SUCCESS = 4113;
	private final int MSG_FAILURE = 4114;
	private final int MSG_NO_IMAGE = 4115;
	private final int MSG_OVER_LIMIT = 4116;

	Handler handler = new ShareHandler(this);

	private Dialog alertDialog;
	Dialog imageDialog;
	private ImageView thumbnailView;
	private Bitmap thumbnailBitmap;

	/**
	 * Static, so a draft outlives this activity instance, but not the process.
	 */
	public static String lastText;
	public static int lastSelection;
	String draftTitle;
    boolean hasShareText;
    private boolean usingShareText;
	InputMethodManager inputMethodManager;
	
	/**
	 * Always returns 1. A failure to build or show the dialog is only logged.
	 */
	private int showErrorDialog(Context context) {
		try {
			new AlertDialog.Builder(context)
					.setTitle(
							resources.getString(R.string.invalid_jpg_file_title))
					.setMessage(
							resources.getString(R.string.invalid_jpg_file_msg))
					.setPositiveButton(resources.getString(R.string.go_back),
							new DismissClickListener(this)).setCancelable(true)
					.create().show();

		} catch (Exception e) {
			AppLog.log(e);
		}
		return 1;
	}

	/**
	 * The dialog is kept in alertDialog so it can be dismissed later. Touches outside it are
	 * ignored, but setCancelable(true) still lets Back close it.
	 */
	final int showBlockingDialog(Context context, String title) {
		try {
			alertDialog = new AlertDialog.Builder(context)
					.setTitle(
							resources.getString(R.string.invalid_jpg_file_title))
					.setMessage(
							"" + resources.getString(R.string.sharetip_title))
					.setPositiveButton(resources.getString(R.string.go_back),
							new BlockingDialogClickListener(this))
					.setCancelable(true).create();
			// 设置其点击窗口外面无反应
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();

		} catch (Exception e) {
			AppLog.log(e);
		}
		return 1;
	}

	final int showMessageDialog(Context context, String msg) {
		try {
			DismissClickListener dismissClickListener = new DismissClickListener(
					this);
			new AlertDialog.Builder(context)
					.setTitle(resources.getString(R.string.create_msg_title))
					.setMessage(msg)
					.setPositiveButton(resources.getString(R.string.go_back),
							dismissClickListener).setCancelable(true).create()
					.show();

		} catch (Exception e) {
			AppLog.log(e);
		}
		return 1;
	}

	public QzoneShareActivity() {
		super();
	}

	/**
	 * @function 初始化各个组件
	 */
	private void initialize() {
		try {
			// findViews swallows its own errors, so a missing view shows up as a
			// NullPointerException in setListeners, which the catch below turns into finish().
			// restoreText comes last because it needs contentEditText.
			findViews();
			setListeners();
			initManagers();
			showAccountName();
			setupAlbumSpinner();
			loadThumbnail();
            restoreText();
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	/**
	 * @function findViews()注册控件
	 */
	private void findViews() {
		try {
			shareButton = (Button) findViewById(R.id.share_send_btn);
			thumbnailView = (ImageView) findViewById(R.id.selected_img);
			contentEditText = (EditText) findViewById(R.id.share_content_edittext);
			textCounter = (TextView) findViewById(R.id.share_content_wordcount);
			albumSelecter = (Button) findViewById(R.id.albumselect_share);
			albumSpinner = (Spinner) findViewById(R.id.xalbumSpinner_share);
			userNameTextView = (TextView) findViewById(R.id.account_name_share);
		} catch (Exception e) {
			AppLog.log(e);
		}
	}

	/**
	 * @setListeners()注册监听器
	 */
	private void setListeners() {
		shareButton.setOnClickListener(new ShareClickListener(this));
		thumbnailView.setOnClickListener(new ThumbnailClickListener(this));
		albumSelecter.setOnClickListener(new PickAlbumClickListener(this));
		contentEditText.addTextChangedListener(new ContentTextWatcher(this));
		// A View holds only one click listener, so this replaces the ThumbnailClickListener set
		// above, and taps on the image reach onClick instead.
		thumbnailView.setOnClickListener(this);

	}

	private void initManagers() {
		loginAPI = QzoneLoginManager.create(this);
		accountUtil = new ShareUserStore(this);
	}

	/**
	 * @function showAccountName()显示当前用户的账户名称
	 */
	private void showAccountName() {
		String userName = new ShareUserStore(this).getUserName("Qzone");
		userNameTextView.setText(userName);

		Drawable drawable_icon = getResources().getDrawable(
				R.drawable.icon_channel_qzone);
		// The icon is a 40 dp square; at density 2.0 that is 80 × 80 pixels.
		drawable_icon.setBounds(0, 0, (int) (AppConfig.density * 40),
				(int) (AppConfig.density * 40));
		userNameTextView.setCompoundDrawables(drawable_icon, null, null, null);

	}

	static String PLATFORM = "Qzone";

	/**
	 * @function loadThumbnail() 加载图片
	 */
	private void loadThumbnail() {
		try {
			// A missing image finishes the screen with the slide-out transition and a toast.
			// initialize still goes on to restoreText afterwards.
			if (!FileUtils.exists(AppConfig.getImagePath())) {
				finish();
				ActivityTransition.slideOut(this);
				ToastUtil.show(resources
						.getString(R.string.toast_share_image_not_exist));
			} else {
				// Decoded with a bound of 800 × 800 and RGB_565 (2 bytes per pixel) to limit
				// memory. The thumbnail is 50 dp square, so 75 × 75 pixels at density 1.5.
				imageBitmap = BitmapUtils.decodeSampled(
						AppConfig.getImagePath(), 800, 800,
						Bitmap.Config.RGB_565);
				// 第一个参数是bitmap，第二个和第三个分别为bitmap的宽高
				thumbnailBitmap = BitmapUtils.scaleBitmap(imageBitmap,
						(int) (AppConfig.density * 50), (int) (AppConfig.density * 50), false);
				// If any bitmap is null or recycled, only MSG_NO_IMAGE is sent; imageDialog is
				// built only on the success branch.
				if (imageBitmap == null || imageBitmap.isRecycled()
						|| thumbnailBitmap == null
						|| thumbnailBitmap.isRecycled()){
					handler.sendEmptyMessage(MSG_NO_IMAGE);
				} else {
					thumbnailView.setImageBitmap(thumbnailBitmap);
					thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY);
					imageDialog = new Dialog(this,
							R.style.Theme_ImageDialogStyle);
					imageDialog.setContentView(R.layout.alert_share_image_view);
					ImageView img = (ImageView) imageDialog
							.findViewById(R.id.share_image);
					// 第一个参数是bitmap，第二个和第三个分别为bitmap的宽高
					imageBitmap = BitmapUtils.scaleBitmap(imageBitmap, AppConfig.screenWidth, AppConfig.screenHeight, true);
					img.setImageBitmap(imageBitmap);
					img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					img.setOnClickListener(new ImageDialogClickListener(this));
				}
			}
		} catch (Exception e) {
			AppLog.log(e);
			finish();
		} catch (OutOfMemoryError e) {
			AppLog.log("setThumbnailAndImgDialog OutOfMemoryError");
			finish();
		}
	}

	/**
	 * @function setupAlbumSpinner() 设置相册选择器
	 * */
	private void setupAlbumSpinner() {
		String defaultAlbumTitle = resources.getString(R.string.default_album);
		// 获取可用相册总数
		int albumCount = QzoneLoginManager.albumInfo.count;

		selectedAlbum = -1;
		if (albumCount == 0) {
			albumNames = new String[1];
			albumNames[0] = defaultAlbumTitle;
		} else {
			albumNames = new String[albumCount];
			SharedPreferences prefs = getSharedPreferences(
					"setting",
					Context.MODE_PRIVATE);
			// If several albums share the stored id, the last matching index wins.
			albumId = prefs.getString("qzoneAlbumID", "");
			for (int i = 0; i < albumCount; i++) {
				// 获取每一个相册的名称
				albumNames[i] = QzoneLoginManager.albumInfo.albums.get(i).albumName;
				String listAlbumIdString = QzoneLoginManager.albumInfo.albums
						.get(i).albumId;
				if (albumId.equals(listAlbumIdString)) {
					selectedAlbum = i;
				}
			}
		}

		AlbumAdapter adapter = new AlbumAdapter(this, this,
				R.layout.sub_search_spinner_layout, albumNames);
		albumSpinner.setAdapter(adapter);
		if (-1 != selectedAlbum) {
			albumSpinner.setSelection(selectedAlbum);
		} else {
			// With no stored match, the second entry is chosen when there is more than one name
			// and the first contains the default title. For example, ["Default album", "Trip"]
			// selects 1; otherwise 0 is selected.
			if (albumNames.length > 1 && albumNames[0].contains(defaultAlbumTitle)) {
				albumSpinner.setSelection(1);
			} else {
				albumSpinner.setSelection(0);
			}
		}
	}

	/**
	 * Upper limit checked by send() against textLength; a textLength outside 0..200 blocks
	 * sending.
	 */
	int maxLength = 200;
	int textLength;
	/** 分享至各个渠道的控制变量 AsyncTask类*/
    SendTask sendTask = null;
	public boolean clicking = false;
	Timer timer;

	/**
	 * Clears clicking right after posting, so the next tap is accepted again.
	 */
	private void requestSend() {
		Message message = new Message();
		message.what = MSG_BACK;
		handler.sendMessage(message);
		clicking = false;
	}

	final void saveDraft() {
		// Not saved once finishing was requested, or when the text is the ad's share text.
		if (!finishRequested && !usingShareText ) {
			lastText = contentEditText.getText().toString();
			lastSelection = contentEditText.getSelectionEnd();
		}
	}

	



	/**
	 * Pads to two digits: 7 becomes "07" and 12 stays "12".
	 */
	String formatTwoDigits(int value) {
		if (value < 10)
			return "0" + value;
		else
			return "" + value;
	}
	
	/**
	 * Priority: the ad's share text (AdCache), then the static draft with its cursor, then the
	 * one-shot "qzonetext" preference, which is cleared after reading. Failing all of these, the
	 * current shareText is used. An out-of-range lastSelection throws, and false is returned.
	 */
	public boolean restoreText() {
		boolean done = false;
		try {
			contentEditText.requestFocus();
			
			String fromBroadcast = AdCache.getShareText(AdCache.SharePlatform.QZONE);
			if (!TextUtils.isEmpty(fromBroadcast)) {
				hasShareText = true;
				usingShareText = true;
				shareText = fromBroadcast;
				contentEditText.setText(shareText);
			} else if (lastText != null && !lastText.trim().equalsIgnoreCase("")) {
				contentEditText.setText(lastText);
				contentEditText.setSelection(lastSelection);
			} else {
			    String text = getSharedPreferences("share",Context.MODE_PRIVATE).getString("qzonetext", null);
		        if (!TextUtils.isEmpty(text)) {
		            shareText = text;
		            // Putting null through SharedPreferences.Editor removes the key. commit writes
		            // synchronously, so the text is used once.
		            getSharedPreferences("share",Context.MODE_PRIVATE).edit().putString("qzonetext", null).commit();
		        }
				contentEditText.setText(shareText);
			}
			
			done = true;
		} catch (Exception e) {
			AppLog.log(e);
		}

		return done;
	}

	int progress, maxProgress;
    SendDialog sendDialog;
    
	/**
	 * Returns false while sendDialog is showing, or when the length is out of range. For an
	 * out-of-range length it posts MSG_OVER_LIMIT with arg1 = textLength - 200, so 215 characters
	 * gives 15. Otherwise it cancels any earlier task and timer, resets sending, starts a new
	 * SendTask, records statistics event "060401" and returns true. Exceptions are logged and
	 * return false.
	 */
	public boolean send() {
		boolean sent = false;
		try {
			if (sendDialog != null && sendDialog.isShowing()) {
				return sent;
			}
			if (this.textLength < 0 || this.textLength > maxLength) {
				int overLimit = this.textLength - maxLength;
				Message msg = new Message();
				msg.what = MSG_OVER_LIMIT;
				msg.arg1 = overLimit;
				handler.sendMessage(msg);
				return false;
			}
			
			if (sendTask != null) {
				// cancel(true) lets an earlier task's thread be interrupted, so only the new
				// SendTask is left running.
				sendTask.cancel(true);
			}
			if (timer != null) {
				timer.cancel();
			}
			timer = null;
			sendTask = null;
			sending = false;
			System.gc();
			AppLog.log("send is start");
			sendTask = new SendTask(this);
			sendTask.execute();
			StatisticsReporter.recordEvent(BaseApplication.getInstance(), "060401");
			sent = true;
		} catch (Exception e) {
			AppLog.log(e);
		}
		return sent;
	}

	/**
	 * 120000 ms is two minutes.
	 */
	int sendTimeoutMillis = 120000;
	boolean finishRequested = false;
	/**
	 * resumed follows onPause and onResume; send() resets sending to false before each new task.
	 */
	boolean resumed = true, sending = false;

	@Override
	public void onClick(View v) {
		// clicking blocks re-entry. The send branch clears it in requestSend, and the image and
		// default branches clear it at once, so a second tap arriving while it is true is ignored.
		if (!clicking) {
			clicking = true;
			switch (v.getId()) {
			case R.id.share_send_btn:
				requestSend();
				break;
			case R.id.selected_img:
				imageDialog.show();
				clicking = false;
				break;
			default:
				clicking = false;
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_qzone);
		initialize();
	}

	@Override
	protected void onDestroy() {
		// Recycled here, the only owner of these bitmaps in the code shown, so their memory is
		// freed when the screen is destroyed.
		BitmapUtils.recycle(imageBitmap);
		BitmapUtils.recycle(thumbnailBitmap);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back posts MSG_BACK but still returns the superclass's result, so the default back
		// handling also runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Message message = new Message();
			message.what = MSG_BACK;
			handler.sendMessage(message);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		// A finish requested while the screen was in the background takes effect on the next
		// resume.
		if (finishRequested)
			finish();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves every touch unconsumed, so the view's normal handling continues.
		return false;
	}
}
