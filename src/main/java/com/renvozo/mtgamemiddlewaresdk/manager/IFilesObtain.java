package com.renvozo.mtgamemiddlewaresdk.manager;

import android.content.Context;

import com.renvozo.mtgamemiddlewaresdk.model.FileModel;

import java.io.File;

/**
 * Gets a game file, from the cache or the network; the callback runs on the main thread.
 */
public interface IFilesObtain {
    void getFile(Context context, FileModel fileModel, GetFilesCallback callback);

    interface GetFilesCallback {
        void onFileLoaded(File file);

        void onDataNotAvailable(String errorMessage);
    }
}
