package com.mt.mttt.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.mt.mttt.share.user.ShareUser;

import java.io.Serializable;

/**
 * Stand-in for the account SDK's user profile (sign-in service, not shipped): the profile fields
 * the account screens show, kept in this device's preferences.
 */
public class MTUser implements Serializable, Cloneable {
	private static final String PREFS = "account_user";

	public String account, accountEmail, accountTel;
	public String uid, name, gender, birthday, province, city, avatarLocalPath;
	public String qqId, qqName, weiboId, weiboName;
	public boolean isNewCreated;

	public void getInfoFromBaseUser(ShareUser user) {
		uid = user.uid;
		name = user.screenName;
	}

	/** The account is an email when it holds an @, a phone number otherwise. */
	public void splitAccount() {
		accountEmail = null;
		accountTel = null;
		if (account == null || account.length() == 0)
			return;
		if (account.indexOf('@') >= 0)
			accountEmail = account;
		else
			accountTel = account;
	}

	public void saveAllInfo2SP(Context context) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("account", account)
				.putString("uid", uid).putString("name", name).putString("gender", gender)
				.putString("birthday", birthday).putString("province", province).putString("city", city)
				.putString("avatar", avatarLocalPath).putString("qqId", qqId).putString("qqName", qqName)
				.putString("weiboId", weiboId).putString("weiboName", weiboName).commit();
	}

	public void getAllInfo4SP(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		account = sp.getString("account", null);
		uid = sp.getString("uid", null);
		name = sp.getString("name", null);
		gender = sp.getString("gender", null);
		birthday = sp.getString("birthday", null);
		province = sp.getString("province", null);
		city = sp.getString("city", null);
		avatarLocalPath = sp.getString("avatar", null);
		qqId = sp.getString("qqId", null);
		qqName = sp.getString("qqName", null);
		weiboId = sp.getString("weiboId", null);
		weiboName = sp.getString("weiboName", null);
	}

	public void saveAvatarLocalPath2SP(Context context) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("avatar", avatarLocalPath).commit();
	}

	@Override
	public MTUser clone() {
		try {
			return (MTUser) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof MTUser))
			return false;
		MTUser u = (MTUser) o;
		return same(name, u.name) && same(gender, u.gender) && same(birthday, u.birthday)
				&& same(province, u.province) && same(city, u.city) && same(avatarLocalPath, u.avatarLocalPath);
	}

	@Override
	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}

	private static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public String toString() {
		return "MTUser{account=" + account + ", uid=" + uid + ", name=" + name + "}";
	}
}
