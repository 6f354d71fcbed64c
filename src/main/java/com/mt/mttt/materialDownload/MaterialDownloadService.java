/*
 * Offers a static front end to the shared DownloadManager2. Callers register a download URL per
 * theme id and start a download by theme id; listeners, attached entities and task lookups are
 * keyed by entity id. onBind returns null, and all state lives in static fields shared by every
 * caller.
 */
package com.mt.mttt.materialDownload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.renvozo.net.DownloadInfo;
import com.renvozo.net.DownloadManager2;
import com.renvozo.net.http.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class MaterialDownloadService extends Service {
    private static final String TAG = "MaterialDownloadService";
    private static DownloadManager2 downloader = DownloadManager2.getInstance();
    /**
     * Keyed by theme id, so registering an id again replaces its URL. startDownload does nothing
     * for an id that was never registered.
     */
    private static Map<Integer, String> downloadUrls = new HashMap();

    public static void addListener(ResultCallback listener, Object entityId) {
        downloader.enqueue(listener, entityId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void registerUrl(int themeid, String url) {
        downloadUrls.put(themeid, url);
    }

    public static void startDownload(int themeid) {
        String url = downloadUrls.get(themeid);
        if (url != null) {
            downloader.putTask(null, url);
            downloader.unzipMaterial(url);
        }
    }

    public static DownloadInfo getDownloadTask(Object entityId) {
        return downloader.getTask(entityId);
    }

    public static void attach(Object attachedEntity, Object entityId) {
        downloader.putEntityId(attachedEntity, entityId);
    }

    public static void removeListener(ResultCallback listener, Object entityId) {
        downloader.enqueueFirst(listener, entityId);
    }
}
