/*
 * Compile-time settings shared across the app: logging and cache switches, a cache lifetime,
 * integer codes for modes, share targets, save modes and crops, preview sizes, broadcast action
 * strings, a temp cache path, a share file name, filter names and the bitmap pixel format.
 */
package com.mt.config;

import android.graphics.Bitmap;

public class AppConstants {

	public static final boolean ENABLE_LOG = true;

	public static final int DEFAULT_MODE = 0;

	public static final boolean ENABLE_CACHE = true;

	/** 48 hours in milliseconds */
	public static final long CACHE_EXPIRE_MS = 48 * 3600 * 1000;

	public static final float ITEM_SIZE_DP = 48;

	public static final int SCREEN_WIDTH_DEFAULT = 1080;

	public static final int MODE_SINGLE = 1;
	public static final int MODE_PAIR = 2;
	public static final int MODE_TRIPLE = 3;
	public static final int MODE_QUAD = 4;

	public static enum PhotoSizeMode {
		ORIGINAL_SIZE, SIZE_1_TO_1, SIZE_3_TO_4, SCREEN_SIZE, NO_LIMIT
	};

	public static final int SHARE_TO_FRIENDS = 1;
	public static final int SHARE_TO_TIMELINE = 2;
	public static final int SHARE_TO_QZONE = 3;

	/** Broadcast actions */
	public static final String ACTION_CLOSE = "com.mt.mttt.close.action";
	public static final String ACTION_DB_BUILD = "com.mt.mttt.dbbuild.action";

	public static final String TEMP_CACHE_PATH = "/sdcard/Android/data/com.mt.mttt/cache/.temp";

	public static final String SHARE_IMAGE_NAME = "img_share_friends.img";

	public static final int SAVE_MODE_ORIGINAL = 1;

	public static final int SAVE_MODE_COMPRESSED = 2;

	public static final int SAVE_MODE_THUMB = 3;

	public static final int CROP_NONE = 0;
	public static final int CROP_SQUARE = 1;
	/** 3:4 crop */
	public static final int CROP_PORTRAIT = 2;

	/**
	 * All three preview sizes keep a 9:16 ratio: 540x960, 720x1280 and 1080x1920. The large width
	 * reuses SCREEN_WIDTH_DEFAULT, so changing that constant also changes this one.
	 */
	public static final int PREVIEW_WIDTH_SMALL = 540;
	public static final int PREVIEW_HEIGHT_SMALL = 960;
	public static final int PREVIEW_WIDTH_MEDIUM = 720;
	public static final int PREVIEW_HEIGHT_MEDIUM = 1280;
	public static final int PREVIEW_WIDTH_LARGE = SCREEN_WIDTH_DEFAULT;
	public static final int PREVIEW_HEIGHT_LARGE = 1920;

	/**
	 * RGB_565 stores 2 bytes per pixel and has no alpha channel, so a 1080x1920 bitmap takes
	 * 4,147,200 bytes.
	 */
	public final static Bitmap.Config BITMAP_CONFIG = Bitmap.Config.RGB_565;

	public static final String[] FILTER_NAMES = { "lingbling_androi",
		"pink_androi", "huancaixi_androi", "menghuanxi_androi",
		"quchunyou_androi", "xiaochihuo_androi" };

}
