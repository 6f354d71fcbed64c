package com.renvozo.libmtsns.Tencent;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvozo.libmtsns.R;
import com.renvozo.libmtsns.framwork.b.ShareResult;
import com.renvozo.libmtsns.framwork.c.AppUtils;
import com.renvozo.libmtsns.framwork.i.FileShareAction;
import com.renvozo.libmtsns.framwork.i.AppSharePlatform;

/**
 * QQ share: an image file or a web page link handed to the QQ app or to Qzone.
 */
public class PlatformTencent extends AppSharePlatform {
    public static final int TYPE_IMAGE = 4010;
    public static final int TYPE_WEBPAGE = 4011;
    public static final String PACKAGE_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_QZONE = "com.qzone";

    public PlatformTencent(Activity activity) {
        super(activity);
    }

    @Override
    protected void dispatch(@NonNull ShareData data) {
        Activity activity = getActiveActivity();
        if (activity == null) {
            return;
        }
        String packageName = PACKAGE_QQ;
        String missingMessage = null;
        String imagePath = null;
        String text;
        if (data instanceof ImageRequest) {
            ImageRequest request = (ImageRequest) data;
            packageName = request.target == 2 ? PACKAGE_QZONE : PACKAGE_QQ;
            missingMessage = request.failureMessage;
            imagePath = request.imagePath;
            text = request.text;
        } else if (data instanceof QqImageRequest) {
            imagePath = ((QqImageRequest) data).imagePath;
            text = null;
        } else if (data instanceof QzoneImageRequest) {
            packageName = PACKAGE_QZONE;
            imagePath = ((QzoneImageRequest) data).imagePath;
            text = ((QzoneImageRequest) data).text;
        } else if (data instanceof WebpageRequest) {
            WebpageRequest request = (WebpageRequest) data;
            packageName = request.target == 2 ? PACKAGE_QZONE : PACKAGE_QQ;
            text = join(request.pageTitle, request.text, request.webpageUrl);
        } else if (data instanceof QzoneWebpageRequest) {
            QzoneWebpageRequest request = (QzoneWebpageRequest) data;
            packageName = PACKAGE_QZONE;
            text = join(request.pageTitle, request.text, request.webpageUrl);
        } else {
            return;
        }
        if (!AppUtils.isAppInstalled(activity, packageName)) {
            String message = TextUtils.isEmpty(missingMessage) ? activity.getString(R.string.share_uninstalled_qq) : missingMessage;
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent;
        if (imagePath != null) {
            intent = FileShareAction.createImageIntent(activity, packageName, imagePath);
        } else {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(packageName);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(intent);
            notifyListenerWith((imagePath != null ? TYPE_IMAGE : TYPE_WEBPAGE), new ShareResult(-1001, ""), data.listener);
        } catch (Exception e) {
            notifyListenerWith((imagePath != null ? TYPE_IMAGE : TYPE_WEBPAGE), ShareResult.fromCode(activity, -1011), data.listener);
        }
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /**
     * Image share: the image file, the target (1 for QQ or 2 for Qzone), the message when the app
     * is missing, the text.
     */
    public static class ImageRequest extends ShareData {
        public String imagePath;
        public int target = 1;
        public String failureMessage;
        public String text;

        @Override
        protected int getType() {
            return TYPE_IMAGE;
        }
    }

    /**
     * Image share to QQ: the image file.
     */
    public static class QqImageRequest extends ShareData {
        public String imagePath;

        @Override
        protected int getType() {
            return TYPE_IMAGE;
        }
    }

    /**
     * Image share to Qzone: the image file, the text, n set by the callers.
     */
    public static class QzoneImageRequest extends ShareData {
        public boolean n;
        public String imagePath;
        public String text;

        @Override
        protected int getType() {
            return TYPE_IMAGE;
        }
    }

    /**
     * Web page share: the target (1 for QQ or 2 for Qzone), the title, the text, the link, the icon
     * file (kept with the request).
     */
    public static class WebpageRequest extends ShareData {
        public int target = 1;
        public String pageTitle;
        public String text;
        public String webpageUrl;
        public String iconPath;

        @Override
        protected int getType() {
            return TYPE_WEBPAGE;
        }
    }

    /**
     * Web page share to Qzone: the title, the text, the link, the icon files (kept with the
     * request).
     */
    public static class QzoneWebpageRequest extends ShareData {
        public String pageTitle;
        public String text;
        public String webpageUrl;
        public java.util.ArrayList<String> iconPaths;

        @Override
        protected int getType() {
            return TYPE_WEBPAGE;
        }
    }
}
