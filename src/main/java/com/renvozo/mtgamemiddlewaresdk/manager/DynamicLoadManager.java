package com.renvozo.mtgamemiddlewaresdk.manager;

import com.renvozo.mtgamemiddlewaresdk.MtgameMiddlewareSdk;
import com.renvozo.mtgamemiddlewaresdk.data.cache.DiskCacheUtil;
import com.renvozo.mtgamemiddlewaresdk.model.FileModel;
import com.renvozo.mtgamemiddlewaresdk.utils.DynamicLoadFileUtil;

import java.io.File;

/**
 * Gets the game runtime (egret-dex.jar and libegret.so) into EgretConfig.TARGET_PATH: both are
 * downloaded from the runtime address (setting "mtgame.runtime_url", a folder URL) and copied in.
 */
public class DynamicLoadManager {
    public interface LoadCallback {
        void onResult(boolean success);
    }

    public static final String JAR_NAME = "egret-dex.jar";
    public static final String SO_NAME = "libegret.so";
    private static final DynamicLoadManager INSTANCE = new DynamicLoadManager();

    public static DynamicLoadManager getInstance() {
        return INSTANCE;
    }

    private static String runtimeUrl() {
        return System.getProperty("mtgame.runtime_url", "https://runtime.example/egret/");
    }

    public void getSoFile(final LoadCallback callback) {
        if (DynamicLoadFileUtil.isExistSoFile()) {
            if (callback != null) {
                MtgameMiddlewareSdk.mainHandler.post(() -> callback.onResult(true));
            }
            return;
        }
        final String jarUrl = runtimeUrl() + JAR_NAME;
        final String soUrl = runtimeUrl() + SO_NAME;
        fetch(jarUrl, new Step() {
            @Override
            void done(final File jar) {
                fetch(soUrl, new Step() {
                    @Override
                    void done(File so) {
                        DynamicLoadFileUtil.copyRuntimeIfNotExist(jar.getPath(), so.getPath());
                        if (callback != null) {
                            callback.onResult(DynamicLoadFileUtil.isExistSoFile());
                        }
                    }

                    @Override
                    void failed() {
                        if (callback != null) callback.onResult(false);
                    }
                });
            }

            @Override
            void failed() {
                if (callback != null) callback.onResult(false);
            }
        });
    }

    private abstract static class Step {
        abstract void done(File file);

        abstract void failed();
    }

    private void fetch(String url, final Step step) {
        FilesObtainManager.getInstance().getFile(MtgameMiddlewareSdk.applicationContext, new FileModel(url), new IFilesObtain.GetFilesCallback() {
            @Override
            public void onFileLoaded(File file) {
                step.done(file);
            }

            @Override
            public void onDataNotAvailable(String errorMessage) {
                step.failed();
            }
        });
    }
}
