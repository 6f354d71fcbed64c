package com.elvevik.koudai.account;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 登录用户：口袋账号、资料、手机号与绑定的第三方账号 */
public class UserInfo implements Serializable {
	public String id;
	public String token;
	public String accountName;
	public String name;
	public String nickName;
	public String avatarUrl;
	/** 0 未填，1 男，2 女 */
	public int gender;
	public String phoneNumber;
	public boolean hasPassword;
	public boolean shouldEnterVerify;
	public List<Account> accountBindList = new ArrayList<Account>();

	public static UserInfo fromJson(JSONObject json) {
		UserInfo info = new UserInfo();
		info.fill(json);
		return info;
	}

	public static UserInfo fromJson(String json) throws JSONException {
		return fromJson(new JSONObject(json));
	}

	public void fill(JSONObject json) {
		id = json.optString("id", null);
		token = json.optString("token", null);
		accountName = json.optString("accountName", null);
		name = json.optString("name", null);
		nickName = json.optString("nickName", null);
		avatarUrl = json.optString("avatarUrl", null);
		gender = json.optInt("gender");
		phoneNumber = json.optString("phoneNumber", null);
		hasPassword = json.optBoolean("hasPassword");
		shouldEnterVerify = json.optBoolean("shouldEnterVerify");
		accountBindList.clear();
		JSONArray binds = json.optJSONArray("accountBindList");
		for (int i = 0; binds != null && i < binds.length(); i++) {
			JSONObject b = binds.optJSONObject(i);
			Account account = new Account();
			account.platform = b.optString("platform");
			account.name = b.optString("name");
			account.token = b.optString("token");
			account.nickName = b.optString("nickName");
			accountBindList.add(account);
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONArray binds = new JSONArray();
		for (Account a : accountBindList) {
			binds.put(new JSONObject().put("platform", a.platform).put("name", a.name).put("token", a.token).put("nickName", a.nickName));
		}
		return new JSONObject().put("id", id).put("token", token).put("accountName", accountName).put("name", name).put("nickName", nickName)
				.put("avatarUrl", avatarUrl).put("gender", gender).put("phoneNumber", phoneNumber)
				.put("hasPassword", hasPassword).put("shouldEnterVerify", shouldEnterVerify).put("accountBindList", binds);
	}
}
