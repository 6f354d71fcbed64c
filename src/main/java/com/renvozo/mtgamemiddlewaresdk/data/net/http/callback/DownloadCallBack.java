/*
 * Saves an OkHttp response body to a file with the given name in a fixed folder on external
 * storage. It then reports either the File or a message string through the two abstract hooks.
 */
package com.renvozo.mtgamemiddlewaresdk.data.net.http.callback;

import android.os.Environment;

import com.renvozo.mtgamemiddlewaresdk.utils.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class DownloadCallBack implements Callback {
    private String fileName;

    public abstract void onFailure(String msg);

    public abstract void onSuccess(File file);

    public DownloadCallBack(String fileName) {
        this.fileName = fileName;
    }

    /**
     * A transport failure is passed on only as the exception's message text.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        onFailure(e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/userId/gameId/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            // Opening with append false overwrites an existing file of the same name. Any
            // Throwable, a null body included, ends in onFailure with the save-failed prefix.
            IOUtils.copy(response.body().byteStream(), new FileOutputStream(file, false));
            onSuccess(file);
        } catch (Throwable t) {
            onFailure("保存文件失败 " + t.getMessage());
        }
    }
}
