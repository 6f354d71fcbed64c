/*
 * Login choice screen whose buttons start in-app login, QQ or Weibo login, registration or exit.
 * handleLoginResult turns a third-party login result into an account: it stores the platform
 * credentials, connects and fetches the avatar through AccountManager, and saves the user to
 * shared preferences. Each stage is reported to LoginHandler as a message carrying one of the msg
 * codes. onActivityResult routes picked photos, the result of the info screen, and third-party
 * auth callbacks.
 */
package com.mt.mttt.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.renvozo.util.PrefUtils;
import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.app.AppConfig;
import com.mt.mttt.util.AppLog;
import com.mt.mttt.util.StringUtils;
import com.mt.mttt.share.user.ShareUser;
import com.mt.mttt.share.user.ShareUserStore;
import com.weibo.sdk.android.b_2;
import com.weibo.sdk.android.a.a_2;

import java.lang.ref.WeakReference;

public class ChooseLoginActivity extends MTActivity {
	// 关联新用户
	protected final int msgNewUserCreated = 256;

	// 登录成功
	protected final int msgLoginSuccess = 257;

	// 登录失败
	protected final int msgLoginFailed = 258;

	// 提示正在连接服务器
	protected final int msgConnecting = 259;
	
	protected final int msgStep260 = 260;
	
	protected final int msgStep261 = 261;
	
	protected final int msgStep262 = 262;

	protected final int requestPickPhoto = 16;

	protected final int requestShowInfo = 17;

	protected final int requestLogin = 18;

	b_2 weiboAuth;
	
	a_2 authHandler;

	ProgressDialog progressDialog;
	
	/**
	 * Static, so every instance shares it. onCreate sets it from the "preActivity" extra, and
	 * onActivityResult reads it to decide whether the info screen opens after login.
	 */
	public static int preActivityType = 1;

	private String logTag = "account";

	private void bindClickListeners() {
		// 立即登录
		findViewById(R.id.login_now_btn).setOnClickListener(
				new LoginClickListener(this));

		// QQ登录
		findViewById(R.id.login_qq_btn).setOnClickListener(
				new QqLoginClickListener(this));

		// 通过新浪微博登录
		findViewById(R.id.login_weibo_btn).setOnClickListener(
				new WeiboLoginClickListener(this));

		// 立即注册
		findViewById(R.id.quick_register).setOnClickListener(
				new RegisterClickListener(this));

		// 退出
		findViewById(R.id.exit_group).setOnClickListener(
				new ExitClickListener(this));
	}

	/**
	 * Each failure path sends msgLoginFailed: a null user sends the cancel text, a user error
	 * sends that error message, and any connection result other than "success" sends that result.
	 */
	final void handleLoginResult(ShareUser user, final String loginPlatform,
			String virtualId) {
		AppLog.a(logTag, "user=" + user);
		MTUser mtUser;
		Message message = new Message();

		if (user != null) {
			String errorMessage = user.errorMessage;
			// Login proceeds only when StringUtils.a holds for errorMessage; otherwise that
			// message is reported as the failure.
			if (StringUtils.a(errorMessage)) {
				
				// 开始连接服务器
				message.what = msgConnecting;
				message.obj = this.getResources().getString(
						R.string.connect_server_loading);
				this.handler.sendMessage(message);
				
				// 登录授权用户保存到share store
				ShareUserStore userManager = new ShareUserStore(
						this.getApplicationContext());
				// Credentials are stored only when userManager.hasUser(loginPlatform) is false.
				if (!userManager.hasUser(loginPlatform)) {
					userManager.saveUser(loginPlatform, user.screenName,
							user.uid, user.accessToken);
				}

				mtUser = new MTUser();
				mtUser.getInfoFromBaseUser(user);
				AppLog.a(logTag, "before connect mtUser=" + mtUser);
				AppLog.logSeparator();
				String connResult = AccountManager.a(
						this.getApplicationContext()).a(mtUser, user.uid,
						virtualId);
				AppLog.b( logTag, "connResult=" + connResult);
				AppLog.logSeparator();
				// The avatar is saved as avatar.png under the app root directory. Its path is kept
				// only when StringUtils.a is false for it, and this happens before the user is
				// written to shared preferences.
				String avatarPath = AccountManager.a(this.getApplicationContext()).b(mtUser, AppConfig.getRootDir() + "/", "avatar.png");
				if(!StringUtils.a(avatarPath))
					mtUser.avatarLocalPath = avatarPath;
				AppLog.b( logTag, "getAvatar path=" + avatarPath);
				// A fresh Message is needed because the first one now belongs to the handler's
				// queue.
				message = new Message();
				if ("success".equals(connResult)) {

					mtUser.saveAllInfo2SP(this.getApplicationContext());

					// 256 tells the handler that a new account was created, and 257 that an
					// existing one logged in.
					if (mtUser.isNewCreated) {
						message.what = msgNewUserCreated;
					} else {
						message.what = msgLoginSuccess;
					}
				} else {
					message.what = msgLoginFailed;
					message.obj = connResult;
				}
			} else {
				message.what = msgLoginFailed;
				message.obj = errorMessage;
			}
		} else {
			message.what = msgLoginFailed;
			message.obj = this.getResources().getString(R.string.error_cancel);
		}

		this.handler.sendMessage(message);
	}

	Handler handler = new LoginHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 16 restarts login on a LoginThread when data is present. Code 17 with RESULT_OK
		// finishes this screen, first opening the info screen when preActivityType is 2. Any other
		// code goes to the auth handler.
		if (requestCode == requestPickPhoto) {
			if (data != null)
				new LoginThread(this, data).start();
		} else if (requestCode == requestShowInfo) {
			if (resultCode == Activity.RESULT_OK) {
				if(ChooseLoginActivity.preActivityType == 2) {
					Intent activityIntent = new Intent(ChooseLoginActivity.this, AccountShowInfoActivity.class);
					startActivity(activityIntent);
				}
				finish();
			}
		} else {
			if (authHandler != null) {
				authHandler.a(requestCode, resultCode, data);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		bindClickListeners();
		// A missing extra defaults to 1, and the stored preference is true only for 1.
		this.preActivityType = this.getIntent().getIntExtra("preActivity", 1);
		if(this.preActivityType == 1) {
			PrefUtils.putBoolean(this.getApplicationContext(), "preActivity", true);
		}else {
			PrefUtils.putBoolean(this.getApplicationContext(), "preActivity", false);
		}
		//记住登录页面
		AppConfig.openLoginScreens.add(new WeakReference<Activity>(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
