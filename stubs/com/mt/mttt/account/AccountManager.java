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

	private AccountManager(Context context) {
		accounts = context.getSharedPreferences("account_stand_in", Context.MODE_PRIVATE);
	}

	public static synchronized AccountManager getInstance(Context context) {
		if (instance == null)
			instance = new AccountManager(context.getApplicationContext());
		return instance;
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
