package com.mt.mttt.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Starts the camera or the gallery for a picture; the gallery's answer comes back as request 101.
 */
public class PhotoPicker {
	public static final int REQUEST_CAMERA = 100;
	public static final int REQUEST_ALBUM = 101;

	public static void openCamera(Activity activity) {
		activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
	}

	public static void openAlbum(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, REQUEST_ALBUM);
	}
}
