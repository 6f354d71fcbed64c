package com.elvevik.koudai.activity;

import com.elvevik.koudai.account.UserInfo;

import java.io.Serializable;

/** 登录、设置主账号等页面经 "handler" Messenger 交回的结果；resultCode 0 为成功 */
public class ActivityResult {
	public int resultCode;
	public String loginType;
	public String result;
	public UserInfo userInfo;
	public Serializable data;
}
