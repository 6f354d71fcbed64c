package com.mt.mttt.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the account SDK's AccountManager (sign-in service of the account server, not
 * shipped). It keeps registered accounts in this device's preferences so that the account screens
 * can register, log in and ask for a password mail; no server is called.
 */
public class AccountManager {
	public static final String SUCCESS = "success";
	private static AccountManager instance;
	private final SharedPreferences accounts;
	private final Context context;

	private AccountManager(Context context) {
		this.context = context;
		accounts = context.getSharedPreferences("account_stand_in", Context.MODE_PRIVATE);
	}

	public static synchronized AccountManager getInstance(Context context) {
		if (instance == null)
			instance = new AccountManager(context.getApplicationContext());
		return instance;
	}

	public static AccountManager a(Context context) {
		return getInstance(context);
	}

	/** Message for a result of f(). */
	public static String a(int result) {
		return result == 0 ? "The nickname is empty" : "The nickname is too long";
	}

	/** Checks a nickname: 1 when it can be saved. */
	public int f(String name) {
		if (name == null || name.trim().length() == 0)
			return 0;
		return name.length() > 20 ? 2 : 1;
	}

	/** Joins a third-party user to an account of this device, creating it on first sight. */
	public String a(MTUser user, String uid, String virtualId) {
		user.isNewCreated = !accounts.contains("uid_" + uid);
		accounts.edit().putBoolean("uid_" + uid, true).apply();
		user.uid = uid;
		return SUCCESS;
	}

	/** No account server holds avatars here: there is none to download. */
	public String b(MTUser user, String folder, String fileName) {
		return null;
	}

	/** The logged-in account's profile. */
	public MTUser loadUser() {
		MTUser user = new MTUser();
		user.getAllInfo4SP(context);
		return user;
	}

	/** Keeps the edited profile as the account's own. */
	public String saveUser(MTUser user) {
		user.saveAllInfo2SP(context);
		return SUCCESS;
	}

	public boolean checkEmail(String email) {
		return email != null && accounts.contains("pwd_" + email);
	}

	public String register(String account, String password) {
		if (accounts.contains("pwd_" + account))
			return "account exists";
		accounts.edit().putString("pwd_" + account, password).apply();
		return SUCCESS;
	}

	public String login(String account, String password) {
		String stored = accounts.getString("pwd_" + account, null);
		if (stored == null || !stored.equals(password))
			return "wrong account or password";
		accounts.edit().putString("current", account).apply();
		MTUser user = new MTUser();
		user.account = account;
		user.saveAllInfo2SP(context);
		return SUCCESS;
	}

	public String getLoginAccount() {
		return accounts.getString("current", null);
	}

	public String sendPasswordMail(String email) {
		return checkEmail(email) ? SUCCESS : "unknown email";
	}

	/** No SMS gateway stands behind this stand-in, so no code it is given was sent by it. */
	public String checkSmsCode(String phone, String code) {
		return "unknown code";
	}
}
