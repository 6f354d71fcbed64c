package com.renvozo.webview.mtscript;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.Base64FileUtils;
import com.renvozo.webview.utils.GsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

/**
 * 生成注入页面和回传结果的 JS
 */
public class JsResponseBuilder {

    /**
     * MTJs 桥: 页面用 MTJs.callCommand 发出 mtcommand 链接, 客户端用 MTJs.getParams 取参数, 用 MTJs.postMessage 回传结果
     */
    private static final String INIT_SCRIPT = "javascript:(function(){if(window.MTJs){return;}var callbacks={};"
            + "window.MTJs={seq:0,params:{},images:{},extra:null,"
            + "getParams:function(h){return JSON.stringify(MTJs.params[h]||{});},"
            + "callCommand:function(cmd,params,cb){var h=++MTJs.seq;MTJs.params[h]=params||{};if(cb){callbacks[h]=cb;}"
            + "location.href='mtcommand://'+cmd+'?handler='+h;return h;},"
            + "postMessage:function(m){var cb=callbacks[m.handler];delete MTJs.params[m.handler];"
            + "if(cb){delete callbacks[m.handler];cb(m);}}};})();";

    public static String getInitScript() {
        return INIT_SCRIPT;
    }

    /**
     * 值为 "true" 时页面还没有 MTJs
     */
    public static String getCheckScript() {
        return "typeof window.MTJs === 'undefined'";
    }

    /**
     * 把宿主带给页面的数据交给 MTJs.extra, 并通知页面桥已就绪
     */
    public static String getWebPageInitScript(CommonWebView webView) {
        String extra = webView.getExtraData();
        String extraJs = extra == null ? "null" : toJsString(extra);
        return "javascript:MTJs.extra=" + extraJs + ";document.dispatchEvent(new Event('MTJsReady'));";
    }

    public static String buildErrorMessage(String handlerCode, int code) {
        return "javascript:MTJs.postMessage({handler: " + handlerCode + ", code: " + code + "});";
    }

    /**
     * 图片交给页面: 第一条把 base64 图片存入 MTJs.images, 第二条回传给等待的命令
     *
     * @param width  不大于 0 时不缩放
     * @param height 不大于 0 时不缩放
     */
    public static String[] buildUrlPair(String handlerCode, String path, int width, int height) {
        String base64 = TextUtils.isEmpty(path) ? null : encodeImage(path, width, height);
        if (base64 == null) {
            return new String[]{"javascript:void(0);", buildErrorMessage(handlerCode, 110)};
        }
        HashMap<String, Object> image = new HashMap<>();
        image.put("path", path);
        image.put("base64", "data:image/jpeg;base64," + base64);
        String json = GsonUtils.getGson().toJson(image).replace("%", "\\u0025");
        return new String[]{
                "javascript:MTJs.images[" + handlerCode + "]=" + json + ";",
                "javascript:MTJs.postMessage({handler: " + handlerCode + ", data: MTJs.images[" + handlerCode + "]});"};
    }

    private static String encodeImage(String path, int width, int height) {
        if (!new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        if (width > 0 && height > 0) {
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        if (width > 0 && height > 0 && (bitmap.getWidth() > width || bitmap.getHeight() > height)) {
            float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64FileUtils.encodeBase64(out.toByteArray());
    }

    private static String toJsString(String value) {
        return GsonUtils.getGson().toJson(value).replace("%", "\\u0025");
    }
}
