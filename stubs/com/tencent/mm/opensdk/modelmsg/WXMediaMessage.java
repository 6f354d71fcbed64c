package com.tencent.mm.opensdk.modelmsg;

/** Stand-in for the WeChat open SDK's message: text plus one media object. */
public class WXMediaMessage {
	public String title;
	public String description;
	public IMediaObject mediaObject;

	public interface IMediaObject {
	}
}
