package com.elvevik.koudai.request;

/** 注册结果：0 成功，20024 已注册（也算成功），20028 验证码错，20036 手机号已被占用 */
public class RegisterResponse {
	public int code;
	public String message;
}
