package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat open SDK's request base (outside app, not served by any registry). */
public abstract class BaseReq {
	public String transaction;
}
