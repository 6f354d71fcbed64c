package com.tencent.mm.opensdk.modelmsg;

/** Stand-in for the WeChat open SDK's image object (a local file). */
public class WXImageObject implements WXMediaMessage.IMediaObject {
	public String imagePath;
}
