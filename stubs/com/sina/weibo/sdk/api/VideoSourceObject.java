package com.sina.weibo.sdk.api;

import android.net.Uri;

/** Stand-in for the Weibo SDK's local video object. */
public class VideoSourceObject {
	public Uri videoPath;
}
