/*
 * Shows one material theme, passed in the launching intent under "Entity": its thumbnail, name,
 * size, material count and a web detail page, plus a download button. The download is tracked by
 * MaterialDownloadService. This activity listens for the theme's local zip path, and onResult
 * turns each DownloadInfo into a handler message that runs on the main thread. A finished download
 * is unpacked into the database on a worker thread, and then the button shows the downloaded
 * state. Each resume rebuilds the button from the theme's database row. The row is rewritten on
 * download failure, on unzip success or failure, and when a resume finds the task succeeded.
 */
package com.mt.mttt.materialCenter;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvozo.net.DownloadInfo;
import com.renvozo.net.DownloadInfo.DownloadState;
import com.renvozo.net.NetClient2;
import com.renvozo.net.http.ResultCallback;
import com.mt.mttt.R;
import com.mt.mttt.activity.MTFragmentActivity;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.material.database.MaterialThemeEntity;
import com.mt.mttt.material.database.dao.MaterialEntityManager;
import com.mt.mttt.materialDownload.MaterialDownloadService;
import com.mt.mttt.util.CompatHelper;
import com.mt.mttt.util.ImageLoader;
import com.mt.mttt.util.Logger;
import com.mt.mttt.widget.AlertDialogHelper;
import com.mt.net.HttpManager;
import com.mt.net.NetworkUtil;
import com.mt.net.Response;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Detail screen of a material theme: shows its detail page and lets the user
 * download it.
 */
public class MaterialThemeDetailActivity extends MTFragmentActivity implements
		                                                       View.OnClickListener, ResultCallback {

	private static final String TAG = "MaterialThemeDetailActivity";

	private ImageView themeImage;
	private TextView themeNameView;
	private TextView themeSizeView;
	private TextView themeCountView;

	private Button downloadButton;
	private WebView detailWebView;
	private ProgressBar downloadProgress;
	private Button returnButton;
	private TextView titleView;
	private ScrollView notNetworkView;
	private ProgressBar webProgressBar;

	/**
	 * Drops repeated taps. The first click sets it, a timer clears it one second later, and
	 * onResume also clears it.
	 */
	private volatile boolean clickLocked = false;
	/**
	 * The same one-second guard, used for the OK button of the non-wifi dialog.
	 */
	private volatile boolean dialogLocked = false;

	private MaterialThemeEntity themeEntity;
	private MaterialEntityManager mMaterialEntityManager;
	private ImageLoader loader;

	/**
	 * Latest position and total from onResult. Floats keep the MSG_PROGRESS ratio from being
	 * integer-divided to 0.
	 */
	private float mHasLoadSize;
	private float mDownloadFileSize;
	private boolean isActive = false;

	/**
	 * Task held by MaterialDownloadService for filePath. It is null until the service returns one
	 * or onResult delivers one, and the handler cases that read it assume it is set.
	 */
	private DownloadInfo downloadTask = null;
	/**
	 * Local zip path: material dir, "/", theme id, then the last URL segment.
	 */
	private String filePath = null;

	/**
	 * Message codes posted by onResult and by the unzip thread.
	 */
	private static final int MSG_PROGRESS = 100;
	private static final int MSG_DOWNLOAD_SUCESS = 101;
	private static final int MSG_DOWNLOAD_FAIL = 102;
	private static final int MSG_UNZIP_FAIL = 103;
	private static final int MSG_UNZIP_SUCESS = 104;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.material_theme_detail_activity);
		initViews();
		initData();
		int type = NetworkUtil.getNetworkState(this);
		// Any value other than 1 shows the network dialog and swaps the web view for the error
		// panel.
		if (type != 1) {
			NetworkUtil.showNetworkDialog(this, type);
			notNetworkView.setVisibility(View.VISIBLE);
			detailWebView.setVisibility(View.GONE);
		}else {
			notNetworkView.setVisibility(View.GONE);
			detailWebView.setVisibility(View.VISIBLE);
		}
		Logger.writeLog(TAG, "======onCreate========");
	}

	private void initViews() {
		mMaterialEntityManager = new MaterialEntityManager(getApplicationContext());
		themeEntity = new MaterialThemeEntity();
		loader = new ImageLoader();
		themeImage = (ImageView) this.findViewById(R.id.imgv_theme);
		themeNameView = (TextView) this.findViewById(R.id.tv_theme_name);
		themeSizeView = (TextView) this.findViewById(R.id.tv_theme_size);
		downloadButton = (Button) this.findViewById(R.id.btn_download);
		downloadButton.setOnClickListener(this);
		detailWebView = (WebView) this.findViewById(R.id.web_theme_detail);
		downloadProgress = (ProgressBar) this.findViewById(R.id.prog_download);
		returnButton = (Button) this.findViewById(R.id.btn_return);
		returnButton.setOnClickListener(this);
		titleView = (TextView) this.findViewById(R.id.tv_title);
		titleView.setText(this.getResources().getString(R.string.theme_detail));
		themeCountView = (TextView) this.findViewById(R.id.tv_theme_count);
		notNetworkView = (ScrollView) this.findViewById(R.id.not_network_bg);
		webProgressBar = (ProgressBar) this.findViewById(R.id.web_progressbar);
	}

	private void initData() {
		// Every later step reads this entity, so it must be in the extras under "Entity".
		themeEntity = getIntent().getExtras().getParcelable("Entity");
		loadDetailWeb();
		final String url = themeEntity.getZipUrl();
		int themeid = themeEntity.getThemeId();
		// Example: theme 12 with a zip URL ending in "/pack.zip" gives the material dir +
		// "/12pack.zip". The id and the file name are joined with no separator.
		String fileUrl = AppHelper.getMaterialDir() + "/" + 
				themeid + url.substring(url.lastIndexOf("/") + 1);
		this.filePath = fileUrl;
		Logger.logMessage(">>>>>>>>>>>>>>>is null ? " + (MaterialDownloadService.getDownloadTask(fileUrl) == null) );
		// The task is read only after registering the id and path, adding the listener and
		// attaching, so whatever the service holds for this path by then is picked up.
		MaterialDownloadService.registerUrl(themeid, this.filePath);
		MaterialDownloadService.addListener(this, this.filePath);
		MaterialDownloadService.attach(filePath, themeid);
		downloadTask = MaterialDownloadService.getDownloadTask(this.filePath);
		themeNameView.setText(themeEntity.getName());
		showSize();
		themeCountView.setText(String.format(getResources().getString(R.string.materail_num),
				themeEntity.getMaterialCount()));
		loadThumbnail();
	}

	private void showSize() {
		// getSize is divided by 1024 with integer division. Example: 3,500,000 gives 3417, which
		// is over 999, so 3417 / 1024 = 3.3369, rounded to two places as "3.34M"; 500,000 gives
		// "488k".
		int sizeK = themeEntity.getSize() / 1024;
		String size;
		if (sizeK > 999) {
			float sizeM = (float) sizeK / 1024;
			size = Math.round(sizeM * 100) / 100.0f + "M";
		} else {
			size = sizeK + "k";
		}
		themeSizeView.setText(size);
	}

	// 加载详情页网页
	protected void loadDetailWeb() {
		// Shows the spinner while a page loads. On an error it clears the page and shows the
		// no-network panel in its place.
		WebViewClient client = new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

				super.onPageStarted(view, url, favicon);
				webProgressBar.setVisibility(View.VISIBLE);
			};

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				webProgressBar.setVisibility(View.GONE);

			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {

				super.onReceivedError(view, errorCode, description, failingUrl);
				detailWebView.clearView();
				notNetworkView.setVisibility(View.VISIBLE);
				detailWebView.setVisibility(View.GONE);
				webProgressBar.setVisibility(View.GONE);
			}

		};
		/* 设置网页互动 */
		detailWebView.setWebViewClient(client);
		detailWebView.loadUrl(themeEntity.getPreviewUrl());
		// Transparent color first, then the drawable that sits behind the page.
		detailWebView.setBackgroundColor(0);
		detailWebView.setBackgroundResource(R.drawable.material_detail_web_bg);
	}

	private void loadThumbnail() {
		final String url = themeEntity.getThumbnailUrl();
		themeImage.setTag(url);
		Bitmap bitmap = loader.loadImage(themeImage,
				url, new ImageLoader.ImageCallback() {
					@Override
					public void onImageLoaded(ImageView ImageView, Bitmap bitmap,
							String imageUrl) {
						ImageView.setImageBitmap(bitmap);
					}
				});
		// If loadImage returns a bitmap at once it is shown. Otherwise the placeholder shows, and
		// the callback sets the image if it loads later.
		if(bitmap == null)themeImage.setImageResource(R.drawable.metarial_theme_bg);
		else themeImage.setImageBitmap(  bitmap);

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both guards and the button are reset before the state is rebuilt, and
		// refreshDownloadState may disable the button again.
		this.clickLocked = false;
		this.dialogLocked = false;
		downloadButton.setEnabled(true);
		refreshDownloadState();
		// isActive gates dialogs and the forwarding in onResult. It is false from onStop on, so
		// while stopped only a finished download reaches the handler, and state is reread from the
		// database on the next resume.
		isActive = true;
		Logger.writeLog(TAG, "======onResume========");
	}

	@Override
	protected void onStop() {
		super.onStop();
		isActive = false;
		Logger.writeLog(TAG, "======onStop========");
	}

	private void refreshDownloadState() {
		// Selection for this theme's row. If a row exists, its code replaces the in-memory state,
		// and a stored 1 marks the task SUCCESS. If there is no row, the task becomes UNSTART and
		// the entity state 0.
		String args = "(theme_id=" + themeEntity.getThemeId() + ")";
		List<MaterialThemeEntity> items = mMaterialEntityManager.queryThemes(args);
		if (items.size() > 0) {
			MaterialThemeEntity info = items.get(0);
			if (info.getDownloadState() != themeEntity.getDownloadState()) {
				themeEntity.setDownloadState(info.getDownloadState());
			}
			if((downloadTask != null)&&(info.getDownloadState() == 1))
				downloadTask.state = DownloadState.SUCCESS;
		} else {
			if(downloadTask != null)
				downloadTask.state = DownloadState.UNSTART;
			themeEntity.setDownloadState(0);
		}
		// The live task's state wins. The stored code is used only when there is no task.
		if(downloadTask != null){
			updateButtonState(downloadButton, downloadProgress, downloadTask.state);
		}
		else{
			updateButtonState(downloadButton, downloadProgress, 
					DownloadInfo.codeToState(themeEntity.getDownloadState()));
		}
		
		// Writes SUCCESS back so the row matches the task.
		if((downloadTask != null)&&
				(downloadTask.state == DownloadState.SUCCESS))updateDbDownloadState(downloadTask.state);
	}

	@Override
	protected void onDestroy() {
		isActive = false;
		super.onDestroy();
		Logger.writeLog(TAG, "======onDestroy========");
	}

	/**
	 * Created with the activity on the main thread, so messages from onResult and the unzip thread
	 * are handled where views can be touched.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Logger.logMessage("mHandler = handleMessage ============ " + msg.what);
			switch (msg.what) {
			case MSG_PROGRESS:
				// Switches to the progress bar if the button is still showing, for example after a
				// resume.
				if (downloadProgress.getVisibility() != View.VISIBLE) {
					updateButtonState(downloadButton, downloadProgress,
							downloadTask.state);
				}
				downloadProgress.requestFocus();
				downloadProgress.requestLayout();
				// Example: 512 of 2048 gives 25. With a total of 0 the division gives NaN or
				// infinity, which the cast turns into 0 or Integer.MAX_VALUE.
				downloadProgress.setProgress((int) ((mHasLoadSize / mDownloadFileSize) * 100));
				break;
			case MSG_DOWNLOAD_SUCESS:
				Logger.logMessage("======================MSG_DOWNLOAD_SUCESS======================");
				// Unpacking runs on its own thread. Only the unzip result messages re-enable the
				// button here.
				unzipResource();
				break;
			case MSG_DOWNLOAD_FAIL:
				// The alert appears only while the screen is visible. The button, the view state
				// and the database row are set to FAILURE in every case.
				downloadTask.state = DownloadState.FAILURE;
				if (isActive) {
					AlertDialogHelper.showAlert(MaterialThemeDetailActivity.this,
						MaterialThemeDetailActivity.this.getResources().getString(R.string.warm_prompt),
							MaterialThemeDetailActivity.this.getResources().getString(R.string.need_reload),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
				}
				downloadButton.setEnabled(true);
				Logger.logMessage("================== MSG_DOWNLOAD_FAIL=======================" + "downloadFileSize = " + mHasLoadSize + " hasLoadSize = " + mDownloadFileSize);
				updateButtonState(downloadButton, downloadProgress, downloadTask.state);
				updateDbDownloadState(downloadTask.state);
				break;
			case MSG_UNZIP_SUCESS:
				// downloadTask.state is still SUCCESS from onResult, so the button takes the
				// downloaded look.
				downloadButton.setEnabled(true);
				updateButtonState(downloadButton, downloadProgress, downloadTask.state);
				showDownloadFinishedTip();
				break;
			case MSG_UNZIP_FAIL:
				downloadButton.setEnabled(true);
				// A failed unzip resets to UNSTART, not FAILURE, so the next tap starts a full
				// download instead of resuming from a saved position.
				downloadTask.state = DownloadState.UNSTART;
				updateButtonState(downloadButton, downloadProgress, DownloadState.UNSTART);
				updateDbDownloadState(DownloadState.UNSTART);
				break;
			default:
				break;
			}
		};
	};

	@Override
	public synchronized void onClick(View view) {
		// synchronized plus the flag drops any tap that arrives within a second of the previous
		// handled one.
		if (clickLocked)
			return;
		clickLocked = true;
		switch (view.getId()) {
		case R.id.btn_download:
			// Does nothing once the task is SUCCESS. Otherwise the network is checked before
			// anything starts.
			if((downloadTask == null)||((downloadTask != null)&&(downloadTask.state != DownloadState.SUCCESS)))
				checkNetworkAndDownload();
			break;
		case R.id.btn_return:
			finishWithCleanup();
			break;
		}
		// Runs after every handled click, so the guard always clears one second later.
		lockClickBriefly();
	}
	
	public void finishWithCleanup (){
		// Both the return button and the back key come here, so the listener is removed on either
		// exit.
		MaterialDownloadService.removeListener(this, filePath);
		this.finish();
		CompatHelper.onActivityStarted(this);
	}

	/**
	 * Each call starts a new Timer, which clears the flag after 1000 ms on its own thread and is
	 * then cancelled.
	 */
	private void lockClickBriefly() {
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				clickLocked = false;
				timer.cancel();
			}
		};
		timer.schedule(task, (long) 1000);
	}

	/**
	 * Same pattern as lockClickBriefly, for dialogLocked.
	 */
	private void lockDialogBriefly() {
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				dialogLocked = false;
				timer.cancel();
			}
		};
		timer.schedule(task, (long) 1000);
	}

	private void checkNetworkAndDownload() {
		int type = NetworkUtil.getNetworkState(this);
		// With no usable network, the dialog shows only while the screen is visible, and the
		// button is left enabled.
		if (type != 1) {
			if (isActive) {
				NetworkUtil.showNetworkDialog(this, type);
			}
		} else {
			downloadButton.setEnabled(false);
			// Only the type name "wifi" downloads at once. Anything else asks first: Cancel only
			// dismisses, and OK starts the download behind dialogLocked, so a double tap starts
			// only one thread.
			boolean isWifi = NetworkUtil.getNetworkTypeName(this).equals(
					"wifi");
			if (isWifi) {
				startDownloadThread();
			} else {
				// Re-enabled while the user decides; startDownloadThread disables it again.
				downloadButton.setEnabled(true);
				showAlertWithButtons(
						getResources().getString(R.string.warm_prompt),
						getResources().getString(R.string.network_is_not_wifi),
						getResources().getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						},
						getResources().getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								if (dialogLocked)
									return;
								dialogLocked = true;
								startDownloadThread();
								lockDialogBriefly();
								dialog.dismiss();
							}
						});
			}
		}
	}

	private void startDownloadThread() {
		this.downloadButton.setEnabled(false);
		new Thread() {
			@Override
			public void run() {
				String url = themeEntity.getZipUrl();
				int themeid = themeEntity.getThemeId();
				// Resumes only after a FAILURE that got past position 0. Example: a failure at
				// position 40000 of total 100000 resumes with those two numbers. Every other case
				// downloads from the start to the same path as filePath.
				if((downloadTask != null)&&(downloadTask.state == DownloadState.FAILURE)
						&&(downloadTask.position != 0)){
					NetClient2.getInstanceWithContext(MaterialThemeDetailActivity.this)
					.sendRequest(url, AppHelper.getMaterialDir()
							+ "/" + themeid + url.substring(url.lastIndexOf("/") + 1),
							downloadTask.position, downloadTask.total);
				}
				else{
					NetClient2.getInstanceWithContext(MaterialThemeDetailActivity.this)
						.getWithData(url, AppHelper.getMaterialDir()
							+ "/" + themeid + url.substring(url.lastIndexOf("/") + 1));
				}
				// Reported on this background thread after the request call returns; its result is
				// ignored.
				sendDownloadCount(themeid);
			};
		}.start();
		// The UI switches to the progress bar at once on the main thread, before the thread does
		// any work.
		updateButtonState(downloadButton, downloadProgress,
				DownloadState.TRANSFERRING);
	}

	private int sendDownloadCount(int themeId) {
		// JSON array with one entry, e.g. [{"id":"12","downcount":1}] for theme 12, sent as the
		// "download" parameter.
		String param = "[{\"id\":\"" + themeId + "\",\"downcount\":1}]";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("download", param);
		// The URL comes from the mttt.material_count_url system property, with a built-in default.
		// Returns 1 only when the result is "success"; a null response or any other result gives
		// -1.
		Response r = HttpManager.getInstance().request(
				System.getProperty("mttt.material_count_url", "http://materials.example/statistics/acountdownload"),
				params);
		if (r != null && "success".equals(r.result)) {
			return 1;
		}
		return -1;
	}

	private void updateButtonState(Button button, ProgressBar bar,
			DownloadState downloadState) {
		// FAILURE and UNSTART look the same. TRANSFERRING hides the button behind the progress
		// bar. Any other state changes nothing.
		if (DownloadState.SUCCESS == downloadState) {
			button.setVisibility(View.VISIBLE);
			button.setBackgroundResource(R.drawable.has_download);
			button.setText(getResources().getString(R.string.has_download));
			button.setTextColor(Color.argb(0xFF, 0xA0, 0xA0, 0xA0));
			button.setEnabled(false);
			bar.setVisibility(View.GONE);
		} else if (DownloadState.FAILURE == downloadState) {
			button.setVisibility(View.VISIBLE);
			button.setBackgroundResource(R.drawable.save_2_album_bg);
			button.setEnabled(true);
			bar.setVisibility(View.GONE);
		} else if (DownloadState.UNSTART == downloadState) {
			button.setVisibility(View.VISIBLE);
			button.setBackgroundResource(R.drawable.save_2_album_bg);
			button.setEnabled(true);
			bar.setVisibility(View.GONE);
		} else if (DownloadState.TRANSFERRING == downloadState) {
			button.setEnabled(false);
			button.setVisibility(View.GONE);
			bar.setVisibility(View.VISIBLE);
		}
	}

	protected void showDownloadFinishedTip() {
		Logger.logMessage("popUpDownloadSucessTip ============= isActive = " + isActive);
		// Shown only while the screen is visible, so a download that finishes in the background
		// gets no tip.
		if (isActive) {
			String prompt = themeEntity.getName()
					+ getResources().getString(R.string.materail_addto_theme);
			AlertDialogHelper.showAlert(this, getResources().getString(R.string.download_finished),
					prompt, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
		}
	}

	protected void unzipResource() {
		final String url = themeEntity.getZipUrl();
		// Same path as filePath, rebuilt from the entity.
		final String zippedFilePath = AppHelper.getMaterialDir() + "/" + 
				themeEntity.getThemeId() +url.substring(url.lastIndexOf("/") + 1);
		Logger.logMessage("unZipMaterialResouce ============= ");
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean isSucess;
				try {
					// Runs off the UI thread. On success the database is written before the
					// message is posted. On FileNotFoundException the failure message is sent.
					isSucess = mMaterialEntityManager.buildDatabaseFromFile(zippedFilePath);
					if (!isSucess) {
						handler.sendEmptyMessage(MSG_UNZIP_FAIL);
					} else {
						updateDbDownloadState(downloadTask.state);
						handler.sendEmptyMessage(MSG_UNZIP_SUCESS);
					}
					Logger.logMessage("unZipMaterialResouce ============= isSucess " + isSucess);
				} catch (FileNotFoundException e) {
					handler.sendEmptyMessage(MSG_UNZIP_FAIL);
				}
			}
		}).start();
	}

	protected void updateDbDownloadState(DownloadState downloadState) {
		// Keeps the in-memory entity and the stored row on the same code. The row is updated by
		// theme id.
		themeEntity.setDownloadState(DownloadInfo.stateToCode(downloadState));
		String mWhereCause = "theme_id = " + themeEntity.getThemeId();
		mMaterialEntityManager.themeToValues(themeEntity);
		boolean isSucess = mMaterialEntityManager.updateDownloadState(themeEntity.getThemeId(),
				DownloadInfo.stateToCode(downloadState));
		Logger.writeLog(TAG, "============ =================updateDBDownloadState  isSucess = " + isSucess);
	}

	/**
	 * 按下按键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes through finishWithCleanup and still passes the key on to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishWithCleanup();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResult(DownloadInfo downloadinfo) {
		// Task and sizes are stored even while inactive; only a finished download is still posted.
		this.downloadTask = downloadinfo;
		mHasLoadSize = this.downloadTask.position;
		mDownloadFileSize = this.downloadTask.total;
		Logger.logMessage("update !! mHasLoadSize = " + mHasLoadSize + " mDownloadFileSize = " + mDownloadFileSize);
		
		if(!isActive && downloadinfo.state != DownloadState.SUCCESS)return;
		// Each of these three states posts one message; any other state posts nothing.
		if(downloadinfo.state == DownloadState.FAILURE){
			handler.obtainMessage(MSG_DOWNLOAD_FAIL).sendToTarget();
		}
		else if(downloadinfo.state == DownloadState.SUCCESS){
			handler.obtainMessage(MSG_DOWNLOAD_SUCESS).sendToTarget();
		}
		else if(downloadinfo.state == DownloadState.TRANSFERRING){
			handler.obtainMessage(MSG_PROGRESS).sendToTarget();
		}
		
	}
	
}
