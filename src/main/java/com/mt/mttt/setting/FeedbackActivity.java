/*
 * Collects a feedback message, its type and an optional contact, then sends them to a feedback
 * server on a background thread. The radio group keeps feedbackType current, and the send button
 * runs unregisterCloseReceiver, which checks the network and the input, shows a spinner, appends
 * device details to the message and starts the worker. The worker posts 4 on success or 3 on
 * failure to messageHandler, which runs on the thread that created the activity, dismisses the
 * spinner, shows a toast and, on success, closes the screen. The submitting flag blocks a second
 * send until handleMessage clears it.
 */
package com.mt.mttt.setting;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mt.analytics.StatisticsReporter;
import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.util.CompatHelper;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.ToastUtil;
import com.mt.net.HttpManager;
import com.mt.net.NetworkUtil;
import com.mt.net.Response;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends MTActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener{
	
	private static final int TYPE_ERROR = 1;
	private static final int TYPE_SUGGESTION = 2;
	private static final int TYPE_OTHER = 3;

	// 问题反馈的类型：1问题报错，2功能建议，3其他反馈
	private int feedbackType = TYPE_ERROR;
	private String feedbackTypeName = "";

	/** 返回 */
	Button backButton;
	/** 发送 */
	Button sendButton;
	/** suggestion content */
	EditText contentEdit;
	EditText contactEdit;
	/** 标题 */
	private TextView titleView;

	private String content;
	private String contact;

	private ProgressDialog progressDialog;
	
	/**
	 * Set when a send starts and cleared only in handleMessage, so taps on send are ignored until
	 * the worker's result, or the fallback message 0, has been handled.
	 */
	private boolean submitting = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_suggest);
		registerCloseReceiver();
	}

	@Override
	protected void onResume() {
		super.onResume();
	};

	private void registerCloseReceiver() {
		backButton = (Button) findViewById(R.id.btn_return);
		backButton.setOnClickListener(this);

		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.setVisibility(View.VISIBLE);
		sendButton.setOnClickListener(this);

		contentEdit = (EditText) findViewById(R.id.edt_suggest_word);
		contactEdit = (EditText) findViewById(R.id.edt_suggest_contactway);

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.suggestion_title);

		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_menu);
		radioGroup.setOnCheckedChangeListener(this);
		// The listener is attached before this check, so checking rbtn_error fires
		// onCheckedChanged and the UI also sets feedbackType to TYPE_ERROR.
		radioGroup.check(R.id.rbtn_error);
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_send) {
			unregisterCloseReceiver();
		} else if (id == R.id.btn_return) {
			goBack();
		}
	}

	private void unregisterCloseReceiver() {
		if (submitting) {
			return;
		}
		submitting = true;
		boolean started = false;
		try {
			content = contentEdit.getText().toString();
			// Validation runs in order: network state first, then an empty message. Text made only
			// of spaces passes, because equalsIgnoreCase compares against the empty string
			// exactly.
			int networkState = NetworkUtil.getNetworkState(this);
			// 网络状态不为 1 时弹出网络提示
			if (networkState != 1) {
				NetworkUtil.showNetworkDialog(this, networkState);
			} else if (content == null || content.equalsIgnoreCase("")) {
				ToastUtil.showToast(getResources().getString(
						R.string.enter_suggestion));
			} else { 
				StatisticsReporter.recordEvent(this, "040701");
				// 确定
				progressDialog = new ProgressDialog(this);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setMessage(getResources().getString(
						R.string.sending));
				progressDialog.show();

				String model = android.os.Build.MANUFACTURER + "_"
						+ android.os.Build.MODEL;
				String sdkversion = android.os.Build.VERSION.RELEASE;
				Display display = getWindowManager().getDefaultDisplay();

				DisplayMetrics dm = new DisplayMetrics();
				display.getMetrics(dm);

				// Also stores the measured screen size in the static AppHelper fields as a side
				// effect.
				AppHelper.screenWidth = dm.widthPixels;
				AppHelper.screenHeight = dm.heightPixels;
				// The device suffix is appended straight onto the message. For example, a message
				// ending in ok, maker M, model X, release 12, a 1080x2400 screen and a maxMemoryMb
				// of 512 becomes ok(M_X,12,1080X2400,512).
				String device = "(" + model + "," + sdkversion + ","
						+ dm.widthPixels + "X" + dm.heightPixels + ","
						+ Logger.maxMemoryMb() + ")";
				content += device;
				contact = contactEdit.getText().toString();
				// Resolved on the UI thread before the worker starts, because the worker reads the
				// feedbackTypeName field.
				feedbackTypeName = registerHomeKeyReceiver();
				new Thread() {
					public void run() {
						// The version is the name and the code joined by a dot; for example, 3.1.0
						// and 45 give 3.1.0.45.
						String ver = AppHelper.getVersionName(getApplicationContext()) + "."
									+ AppHelper.getVersionCode(getApplicationContext());
						Map<String, Object> params = new HashMap<String, Object>();
						params.put("software", softwareName);
						params.put("version", ver);
						params.put("contact", contact);
						params.put("message", content);
						params.put("itype", feedbackTypeName);
						
						Response resp = HttpManager.getInstance().request(System.getProperty("mttt.feedback_url", feedbackUrl), params);
						
						// Success requires the result field to be exactly success and the body to
						// be exactly ok; any other combination posts the failure message.
						if ("success".equals(resp.result)
								&& "ok".equals(resp
										.getResponseText())) {
							messageHandler.sendEmptyMessage(4);
						} else {
							messageHandler.sendEmptyMessage(3);
						}

					}
				}.start();
				// Marks that the worker now owns resetting submitting through its 3 or 4 message.
				// The finally block posts 0 only while this stays false, which includes the case
				// where an exception was logged.
				started = true;
			}
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			// Posts 0 when no worker thread was started. There is no case for it, but handleMessage still resets submitting.
			if (!started) {
				messageHandler.sendEmptyMessage(0);
			}
		}
	}

	/** The feedback server, unless the setting mttt.feedback_url names another address. */
	protected String feedbackUrl = "http://data.example/feedback_iphone.php";

	protected String softwareName = "YOUR_SOFTWARE_ID";

	/**
	 * Created with no Looper argument during activity construction, so the worker's results are
	 * handled on that thread rather than on the worker.
	 */
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 3:
				ToastUtil.showToastWithDuration(getResources().getString(R.string.send_fail), Toast.LENGTH_SHORT);
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				break;
			case 4:
				ToastUtil.showToastWithDuration(
						getResources().getString(R.string.send_success), Toast.LENGTH_SHORT);
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

				// Only a successful send closes the screen. After a failure, the typed text stays
				// so the user can send again once submitting is cleared.
				finish();

				break;

			}
			submitting = false;
		}
	};

	/**
	 * Maps feedbackType to its localized label, stores it in feedbackTypeName and returns it; the
	 * label, not the number, is sent as itype.
	 */
	private String registerHomeKeyReceiver() {

		if (feedbackType == TYPE_ERROR) {
			// 问题报错
			feedbackTypeName = getResources()
					.getString(R.string.error_warn);
		} else if (feedbackType == TYPE_SUGGESTION) {
			// 功能建议
			feedbackTypeName = getResources()
					.getString(R.string.suggestion);
		} else if (feedbackType == TYPE_OTHER) {
			// 其他反馈
			feedbackTypeName = getResources().getString(R.string.other);
		}

		return feedbackTypeName;
	}

	private void goBack() {

		finish();
		CompatHelper.onActivityStarted(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Ids other than the three known buttons leave feedbackType unchanged.
		if (checkedId == R.id.rbtn_error) {
			feedbackType = TYPE_ERROR;
		} else if (checkedId == R.id.rbtn_improve) {
			feedbackType = TYPE_SUGGESTION;
		} else if (checkedId == R.id.rbtn_other) {
			feedbackType = TYPE_OTHER;
		}
	}
}
