/*
 * Reads and writes material and material-theme rows through a content provider, using two content
 * URIs and one ContentResolver obtained from the Context given at construction. Entities are
 * turned into ContentValues for inserts. Query cursors are turned back into entity lists, and any
 * material path still under AppHelper.cacheDir is rewritten to the material directory and written
 * back. Every insert, and the theme delete and update helpers, go through applyBatch, so failures
 * come back as false; the other update and delete methods call the resolver directly. Two rebuild
 * paths unzip material packages, from the bundled asset or from a downloaded file, parse their
 * materials.xml with MaterialXmlParser and insert the results.
 */
package com.mt.mttt.material.database.dao;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.mt.config.AppConstants;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.ZipExtractor;
import com.mt.mttt.material.database.MaterialEntity;
import com.mt.mttt.material.database.MaterialThemeEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MaterialEntityManager {
    /**
     * Both tables are addressed as paths under the same provider authority that applyOperations
     * passes to applyBatch; every read and write here targets one of these two URIs.
     */
    private Uri themeUri = Uri.parse("content://com.mt.mttt.provider.database/name/material_theme");
    private Uri materialUri = Uri.parse("content://com.mt.mttt.provider.database/name/material");

    /**
     * Set in the constructor; several methods still fetch it again from the context when it is
     * null before use.
     */
    private ContentResolver resolver;

    /**
     * Looks for rows with is_online=0, the value rebuildFromAssets gives to materials unpacked
     * from the bundled assets; one such row is enough for true. The cursor is closed on both
     * outcomes, and a null cursor counts as none.
     */
    public boolean hasOfflineMaterials() {
        if(resolver == null) {
            resolver = context.getContentResolver();
        }
        Cursor cursor = resolver.query(materialUri, null, "(is_online=0)", null, null);

        if (cursor != null && cursor.getCount() != 0) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    /**
     * Runs the whole list as one applyBatch call on the provider authority. Remote,
     * operation-application and SQLite failures are printed and turned into false; any other
     * runtime exception propagates to the caller.
     */
    private boolean applyOperations(ArrayList<ContentProviderOperation> opList){
        if(resolver == null){
            resolver = context.getContentResolver();
        }
        try {
            resolver.applyBatch("com.mt.mttt.provider.database", opList);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }catch (SQLiteException e){
            e.printStackTrace();
        }


        return false;
    }

    /**
     * The id is an int, so concatenating it into the selection yields only digits; true when at
     * least one material row carries this theme_id.
     */
    public boolean hasMaterialsForTheme(int themeId) {
        String selection = "( theme_id=" + themeId + ")";
        List<MaterialEntity> result = queryMaterials(selection, false);
        return result != null && result.size() != 0;
    }

    /**
     * Same check as hasMaterialsForTheme, run against the theme table instead.
     */
    public boolean hasThemeEntries(int themeId) {
        String selection = "( theme_id=" + themeId + ")";
        List<MaterialThemeEntity> result = queryThemes(selection);
        return result != null && result.size() != 0;
    }

    /**
     * Source of the ContentResolver, of the AssetManager used by rebuildFromAssets and of the
     * broadcast that method sends.
     */
    private Context context;
    public MaterialEntityManager(Context context){
        this.context = context;
        resolver = this.context.getContentResolver();
    }

    /**
     * 批量添加
     */
    public boolean insertMaterials(List<MaterialEntity> materials) {
        // One insert operation per entity, all sent in a single batch. No _id is put in the
        // values, so row ids come from the provider.
        ArrayList<ContentProviderOperation> opList = new ArrayList<>();

        for(MaterialEntity material : materials) {
            ContentValues values = materialToValues(material);
            opList.add(ContentProviderOperation.newInsert(materialUri).withValues(values).build());
        }

        return applyOperations(opList);
    }

    public boolean insertMaterial(MaterialEntity material) {
        ArrayList<ContentProviderOperation> opList = new ArrayList<>();

        ContentValues values = materialToValues(material);
        opList.add(ContentProviderOperation.newInsert(materialUri).withValues(values).build());

        return applyOperations(opList);
    }

    /**
     * LIKE with % on both sides matches any stored path containing the argument, so for example
     * frame removes both .../frame1.png and .../frame2.png; a % or _ inside the argument also acts
     * as a wildcard. Returns true whatever the deleted count.
     */
    public boolean deleteMaterialsByPath(String path){
        if(resolver == null){
            resolver = context.getContentResolver();
        }
        String selection = "(path like ?)";
        resolver.delete(materialUri, selection, new String[]{"%" + path + "%"});
        return true;
    }
    /**
     * The selection is passed raw with no arguments. With sort, rows are ordered by is_online
     * descending, so downloaded rows (1) come before asset rows (0); otherwise provider order is
     * kept. cursorToMaterials consumes and closes the cursor, and may write rewritten thumbnail
     * paths back to the table while doing so.
     */
    public List<MaterialEntity> queryMaterials(String selection, boolean sort) {
        List<MaterialEntity> result = new ArrayList<MaterialEntity>();
        if(resolver == null){
            resolver = context.getContentResolver();
        }
        String sortString = null;
        if(sort){
            sortString = "is_online DESC";
        }
        Cursor cursor = resolver.query(materialUri, null, selection, null, sortString);
        result = cursorToMaterials(cursor);
        return result;
    }

/**
 * Sets download_state and stamps update_time with the local time as 14 digits in yyyyMMddHHmmss
 * order. theme_id is compared with a quoted literal such as '7'. Returns true only when at least
 * one theme row changed. Uses the resolver set by the constructor without the null re-fetch.
 */
public boolean updateDownloadState(int themeId, int state) {
    ContentValues values = new ContentValues();
    values.put("download_state", state);

    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
    String nowTime = sdf.format(new Date());
    values.put("update_time", nowTime);

    long updateCount = resolver.update(themeUri, values, "theme_id = '"
            + themeId + "'", null);

    return updateCount > 0;
}

    /**
     * 更新主题が表示されるかどうか
     */
    public boolean updateThemeShow(int themeId, int isShow){
        // Writes the flag twice: is_show on the theme row and is_show_theme on every material row
        // of that theme. The result reflects only the material update, so a theme with no material
        // rows returns false even when its theme row changed.
        ContentValues values = new ContentValues();
        values.put("is_show", isShow);
        resolver.update(themeUri, values, "theme_id = '"
                + themeId + "'", null);

        ContentValues values1 = new ContentValues();
        values1.put("is_show_theme", isShow);
        long materialNum = resolver.update(materialUri, values1, "theme_id = '"+themeId+"'", null);

        Logger.writeLog("MaterialEntityManager", ">>>themeId = " + themeId + "   isShow = " + isShow + "  result = " + materialNum);
        return materialNum > 0;
    }
    /**
     * Matches thumbnail_path exactly, bound as an argument rather than through LIKE, and sets
     * is_show on the matching materials; true when any row changed.
     */
    public boolean updateShowByThumbnail(String thumbnailPath, int isShow) {

        ContentValues values1 = new ContentValues();
        values1.put("is_show", isShow);

        long updateMaterial = resolver.update(materialUri, values1, "thumbnail_path = ?",
                new String[]{thumbnailPath});

        return updateMaterial > 0;
    }

    /**
     * Finds materials by their current thumbnail path and stores the new path and thumbnail path.
     * cursorToMaterials calls it while iterating, so rewritten locations are persisted.
     */
    public boolean updatePathByThumbnail(String thumbnailPathSource, String path, String thumbnailPathTarget){
        ContentValues values1 = new ContentValues();
        values1.put("path", path);
        values1.put("thumbnail_path", thumbnailPathTarget);

        long updateMaterial = resolver.update(materialUri, values1, "thumbnail_path = ?",
                new String[]{thumbnailPathSource});

        return updateMaterial > 0;
    }

    /**
     * Sets only new_theme; updateThemeState sets it together with download_state in one update.
     */
    public boolean updateNewTheme(int themeId, int newTheme) {
        ContentValues values = new ContentValues();
        values.put("new_theme", newTheme);

        long updateCount = resolver.update(themeUri, values, "theme_id = '"
                + themeId + "'", null);

        return updateCount > 0;

    }

    public boolean updateThemeState(int themeId, int downloadSate, int newTheme) {
        ContentValues values = new ContentValues();
        values.put("download_state", downloadSate);
        values.put("new_theme", newTheme);

        long updateCount = resolver.update(themeUri, values, "theme_id = '"
                + themeId + "'", null);

        return updateCount > 0;
    }

    public boolean isUpdating() {
        return false;
    }

    public boolean isDownloading() {
        return false;
    }

    /**
     * Copies the 14 theme fields that cursorToThemes reads back. No _id is included, so inserts
     * let the provider assign one.
     */
    public ContentValues themeToValues(MaterialThemeEntity theme) {
        ContentValues values = new ContentValues();

        values.put("name", theme.getName());
        values.put("new_theme", theme.getNewTheme());
        values.put("preview_url", theme.getPreviewUrl());
        values.put("theme_id", theme.getThemeId());
        values.put("thumbnail_url", theme.getThumbnailUrl());
        values.put("top_thumbnail_url", theme.getTopThumbnailUrl());
        values.put("top_weight", theme.getTopWeight());
        values.put("update_time", theme.getUpdateTime());
        values.put("zip_size", theme.getZipSize());
        values.put("zip_url", theme.getZipUrl());
        values.put("download_state", theme.getDownloadState());
        values.put("material_count", theme.getMaterialCount());
        values.put("is_show", theme.getIsShow());
        values.put("is_ad", theme.getIsAd());

        return values;
    }

    /**
     * Seven columns, matching what cursorToMaterials reads besides _id.
     */
    private ContentValues materialToValues(MaterialEntity material) {
        ContentValues values = new ContentValues();
        values.put("theme_id", material.getThemeId());
        values.put("path", material.getPath());
        values.put("thumbnail_path", material.getThumbnailPath());
        values.put("material_type", material.getMaterialType());
        values.put("is_online", material.getIsOnline());
        values.put("is_show", material.getIsShow());
        values.put("is_show_theme", material.getIsShowTheme());
        return values;
    }

    /**
     * Column indexes are looked up once, and a missing column (-1) leaves that field at the
     * entity's default. A null cursor gives an empty list; otherwise the cursor is closed after
     * the last row.
     */
    private List<MaterialEntity> cursorToMaterials(Cursor cursor) {
        List<MaterialEntity> result = new ArrayList<MaterialEntity>();
        if (cursor != null) {
            int idColumn = cursor.getColumnIndex("_id");
            int materialTypeColumn = cursor.getColumnIndex("material_type");
            int pathColumn = cursor.getColumnIndex("path");
            int thumbnailPathColumn = cursor.getColumnIndex("thumbnail_path");

            int themeIdColumn = cursor.getColumnIndex("theme_id");
            int isOnlineColumn = cursor.getColumnIndex("is_online");
            int isShowColumn = cursor.getColumnIndex("is_show");
            int isShowThemeColumn = cursor.getColumnIndex("is_show_theme");

            // Runs once before the rows are read; each row's paths are then compared with
            // AppHelper.cacheDir.
            AppHelper.initCacheDirFromApp();

            for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                MaterialEntity material = new MaterialEntity();
                if(idColumn != -1){
                    material.setId(cursor.getInt(idColumn));
                }
                if (materialTypeColumn != -1) {
                    material.setMaterialType(cursor.getString(materialTypeColumn));
                }
                if (pathColumn != -1) {
                    // 旧缓存目录下的路径替换为当前素材目录
                    String path = cursor.getString(pathColumn);
                    if (!TextUtils.isEmpty(path) && path.contains(AppHelper.cacheDir)) {
                        path = path.replace(AppHelper.cacheDir, AppHelper.getMaterialDir());
                    }
                    material.setPath(path);
                }
                if (thumbnailPathColumn != -1) {
                    String thumbnailPath = cursor.getString(thumbnailPathColumn);
                    // For example, with cacheDir /a/cache and material dir /b/mat, /a/cache/t.png
                    // becomes /b/mat/t.png. The row is matched by its old thumbnail path and gets
                    // both the new thumbnail and the path rewritten just above, so the path column
                    // has to be handled first.
                    if (!TextUtils.isEmpty(thumbnailPath) && thumbnailPath.contains(AppHelper.cacheDir)) {
                        String change = thumbnailPath.replace(AppHelper.cacheDir, AppHelper.getMaterialDir());
                        updatePathByThumbnail(thumbnailPath, material.getPath(), change);
                        thumbnailPath = change;
                    }
                    material.setThumbnailPath(thumbnailPath);
                }
                if (themeIdColumn != -1) {
                    material.setThemeId(cursor.getInt(themeIdColumn));
                }
                if(isOnlineColumn != -1) {
                    material.setIsOnline(cursor.getInt(isOnlineColumn));
                }
                if(isShowColumn != -1) {
                    material.setIsShow(cursor.getInt(isShowColumn));
                }
                if(isShowThemeColumn != -1){
                    material.setIsShowTheme(cursor.getInt(isShowThemeColumn));
                }
                result.add(material);
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Same pattern as cursorToMaterials for the 14 theme columns, but with no path rewriting. A
     * null cursor gives an empty list, and the cursor is closed afterwards.
     */
    private List<MaterialThemeEntity> cursorToThemes(Cursor cursor) {
        List<MaterialThemeEntity> result = new ArrayList<MaterialThemeEntity>();
        if (cursor != null) {
            int nameColumn = cursor.getColumnIndex("name");
            int newThemeColumn = cursor.getColumnIndex("new_theme");
            int previewUrlColumn = cursor.getColumnIndex("preview_url");
            int themeIdColumn = cursor.getColumnIndex("theme_id");
            int thumbnailUrlColumn = cursor.getColumnIndex("thumbnail_url");
            int topThumbnailUrlColumn = cursor.getColumnIndex("top_thumbnail_url");
            int topWeightColumn = cursor.getColumnIndex("top_weight");
            int updateTimeColumn = cursor.getColumnIndex("update_time");
            int zipSizeColumn = cursor.getColumnIndex("zip_size");
            int zipUrlColumn = cursor.getColumnIndex("zip_url");
            int downloadStateColumn = cursor.getColumnIndex("download_state");
            int materialCountColumn = cursor.getColumnIndex("material_count");
            int isShowColumn = cursor.getColumnIndex("is_show");
            int isAdColumn = cursor.getColumnIndex("is_ad");

            for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                MaterialThemeEntity theme = new MaterialThemeEntity();

                if (newThemeColumn != -1) {
                    theme.setNewTheme(cursor.getInt(newThemeColumn));
                }
                if (nameColumn != -1) {
                    theme.setName(cursor.getString(nameColumn));
                }
                if (previewUrlColumn != -1) {
                    theme.setPreviewUrl(cursor.getString(previewUrlColumn));
                }
                if (themeIdColumn != -1) {
                    theme.setThemeId(cursor.getInt(themeIdColumn));
                }
                if (thumbnailUrlColumn != -1) {
                    theme.setThumbnailUrl(cursor.getString(thumbnailUrlColumn));
                }
                if (topThumbnailUrlColumn != -1) {
                    theme.setTopThumbnailUrl(cursor.getString(topThumbnailUrlColumn));
                }
                if (topWeightColumn != -1) {
                    theme.setTopWeight(cursor.getInt(topWeightColumn));
                }
                if (updateTimeColumn != -1) {
                    theme.setUpdateTime(cursor.getString(updateTimeColumn));
                }
                if (zipSizeColumn != -1) {
                    theme.setZipSize(cursor.getInt(zipSizeColumn));
                }
                if (zipUrlColumn != -1) {
                    theme.setZipUrl(cursor.getString(zipUrlColumn));
                }
                if(downloadStateColumn != -1) {
                    theme.setDownloadState(cursor.getInt(downloadStateColumn));
                }

                if(materialCountColumn != -1){
                    theme.setMaterialCount(cursor.getInt(materialCountColumn));
                }

                if(isShowColumn != -1){
                    theme.setIsShow(cursor.getInt(isShowColumn));
                }

                if(isAdColumn != -1){
                    theme.setIsAd(cursor.getInt(isAdColumn));
                }

                result.add(theme);
            }
            cursor.close();
        }
        return result;
    }

    public boolean insertTheme(MaterialThemeEntity theme) {
        ArrayList<ContentProviderOperation> opList = new ArrayList<>();

        ContentValues values = themeToValues(theme);
        opList.add(ContentProviderOperation.newInsert(themeUri).withValues(values).build());

        return applyOperations(opList);
    }

    /**
     * All themes go in one applyBatch call, so a failing operation makes the whole call return
     * false; how far earlier operations stay applied depends on the provider.
     */
    public boolean insertThemes(List<MaterialThemeEntity> themes) {
        ArrayList<ContentProviderOperation> opList = new ArrayList<>();

        for(MaterialThemeEntity theme : themes) {
            ContentValues values = themeToValues(theme);
            opList.add(ContentProviderOperation.newInsert(themeUri).withValues(values).build());
        }

        return applyOperations(opList);
    }

    /**
     * Passes the selection and arguments through unchanged. Wrapping the delete in a batch turns
     * provider errors into false.
     */
    public boolean deleteThemes(String selection, String[] mSelectionArgs) {
        ArrayList<ContentProviderOperation> opList = new ArrayList<>();

        opList.add(ContentProviderOperation.newDelete(themeUri).withSelection(selection, mSelectionArgs).build());



        return applyOperations(opList);
    }

    /**
     * Deletes every theme row through a batch, so errors become false; deleteAllThemes does the
     * same directly and always returns true.
     */
    public boolean clearThemesBatch() {
        ArrayList<ContentProviderOperation> opList = new ArrayList<>();

        opList.add(ContentProviderOperation.newDelete(themeUri).build());

        return applyOperations(opList);
    }

    public boolean updateThemes(String selection,
                                String[] selectionArgs,
                                ContentValues values) {
        ArrayList<ContentProviderOperation> opList = new ArrayList<>();

        opList.add(ContentProviderOperation.newUpdate(themeUri).withSelection(selection, selectionArgs).withValues(values).build());

        return applyOperations(opList);
    }

    /**
     * The selection is passed raw with no arguments, and rows keep provider order.
     */
    public List<MaterialThemeEntity> queryThemes(String selection) {
        List<MaterialThemeEntity> result = new ArrayList<MaterialThemeEntity>();
        if(resolver == null){
            resolver = context.getContentResolver();
        }
        Cursor cursor = resolver.query(themeUri, null, selection, null, null);
        result = cursorToThemes(cursor);
        return result;
    }

    /**
     * sort is handed to the provider as the sort order; null keeps provider order.
     */
    public List<MaterialThemeEntity> queryThemesSorted(String selection, String sort) {
        List<MaterialThemeEntity> result = new ArrayList<MaterialThemeEntity>();
        if(resolver == null){
            resolver = context.getContentResolver();
        }
        Cursor cursor = resolver.query(themeUri, null, selection, null, sort);
        result = cursorToThemes(cursor);
        return result;
    }

    /**
     * Deletes rows whose is_online equals the argument; rebuildFromAssets passes 0 to drop
     * asset-sourced rows before reinserting them. Returns true regardless of the count.
     */
    public boolean deleteOnlineMaterials(int isOnline) {
        if(resolver == null){
            resolver = context.getContentResolver();
        }
        String selection = "(is_online=" + isOnline + ")";
        resolver.delete(materialUri, selection, null);
        return true;
    }


    /**
     * After removing the theme's materials it resets the theme row: download_state goes to 0, then
     * is_show goes to 0 through updateThemeShow. The material half of that second call finds no
     * rows, because they were just deleted.
     */
    public boolean deleteMaterialsByTheme(int theme) {
        if(resolver == null){
            resolver = context.getContentResolver();
        }
        String selection = "(theme_id=" + theme + ")";
        resolver.delete(materialUri, selection, null);
        //删除之后更新主题状态
        updateDownloadState(theme, 0);
        updateThemeShow(theme, 0);
        return true;
    }

    public boolean deleteAllThemes(){
        if(resolver == null){
            resolver = context.getContentResolver();
        }
        resolver.delete(themeUri, null, null);
        return true;
    }

    /**
     * Empties material/ under the material dir and unzips the bundled material.zip into it. It
     * then parses materials.xml with is_online 0 and theme 0, merges the result with the stored
     * offline rows, replaces those rows and broadcasts the rebuild action. Returns false if
     * unzipping, parsing or inserting fails.
     */
    public boolean rebuildFromAssets() {
        ZipExtractor ze = new ZipExtractor();
        AssetManager am = context.getAssets();
        List<String> materialPathList = new ArrayList<String>();

        String desStr = AppHelper.getMaterialDir() + "/material/";
        File des = new File(desStr);

        Logger.logMessage("======================== material file is exist ==== " + des.exists());

        try {
            // Only direct children are deleted, and File.delete does not remove a non-empty
            // subdirectory. Failures here are logged and the rebuild goes on.
            if (des.exists() && des.isDirectory()) {
                File[] files = des.listFiles();
                for (int i = 0; i < files.length; i++) {
                    files[i].delete();
                }
                Logger.writeLog("MaterialEntityManager", ">>>>delete local file success ");
            }
        }catch (Exception e){
            Logger.writeLog("MaterialEntityManager", ">>>>delete local file error error = " + e.getMessage());
        }

        InputStream in = null;
        try {
            in = am.open("material.zip");
        } catch (IOException e) {
            Logger.logException(e);
        }

        boolean isSucessUnzip = ze.extractZip(in,desStr);
        if (!isSucessUnzip) {
            closeQuietly(in);
            return false;
        }

        // The zip stream is closed before the variable is reused for the XML; a close failure ends
        // the rebuild with false.
        try {
            in.close();
        } catch (IOException e) {

            return false;
        }

        MaterialXmlParser parser = new MaterialXmlParser();
        List<MaterialEntity> materials = null;
        try {
            in = am.open("materials.xml");
            // Paths from the XML are prefixed with desStr, so the map keys below are full paths.
            materials = parser.parseMaterials(in, 0, desStr, 0);
            in.close();
        } catch (Exception e) {
            closeQuietly(in);
            return false;
        }

        // 用数据库中已有的离线素材替换同路径的素材，删除FILTER_NAMES中设置的素材，
        // 并删除数据库中原有的离线素材记录
        List<MaterialEntity>  materialsFromDB = queryMaterials("(is_online=0)", false);
        Map<String, MaterialEntity> materialMap = new LinkedHashMap<String, MaterialEntity>();

        if (materials != null && materials.size() > 0) {
            for (int i = 0; i < materials.size(); ++i) {
                MaterialEntity material = materials.get(i);
                // Keyed by path: duplicate paths in the XML collapse to the last one. The insert
                // order follows the XML order, which the pickers show (the no-frame entry first).
                materialMap.put(material.getPath(), material);

                // This runs inside the loop, once per parsed material; each pass deletes stored
                // rows whose path contains any filter name.
                if (AppConstants.FILTER_NAMES != null && AppConstants.FILTER_NAMES.length > 0) {
                    for (int j = 0; j < AppConstants.FILTER_NAMES.length; ++j) {
                        deleteMaterialsByPath(AppConstants.FILTER_NAMES[j]);
                    }
                }
            }

            if (materialsFromDB != null && materialsFromDB.size() > 0) {
                for (int i = 0; i < materialsFromDB.size(); ++i) {
                    MaterialEntity material = materialsFromDB.get(i);
                    // A stored row with the same path replaces the parsed one, so its theme_id,
                    // material_type and show flags are reinserted instead of the XML values.
                    // Stored rows whose path is absent from the XML are not carried over.
                    if (materialMap.containsKey(material.getPath())) {
                        materialMap.put(material.getPath(), material);
                    }
                }
            }
            materials.clear();
            for (String path : materialMap.keySet()) {
                materials.add(materialMap.get(path));
            }
            // Removing all is_online=0 rows right before the insert leaves one offline row per
            // path afterwards.
            deleteOnlineMaterials(0);
        } else {
            deleteOnlineMaterials(0);
        }

        Logger.writeLog(">>>>MaterialEntityManager", ">>>>>material size = " + (materials == null?0:materials.size()));

        boolean isInsertBawardData = insertMaterials(materials);
        if(!isInsertBawardData){

            return false;
        }

        // The flag is set and the broadcast sent only after a successful insert.
        AppSettings.setMaterialUpdateV260(true);
        Intent intent = new Intent();
        intent.setAction("com.mt.mttt.dbbuild.action");
        context.sendBroadcast(intent);

        return true;
    }

    /**
     * Unpacks a downloaded theme zip into its own directory under the material dir and deletes the
     * zip. It then parses materials.xml as online rows for the theme id taken from the file name
     * and inserts them in reversed order. Being synchronized, two calls on one manager never
     * unpack and insert at once. A missing zip returns false; a missing materials.xml after
     * extraction throws FileNotFoundException, because that stream is opened outside the try.
     */
    public synchronized boolean buildDatabaseFromFile(String pathName) throws FileNotFoundException {
        ZipExtractor ze = new ZipExtractor();
        File file = new File(pathName);
        if (!file.exists()) return false;

        // The name runs from after the last '/' up to, but not including, the character before the
        // last '.'; for example, /d/t123x.zip gives t123.
        String subZipName = pathName.substring(pathName.lastIndexOf("/")+1, pathName.lastIndexOf("." ) - 1);
        String desStr = AppHelper.getMaterialDir() + "/" + subZipName + "/";
        File des = new File(desStr);
        if(!des.exists()){
            des.mkdirs();
        }

        FileInputStream in = new FileInputStream(file);
        boolean isSucessUnzip = ze.extractZip(in, desStr);
        closeQuietly(in);
        Logger.logMessage("buildDatabaseByDownloadResource =======  isSucessUnzip " + isSucessUnzip);
        if(!isSucessUnzip){

            // 解压失败 返回失败
            return false;
        }

        // The zip is removed only after a successful extraction; on failure it stays in place.
        file.delete();

        MaterialXmlParser parser = new MaterialXmlParser();
        List<MaterialEntity> materials = null;
        File xmlFile = new File(desStr + "materials.xml");
        in = new FileInputStream(xmlFile);

        try {
            // A name without digits yields an empty string, which parseInt rejects; the catch
            // turns that into false.
            int themeId = Integer.parseInt(extractFirstNumber(subZipName));
            materials = parser.parseMaterials(in, 1, desStr, themeId);
            in.close();
        } catch (Exception e) {
            closeQuietly(in);
            return false;
        }

        // Reversed so the rows are inserted in the opposite of XML order.
        Collections.reverse(materials);

        boolean isInsertBawardData = insertMaterials(materials);
        if(!isInsertBawardData){

            return false;
        }

        return true;
    }

    /**
     * Returns the first run of digits, so t123 gives 123, or an empty string when there is none.
     */
    private String extractFirstNumber(String str) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(str);

        if (matcher.find()){
            return matcher.group(0);
        }

        return "";
    }

    /**
     * Accepts null; a close failure is printed, not thrown.
     */
    private void closeQuietly(InputStream in) {
        if (in == null) {
            return;
        }
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
