/*
 * Lets the user set a password, optionally confirmed with a verification code sent to their phone,
 * and on success records in the saved user info that a password exists. onCreate reads
 * shouldEnterVeritify (default true) to decide whether the code field is shown and a code is sent
 * at once, and reads type to choose the title. Both requests report back through onRequestResult
 * and onRequestError by request code: 100 for the password submission and 101 for sending the
 * code. A successful send resets countdown to 60, posts message 0 to RegisterHandler and disables
 * the resend button.
 */
package com.elvevik.koudai.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevik.koudai.R;
import com.elvevik.koudai.dialog.LoadingDialog;
import com.elvevik.koudai.user.ShareHelper;
import com.elvevik.koudai.user.UserInfo;
import com.elvevik.koudai.request.RegisterRequest;
import com.elvevik.koudai.request.RegisterResponse;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.request.SendCodeRequest;
import com.elvevik.koudai.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterForPadActivity extends BaseActivity implements View.OnClickListener {
	private View verifyParent;
	private EditText codeEdit;
	private EditText passwordEdit;
	private EditText repasswordEdit;
	private Button okButton;
	View resendButton;
	private TextView tipText;
	TextView resendText;
	private LoadingDialog loadingDialog;
	/**
	 * Whether a verification code is required; taken from the intent in onCreate.
	 */
	private boolean needVerify = true;
	/**
	 * Reset to 60 on each successful send. This field, resendButton and resendText are
	 * package-visible, and RegisterHandler is built with this activity.
	 */
	int countdown = 60;
	/**
	 * Stays -1 until onCreate reads the intent's type, which defaults to 1.
	 */
	private int registerType = -1;

	Handler registerHandler = new RegisterHandler(this);

	/**
	 * Response code 0 or 20024 counts as success: the saved user info is updated with hasPassword
	 * set to true and the screen closes. Codes 20028 and 20036 each get their own alert text, and
	 * any other code gets a generic failure alert.
	 */
	private void onRegisterResult(RegisterResponse registerResponse) {
		if (loadingDialog != null)
			loadingDialog.dismiss();
		if ((registerResponse.code == 0) || (registerResponse.code == 20024)) {
			UserInfo userInfo = ShareHelper.getUserInfo(this);
			userInfo.hasPassword = true;
			ShareHelper.saveUserInfo(this, userInfo);
			finish();
		} else if (registerResponse.code == 20028) {
			showAlert("验证码无效");
		} else if (registerResponse.code == 20036) {
			showAlert("该手机号已经与其他Acme帐号绑定，请更换手机号后再试");
		} else {
			showAlert("操作失败，请稍候重试");
		}
	}

	private void showAlert(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage(message);
		builder.create().show();
	}

	private void onSendCodeResult(boolean success) {
		if (success) {
			tipText.setText("验证码已经发送");
			resendText.setVisibility(View.VISIBLE);
			countdown = 60;
			registerHandler.sendEmptyMessage(0);
			resendButton.setEnabled(false);
		} else {
			onSendCodeFailed();
		}
	}

	/**
	 * Type 1 or 2 sets its own title text. Any other type leaves the title from the layout
	 * unchanged.
	 */
	private void clearOverlay() {
		String actionString = null;
		switch (registerType) {
			case 1: {
				actionString = "手机注册";
				break;
			}
			case 2: {
				actionString = "手机绑定";
				break;
			}
		}
		if (!TextUtils.isEmpty(actionString)) {
			TextView title = (TextView) findViewById(R.id.title);
			title.setText(actionString);
		}
	}

	/**
	 * The phone number comes from the intent's mobilenum, falling back to the saved user info.
	 * When both are empty, the request is sent without a phoneNumber parameter. The tip text and
	 * the hidden resend hint show that sending is under way until onSendCodeResult or
	 * onSendCodeFailed replaces them.
	 */
	private void sendVerifyCode() {
		Message msg = this.handler.obtainMessage(101);
		Map params = new HashMap();
		String phoneNumber = this.getIntent().getStringExtra("mobilenum");
		if (TextUtils.isEmpty(phoneNumber)) {
			UserInfo userInfo = ShareHelper.getUserInfo(this);
			phoneNumber = userInfo.phoneNumber;
		}
		if (!TextUtils.isEmpty(phoneNumber)) {
			params.put("phoneNumber", phoneNumber);
		}
		new SendCodeRequest(this, params, msg).execute();
		tipText.setText("正在发送验证码……");
		resendText.setVisibility(View.GONE);
	}

	/**
	 * Checks run in order, and the first failure stops with a toast: the code is present (only
	 * when needVerify is set), both passwords are present, both are 6 to 20 characters long, and
	 * the two are equal. For example, "abc12" in both fields fails the length check. Only then is
	 * the request sent with passwd, plus the code and phone number when verification is on.
	 */
	private void submitRegister() {
		Editable codeEditable = codeEdit.getText();
		if (needVerify && TextUtils.isEmpty(codeEditable)) {
			Toast toast = ToastUtil.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT);
			toast.show();
			return;
		}
		Editable passwordEditable = this.passwordEdit.getText();
		Editable repasswordEditable = this.repasswordEdit.getText();
		if (TextUtils.isEmpty(passwordEditable) || TextUtils.isEmpty(repasswordEditable)) {
			Toast toast = ToastUtil.makeText(this, "密码不能为空", Toast.LENGTH_SHORT);
			toast.show();
			return;
		}
		if ((passwordEditable.toString().length() < 6 || passwordEditable.toString().length() > 20) || (repasswordEditable.toString().length() < 6 || repasswordEditable.toString().length() > 20)) {
			Toast toast = ToastUtil.makeText(this, "密码的有效长度是6-20个字符", Toast.LENGTH_SHORT);
			toast.show();
			return;
		}
		if (!passwordEditable.toString().equals(repasswordEditable.toString())) {
			Toast toast = ToastUtil.makeText(this, "两次填写的密码不一致", Toast.LENGTH_SHORT);
			toast.show();
			return;
		}

		Message msg = this.handler.obtainMessage(100);
		Map params = new HashMap();
		params.put("passwd", passwordEditable.toString());
		if (needVerify) {
			params.put("code", codeEditable.toString());
			String phoneNumber = this.getIntent().getStringExtra("mobilenum");
			if (TextUtils.isEmpty(phoneNumber)) {
				UserInfo userInfo = ShareHelper.getUserInfo(this);
				phoneNumber = userInfo.phoneNumber;
			}
			if (!TextUtils.isEmpty(phoneNumber)) {
				params.put("phoneNumber", phoneNumber);
			}
		}
		new RegisterRequest(this, params, msg).execute();
		// Only the first submission creates and shows the loading dialog; on later submissions
		// this block is skipped.
		if (this.loadingDialog == null) {
			this.loadingDialog = new LoadingDialog(this);
			this.loadingDialog.showMessage("正在提交，请稍候");
		}
	}

	private void onRegisterFailed() {
		if (this.loadingDialog != null)
			this.loadingDialog.dismiss();
		Toast toast = ToastUtil.makeText(this, "操作失败，请稍候重试", Toast.LENGTH_SHORT);
		toast.show();
	}

	private void onSendCodeFailed() {
		tipText.setText("验证码发送失败");
		resendText.setVisibility(View.GONE);
	}

	/**
	 * Request codes other than 100 and 101 are ignored, here and in onRequestResult.
	 */
	@Override
	protected void onRequestError(int arg, RequestError error) {
		switch (arg) {
			case 100:
				onRegisterFailed();
				return;
			case 101:
				onSendCodeFailed();
				return;
		}
	}

	@Override
	protected void onRequestResult(int arg, Object data) {
		switch (arg) {
			case 100:
				onRegisterResult((RegisterResponse) data);
				return;
			case 101:
				onSendCodeResult((Boolean) data);
				return;
		}
	}

	@Override
	public void onClick(View view) {
		if (view == this.okButton)
			submitRegister();
		else if (view == resendButton)
			sendVerifyCode();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kd_register_for_pad);

		verifyParent = findViewById(R.id.vertifyparent);
		codeEdit = (EditText) findViewById(R.id.vertifyet);
		passwordEdit = (EditText) findViewById(R.id.passwordet);
		repasswordEdit = (EditText) findViewById(R.id.repasswordet);
		okButton = (Button) findViewById(R.id.okbut);
		resendButton = findViewById(R.id.resendbut);
		tipText = (TextView) findViewById(R.id.tiptv);
		resendText = (TextView) findViewById(R.id.resendtv);
		findViewById(R.id.back).setOnClickListener(backClickListener);
		okButton.setOnClickListener(this);
		resendButton.setOnClickListener(this);
		// Stops typing at 20 characters, matching the upper bound that submitRegister checks.
		this.passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
		this.repasswordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
		
		needVerify = this.getIntent().getBooleanExtra("shouldEnterVeritify", true);
		verifyParent.setVisibility((needVerify ? View.VISIBLE : View.GONE));
		if (needVerify)
			sendVerifyCode();
		
		registerType = this.getIntent().getIntExtra("type", 1);
		clearOverlay();
	}

	/**
	 * Removes any pending message 0 and drops the handler reference once the activity is
	 * destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		registerHandler.removeMessages(0);
		registerHandler = null;
	}
}
