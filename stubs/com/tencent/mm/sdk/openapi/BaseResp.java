package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK's response base: errCode 0 is success, transaction is the
 * caller's tag of the request.
 */
public class BaseResp {
	public int errCode;
	public String transaction;
}
