/*
 * Fetches the material center's theme-pack catalogue over HTTP, parses it into MaterialThemeEntity
 * lists and stores them in a MaterialCenterData. It also downloads single packs and reports each
 * download to a count endpoint. loadPacks hands each JSON array to parsePacks, which calls
 * parseTheme per element and filters by app version. Every request goes through one HttpManager
 * that the synchronized getHttpManager fetches lazily. Public calls return 1 for success and -1
 * for failure.
 */
package com.mt.mttt.materialCenter;

import android.content.Context;

import com.mt.mttt.app.AppHelper;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.material.database.MaterialThemeEntity;
import com.mt.mttt.util.Logger;
import com.mt.net.HttpManager;
import com.mt.net.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaterialCenterRepository {
    private static final String ALL_PACKS_URL = "https://assets.example/json/android/allPacks.json";
    /**
     * This is a mutable copy of the catalogue URL. loadPacks reads this field, not the
     * constant, unless the setting mttt.material_catalogue_url names another address.
     */
    private static String allPacksUrl = ALL_PACKS_URL;
    private static final String DOWNLOAD_COUNT_URL = "http://assets.example/statistics/acountdownload";
    // 获取主题时拿到的值
    public final int resultSuccess = 1;
    public final int resultFailure = -1;
    public final int resultNone = 0;

    private static volatile MaterialCenterRepository instance = null;
    private HttpManager httpManager = null;
    private String tag = "material";

    private MaterialCenterRepository() {
    }

    /**
     * The Context is not kept: both constructors leave the object empty, and the HttpManager is
     * fetched on the first request.
     */
    private MaterialCenterRepository(Context context) {
    }

    public static MaterialCenterRepository getInstance() {
        if (instance == null) {
            synchronized (MaterialCenterRepository.class) {
                if (instance == null) {
                    instance = new MaterialCenterRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Whichever getInstance overload runs first creates the instance; after that the Context
     * argument has no effect.
     */
    public static MaterialCenterRepository getInstance(Context mContext) {
        if (instance == null) {
            synchronized (MaterialCenterRepository.class) {
                if (instance == null) {
                    instance = new MaterialCenterRepository(mContext);
                }
            }
        }
        return instance;
    }

    /**
     * updateTime, allThemePacks and topThemePacks must all be present, or a JSONException falls to
     * the catch and -1 is returned. The setters run only after both lists have parsed, so a failed
     * load leaves materialCenterData unchanged. A single bad pack object is skipped inside
     * parsePacks instead of failing the load.
     */
    public int loadPacks(MaterialCenterData materialCenterData) {
        Response response = getHttpManager().get(System.getProperty("mttt.material_catalogue_url", allPacksUrl));
        if (response != null && "success".equals(response.result)) {
            try {
                JSONObject dataJson = response.getJsonObject();
                String updateTime = dataJson.getString("updateTime");
                JSONArray allThemePacksArray = dataJson.getJSONArray("allThemePacks");
                JSONArray topPacks = dataJson.getJSONArray("topThemePacks");
                List<MaterialThemeEntity> themePackList = parsePacks(allThemePacksArray);
                List<MaterialThemeEntity> topPackList = parsePacks(topPacks);
                materialCenterData.setUpdateTime(updateTime);
                materialCenterData.setThemePacks(themePackList);
                materialCenterData.setTopPacks(topPackList);
                return 1;
            } catch (Exception e2) {
                Logger.logException(e2);
                return -1;
            }
        }
        return -1;
    }

    /**
     * The report thread is started after downloadWithId returns, whatever its outcome, so failed
     * downloads are counted too. The returned value reflects only the download response.
     */
    public int download(final int id, String url, String savePath, String fileName, Integer type, Integer location, Integer size) {
        Response response = getHttpManager().downloadWithId(id, url, savePath, fileName, type, location, size);
        new Thread() {
            @Override
            public void run() {
                super.run();
                reportDownload(id);
            }
        }.start();
        if (response != null && "success".equals(response.result)) {
            return 1;
        }
        return -1;
    }

    private int reportDownload(int id) {
        // The one-element JSON array is built by concatenation, so id 42 gives
        // [{"id":"42","downcount":1}], with the id sent as a string. The result of this method is
        // discarded by the thread in download.
        String downLoadId = "[{\"id\":\"" + id + "\",\"downcount\":1}]";
        Map<String, Object> params = new HashMap();
        params.put("download", downLoadId);
        Response response = getHttpManager().request(System.getProperty("mttt.material_count_url", DOWNLOAD_COUNT_URL), params);
        if (response != null && "success".equals(response.result)) {
            return 1;
        }
        return -1;
    }

    /**
     * A null array gives null rather than an empty list. A pack that fails parseTheme is logged
     * and skipped. A non-object element throws from getJSONObject outside the try, which aborts
     * loadPacks. A pack is kept when compatible is 0 or not above the app's version code. With
     * version code 30, compatible 25 and 0 are kept and 31 is dropped.
     */
    private List<MaterialThemeEntity> parsePacks(JSONArray packsArray) throws JSONException {
        if (packsArray == null) {
            return null;
        }
        List<MaterialThemeEntity> packList = new ArrayList();
        int i = 0;
        for (i = 0; i < packsArray.length(); i++) {
            JSONObject packObject = packsArray.getJSONObject(i);
            try {
                MaterialThemeEntity themePack = parseTheme(packObject);
                if (AppHelper.getVersionCode(MtttApplication.getInstance()) >= themePack.getCompatible() || themePack.getCompatible() == 0) {
                    Logger.logMessage("=================== " + AppHelper.getVersionCode(MtttApplication.getInstance()));
                    Logger.logMessage("=================== " + themePack.getCompatible());
                    packList.add(themePack);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return packList;
    }

    protected MaterialThemeEntity parseTheme(JSONObject dataJson) throws JSONException {
        MaterialThemeEntity materialTheme = new MaterialThemeEntity();
        materialTheme.setThemeId(dataJson.getInt("id"));
        materialTheme.setName(dataJson.getString("name"));
        materialTheme.setMaterialCount(dataJson.getInt("count"));
        materialTheme.setPreviewUrl(dataJson.getString("previewUrl"));
        materialTheme.setThumbnailUrl(dataJson.getString("thumbnailUrl"));
        if (dataJson.has("topThumbnailUrl")) {
            materialTheme.setTopThumbnailUrl(dataJson.getString("topThumbnailUrl"));
        }
        materialTheme.setZipSize(dataJson.getInt("zipSize"));
        materialTheme.setZipUrl(dataJson.getString("zipUrl"));
        // compatible is best effort: a missing key or a non-numeric value is only logged, and an
        // empty string is skipped, so in all three cases the entity keeps whatever compatible
        // value it started with.
        try {
            String compatible = dataJson.getString("compatible");
            if (compatible.length() != 0) {
                materialTheme.setCompatible(Integer.valueOf(compatible).intValue());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        Logger.logLong(this.tag, "fromJSON2Theme theme=" + materialTheme);
        return materialTheme;
    }

    /**
     * Synchronized because download's reporting thread and the calling thread can both reach this,
     * and they must share one cached HttpManager.
     */
    private synchronized HttpManager getHttpManager() {
        if (this.httpManager == null) {
            this.httpManager = HttpManager.getInstance();
        }
        return this.httpManager;
    }
}
