package com.sina.weibo.sdk.api;

/** Stand-in for the Weibo SDK's share message: text, image, media link or video. */
public class WeiboMultiMessage {
	public TextObject textObject;
	public ImageObject imageObject;
	public BaseMediaObject mediaObject;
	public VideoSourceObject videoSourceObject;
}
