package com.mt.mttt.mtalbum;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/**
 * The device's media store for tests: an images table in SQLite, queried with the caller's own
 * projection, selection and order.
 */
public class MediaStoreProvider extends ContentProvider {

	static SQLiteDatabase db;

	/** Registers the provider with an empty store. */
	public static void install() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id TEXT, bucket_display_name TEXT,"
				+ " _data TEXT, mime_type TEXT)");
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
	}

	public static void addImage(String bucketId, String bucketName, String path, String mimeType) {
		ContentValues values = new ContentValues();
		values.put("bucket_id", bucketId);
		values.put("bucket_display_name", bucketName);
		values.put("_data", path);
		values.put("mime_type", mimeType);
		db.insert("images", null, values);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		return db.query("images", projection, selection, args, null, null, order);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
