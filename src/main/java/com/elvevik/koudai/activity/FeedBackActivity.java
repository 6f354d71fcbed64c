/*
 * Collects feedback text and a contact email, then submits them. Tapping send runs clearOverlay,
 * which trims both fields. If either field is empty it shows a prompt and stops; otherwise it
 * shows a LoadingDialog and sends a FeedbackRequest with "email" and "content" params. Both result
 * callbacks dismiss the dialog, show a success or failure toast and finish the activity, so the
 * screen closes whether or not sending worked.
 */
package com.elvevik.koudai.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.elvevik.koudai.R;
import com.elvevik.koudai.dialog.LoadingDialog;
import com.elvevik.koudai.request.FeedbackRequest;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity implements OnClickListener {
	private EditText feedBackContent;
	private EditText emailInput;
	/**
	 * Created on first send and reused for later sends.
	 */
	private LoadingDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kd_feedback);
		feedBackContent = (EditText) findViewById(R.id.feedBackContent);
		emailInput = (EditText) findViewById(R.id.feedBackEmail);
		findViewById(R.id.send).setOnClickListener(this);
		findViewById(R.id.detailback).setOnClickListener(backClickListener);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.send:
			clearOverlay();
			break;
		}
	}

	private void clearOverlay() {
		String feedBackContent = this.feedBackContent.getText().toString()
				.trim();
		String feedBackEmail = this.emailInput.getText().toString().trim();

		// Content is checked before email, so when both are empty only the content prompt appears.
		if (TextUtils.isEmpty(feedBackContent)) {
			ToastUtil.makeText(this, getString(R.string.kd_feedBackContentTxt),
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(feedBackEmail)) {
			ToastUtil.makeText(this, getString(R.string.kd_feedBackAddressTxt),
					Toast.LENGTH_SHORT).show();
		} else {
			showProgressDialog();
			// Request id 0; neither callback looks at the id.
			Message message = handler.obtainMessage(0);
			Map<String, String> params = new HashMap<String, String>();
			params.put("email", feedBackEmail);
			params.put("content", feedBackContent);
			sendRequest(new FeedbackRequest(this, params, message));
		}
	}

	private void showProgressDialog() {
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(this);
			progressDialog.setLoadingText(getResources().getString(R.string.kd_sending));
		}
		progressDialog.show();
	}

	@Override
	protected void onRequestResult(int requestId, Object data) {
		// Guards against a callback arriving before any dialog was created.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.makeText(this, getString(R.string.kd_send_success), Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	protected void onRequestError(int requestId, RequestError error) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.makeText(this, getString(R.string.kd_send_fail), Toast.LENGTH_SHORT).show();
		// Finishing on failure throws away the text the user typed.
		finish();
	}
}
