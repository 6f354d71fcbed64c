package com.renvozo.webview.mtscript;

import android.text.TextUtils;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.webview.R;
import com.renvozo.webview.utils.Base64FileUtils;
import com.renvozo.webview.utils.MediaFileUtils;
import com.renvozo.webview.utils.WebUtils;

/**
 * 页面通过 prompt('MTJs:saveToClient', base64) 把图片存到手机
 */
public class ClientSaveScript {
    private static final String TAG = "ClientSaveScript";

    public static void saveToClient(String base64) {
        String path = saveBase64Image(base64);
        if (path != null) {
            WebUtils.scanMediaFile(path);
            WebUtils.showToast(BaseApplication.getApplication().getString(R.string.meitu_webview_pic_save_at) + " " + path);
        } else {
            WebUtils.showToast(BaseApplication.getApplication().getString(R.string.meitu_webview_download_failed));
        }
    }

    /**
     * 接受 "data:image/...;base64," 前缀
     *
     * @return 保存的路径, 失败时为 null
     */
    static String saveBase64Image(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        int comma = base64.indexOf(',');
        if (base64.startsWith("data:") && comma > 0) {
            base64 = base64.substring(comma + 1);
        }
        String path = MediaFileUtils.createWebViewImagePath();
        try {
            Base64FileUtils.writeBase64File(path, base64);
            return path;
        } catch (Exception e) {
            WebUtils.logException(TAG, "save image failed", e);
            return null;
        }
    }
}
