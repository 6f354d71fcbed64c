package com.mt.mttt.share.api;

import android.content.Context;

/**
 * Qzone web sign-in.
 */
public class QzoneLoginManager extends OAuthLogin {
	public static final String PLATFORM_QZONE = "Qzone";

	/** The signed-in user's Qzone albums; empty until a list is loaded. */
	public static final AlbumInfo albumInfo = new AlbumInfo();

	private QzoneLoginManager() {
		super(PLATFORM_QZONE, "https://graph.qq.com/oauth2.0/authorize");
	}

	public static class Album {
		public String albumName;
		public String albumId;
	}

	public static class AlbumInfo {
		public int count;
		public final java.util.List<Album> albums = new java.util.ArrayList<Album>();
	}

	public static QzoneLoginManager create(Context context) {
		return new QzoneLoginManager();
	}
}
