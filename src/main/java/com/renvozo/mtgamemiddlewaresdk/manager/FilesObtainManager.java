package com.renvozo.mtgamemiddlewaresdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.renvozo.mtgamemiddlewaresdk.MtgameMiddlewareSdk;
import com.renvozo.mtgamemiddlewaresdk.data.cache.DiskCacheUtil;
import com.renvozo.mtgamemiddlewaresdk.data.net.http.batch.BatchLoadTask;
import com.renvozo.mtgamemiddlewaresdk.model.FileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A file already in the disk cache is handed over at once; any other is downloaded through
 * NetObtainFilesManager.
 */
public class FilesObtainManager implements IFilesObtain {
    private static final FilesObtainManager INSTANCE = new FilesObtainManager();

    public static FilesObtainManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void getFile(final Context context, FileModel fileModel, final GetFilesCallback callback) {
        if (fileModel == null || TextUtils.isEmpty(fileModel.getUrl())) {
            return;
        }
        final File cached = DiskCacheUtil.getFile(context, fileModel.getUrl());
        if (cached.isFile()) {
            if (callback != null) {
                MtgameMiddlewareSdk.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFileLoaded(cached);
                    }
                });
            }
            return;
        }
        NetObtainFilesManager.getInstance().getFile(context, fileModel, callback);
    }

    public void preLoadFile(FileModel fileModel) {
        getFile(MtgameMiddlewareSdk.applicationContext, fileModel, null);
    }

    /**
     * Downloads the files not yet cached, all as one batch.
     */
    public void asyncLoadFile(List<FileModel> files) {
        if (files == null) {
            return;
        }
        Context context = MtgameMiddlewareSdk.applicationContext;
        List<FileModel> missing = new ArrayList<>();
        for (FileModel file : files) {
            if (file != null && !TextUtils.isEmpty(file.getUrl()) && !DiskCacheUtil.getFile(context, file.getUrl()).isFile()) {
                missing.add(file);
            }
        }
        if (!missing.isEmpty()) {
            NetObtainFilesManager.getInstance().batchDownload(context, missing, new BatchLoadTask(missing.size(), null));
        }
    }
}
