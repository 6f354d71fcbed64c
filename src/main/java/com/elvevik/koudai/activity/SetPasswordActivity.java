/*
 * Sets the account password, optionally guarded by an SMS verification code. When the intent's
 * "shouldEnterVeritify" flag is true (the default), the code field is shown and a code is
 * requested at once. SendCodeRequest uses action 101 and SetPasswordRequest uses action 100, and
 * onRequestResult and onRequestError dispatch on those codes. The phone number comes from the
 * "mobilenum" extra, or else from stored user info. On success, the stored user info is marked as
 * having a password, a Messenger supplied by the caller is notified and the screen closes.
 */
package com.elvevik.koudai.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevik.koudai.R;
import com.elvevik.koudai.dialog.LoadingDialog;
import com.elvevik.koudai.user.ShareHelper;
import com.elvevik.koudai.user.UserInfo;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.request.SendCodeRequest;
import com.elvevik.koudai.request.SetPasswordRequest;
import com.elvevik.koudai.request.SetPasswordResponse;
import com.elvevik.koudai.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置密码
 *
 */
public class SetPasswordActivity extends BaseActivity implements OnClickListener{
	private View verifyParent;
	private EditText codeEditText;
	private EditText passwordEditText;
	private EditText repasswordEditText;
	private Button okButton;
	View resendButton;
	private TextView tipTextView;
	TextView resendTextView;
	private LoadingDialog progressDialog;
	private boolean shouldVerify = true;
	/**
	 * Seconds left before a new code can be requested; reset to 60 on each successful send.
	 */
	int countdown = 60;
	Handler countdownHandler = new ResendCountdownHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kd_setpassword);
		verifyParent = findViewById(R.id.vertifyparent);
		codeEditText = (EditText) findViewById(R.id.vertifyet);
		passwordEditText = (EditText) findViewById(R.id.passwordet);
		repasswordEditText = (EditText) findViewById(R.id.repasswordet);
		okButton = (Button) findViewById(R.id.okbut);
		resendButton = findViewById(R.id.resendbut);
		tipTextView = (TextView) findViewById(R.id.tiptv);
		resendTextView = (TextView) findViewById(R.id.resendtv);
		findViewById(R.id.back).setOnClickListener(backClickListener);
		okButton.setOnClickListener(this);
		resendButton.setOnClickListener(this);
		// Typing stops at 20 characters, matching the upper bound checked in submitPassword.
		passwordEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
		repasswordEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
		shouldVerify = getIntent().getBooleanExtra("shouldEnterVeritify", true);
		if(shouldVerify){
			verifyParent.setVisibility(View.VISIBLE);
		}else{
			verifyParent.setVisibility(View.GONE);
		}
		if(shouldVerify){
			// Requests the first code as soon as the screen opens, but only when verifying.
			clearOverlay();
		}
	}
	
	private void onSetPasswordResult(SetPasswordResponse result) {
		if (progressDialog != null)
			progressDialog.dismiss();
		if (result.success) {
			UserInfo userInfo = ShareHelper.getUserInfo(this);
			userInfo.hasPassword = true;
			ShareHelper.saveUserInfo(this, userInfo);
			ToastUtil.makeText(this, "密码设置成功", Toast.LENGTH_SHORT).show();
			try {
				// The caller may pass a Messenger under "handler"; an empty Message tells it the
				// password was set. A send failure is only logged, and the screen still finishes.
				Messenger messenger = (Messenger) getIntent().getParcelableExtra("handler");
				if (messenger != null)
					messenger.send(new Message());
			} catch (Exception e) {
				Logger.log("send message error");
			}

			finish();
		} else {
			String tip = "操作失败，请稍候重试";
			// Error code 20028 gets an invalid-code message; every other failure gets the generic
			// retry text.
			if (result.errorCode == 20028)
				tip = "验证码无效";
			AlertDialog.Builder builder = new AlertDialog.Builder(SetPasswordActivity.this);
			builder.setTitle("提示");
			builder.setMessage(tip);
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}

	private void onSendCodeResult(boolean result) {
		if (result) {
			tipTextView.setText("验证码已经发送");
			resendTextView.setVisibility(View.VISIBLE);
			countdown = 60;
			// Message 0 goes to countdownHandler to start the resend countdown, and the resend
			// button is disabled here.
			countdownHandler.sendEmptyMessage(0);
			resendButton.setEnabled(false);
		} else {
			onSendCodeFailed();
		}
	}

	private void clearOverlay() {
		Message message = handler.obtainMessage(101);
		Map<String, String> map = new HashMap<String, String>();
		String mobileNum = getIntent().getStringExtra("mobilenum");
		// Falls back to the saved user's phone number. If both are empty, the request is sent
		// without a phoneNumber parameter.
		if (TextUtils.isEmpty(mobileNum)) {
			UserInfo userInfo = ShareHelper.getUserInfo(this);
			mobileNum = userInfo.phoneNumber;
		}

		if (!TextUtils.isEmpty(mobileNum))
			map.put("phoneNumber", mobileNum);
		new SendCodeRequest(this, map, message).execute();
		tipTextView.setText("正在发送验证码……");
		resendTextView.setVisibility(View.GONE);
	}

	private void submitPassword() {
		Editable code = codeEditText.getText();
		// The code is required only when verifying; without verification, the request carries just
		// the password.
		if (shouldVerify&&TextUtils.isEmpty(code)) {
			ToastUtil.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		Editable password = passwordEditText.getText();
		Editable repassword = repasswordEditText.getText();
		if (TextUtils.isEmpty(password) || TextUtils.isEmpty(repassword)) {
			ToastUtil.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
			return;
		} else if ((password.toString().length() < 6 || password.toString().length() > 20)
				|| (repassword.toString().length() < 6 || repassword.toString().length() > 20)) {
			ToastUtil.makeText(this, "密码的有效长度是6-20个字符", Toast.LENGTH_SHORT).show();
			return;
		} else if (!password.toString().equals(repassword.toString())) {
			ToastUtil.makeText(this, "两次填写的密码不一致", Toast.LENGTH_SHORT).show();
			return;
		}
		Message message = handler.obtainMessage(100);
		Map<String, String> map = new HashMap<String, String>();
		map.put("passwd", password.toString());
		if(shouldVerify){
			map.put("code", code.toString());
			String mobileNum = getIntent().getStringExtra("mobilenum");
			if (TextUtils.isEmpty(mobileNum)) {
				UserInfo userInfo = ShareHelper.getUserInfo(this);
				mobileNum = userInfo.phoneNumber;
			}

			if (!TextUtils.isEmpty(mobileNum))
				map.put("phoneNumber", mobileNum);
		}
		new SetPasswordRequest(this, map, message).execute();
		// The loading dialog is built and shown on the first submit. onSetPasswordResult and
		// onSetPasswordFailed dismiss it.
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(this);
			progressDialog.showMessage("正在提交，请稍候");
		}
	}

	private void onSetPasswordFailed() {
		if (progressDialog != null)
			progressDialog.dismiss();
		ToastUtil.makeText(this, "密码设置失败，请稍候重试", Toast.LENGTH_SHORT).show();
	}

	private void onSendCodeFailed() {
		tipTextView.setText("验证码发送失败");
		resendTextView.setVisibility(View.GONE);
	}

	@Override
	protected void onRequestError(int action, RequestError error) {
		switch (action) {
		case 100:
			onSetPasswordFailed();
			break;
		case 101:
			onSendCodeFailed();
			break;
		}
	}

	@Override
	protected void onRequestResult(int action, Object data) {
		switch (action) {
		case 100:
			onSetPasswordResult((SetPasswordResponse) data);
			break;
		case 101:
			onSendCodeResult(((Boolean) data).booleanValue());
			break;
		}
	}

	@Override
	public void onClick(View v) {
		if (v == okButton) {
			submitPassword();
		} else if (v == resendButton) {
			clearOverlay();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes any pending countdown message so none is delivered after the screen is
		// destroyed.
		countdownHandler.removeMessages(0);
		countdownHandler = null;
	}
}
