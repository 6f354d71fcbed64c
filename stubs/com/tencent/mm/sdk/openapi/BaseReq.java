package com.tencent.mm.sdk.openapi;

/** Stand-in for the old WeChat SDK's request base (sign-in/share service, not served by any registry). */
public abstract class BaseReq {
	public String transaction;
}
