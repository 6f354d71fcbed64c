package com.elvevik.koudai.request;

/** 设置密码的结果；失败时 errorCode 20028 为验证码错 */
public class SetPasswordResponse {
	public boolean success;
	public int errorCode;
}
