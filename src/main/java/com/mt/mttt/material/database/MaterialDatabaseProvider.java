package com.mt.mttt.material.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The material database behind content://com.mt.mttt.provider.database/name/&lt;table&gt;, with the
 * tables material (the installed stickers, frames and backgrounds) and material_theme (the theme
 * packs of the material centre).
 */
public class MaterialDatabaseProvider extends ContentProvider {
    private static final String DATABASE_NAME = "material.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_MATERIAL = "material";
    private static final String TABLE_THEME = "material_theme";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(getContext());
        return true;
    }

    /**
     * The table is the URI's last path segment; any other name is refused.
     */
    private static String table(Uri uri) {
        String name = uri.getLastPathSegment();
        if (TABLE_MATERIAL.equals(name) || TABLE_THEME.equals(name)) {
            return name;
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return id < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_MATERIAL + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " theme_id INTEGER, path TEXT, thumbnail_path TEXT, material_type TEXT,"
                    + " is_online INTEGER, is_show INTEGER, is_show_theme INTEGER)");
            db.execSQL("CREATE TABLE " + TABLE_THEME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " theme_id INTEGER, name TEXT, new_theme INTEGER, preview_url TEXT, thumbnail_url TEXT,"
                    + " top_thumbnail_url TEXT, top_weight INTEGER, update_time TEXT, zip_size INTEGER,"
                    + " zip_url TEXT, download_state INTEGER, material_count INTEGER, is_show INTEGER,"
                    + " is_ad INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
