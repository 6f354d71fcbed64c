package com.renvozo.openad.ads.reward.module.videocache.library.file;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.FileBean;
import com.renvozo.openad.common.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The ".slice" file of an unfinished download: the CacheInfo JSON of its downloaded ranges.
 */
final class SliceStore {

    static void load(File sliceFile, CacheInfo cacheInfo) {
        if (!sliceFile.exists()) {
            return;
        }
        try {
            InputStream in = new FileInputStream(sliceFile);
            try {
                byte[] data = new byte[(int) sliceFile.length()];
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                CacheInfo.Serializer.fillFromJson(cacheInfo, new JSONObject(new String(data, 0, read, StandardCharsets.UTF_8)));
            } finally {
                in.close();
            }
        } catch (IOException | JSONException e) {
            LogUtils.e("[videocache] slice file unreadable " + sliceFile, e);
        }
    }

    static void save(ArrayList<SliceDownloader> slices, String sliceFilePath, int fileSize, FileBean fileBean) {
        CacheInfo cacheInfo = new CacheInfo();
        cacheInfo.setSlices(slices);
        cacheInfo.setFileSize(fileSize);
        cacheInfo.setFileBean(fileBean);
        String json = CacheInfo.Serializer.toJson(cacheInfo);
        if (json == null) {
            return;
        }
        try {
            OutputStream out = new FileOutputStream(sliceFilePath);
            try {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            LogUtils.e("[videocache] slice file not written " + sliceFilePath, e);
        }
    }
}
