package com.elvevik.koudai.share;

import java.io.Serializable;

/** 一个第三方账号：平台、账号名、昵称与令牌 */
public class Account implements Serializable {
	public String platform;
	public String name;
	public String nickName;
	public String token;

	public String getUserName() {
		return name;
	}
}
