package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat open SDK's response base: errCode 0 is success. */
public class BaseResp {
	public int errCode;
	public String transaction;
}
