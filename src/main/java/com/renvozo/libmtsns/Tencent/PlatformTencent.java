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
        if (data instanceof h) {
            h request = (h) data;
            packageName = request.a == 2 ? PACKAGE_QZONE : PACKAGE_QQ;
            missingMessage = request.f;
            imagePath = request.o;
            text = request.b;
        } else if (data instanceof g) {
            imagePath = ((g) data).o;
            text = null;
        } else if (data instanceof l) {
            packageName = PACKAGE_QZONE;
            imagePath = ((l) data).o;
            text = ((l) data).p;
        } else if (data instanceof i) {
            i request = (i) data;
            packageName = request.a == 2 ? PACKAGE_QZONE : PACKAGE_QQ;
            text = join(request.b, request.c, request.d);
        } else if (data instanceof f) {
            f request = (f) data;
            packageName = PACKAGE_QZONE;
            text = join(request.a, request.b, request.c);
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
     * Image share: o the image file, a 1 for QQ or 2 for Qzone, f the message when the app is
     * missing, b the text.
     */
    public static class h extends ShareData {
        public String o;
        public int a = 1;
        public String f;
        public String b;

        @Override
        protected int getType() {
            return TYPE_IMAGE;
        }
    }

    /**
     * Image share to QQ: o the image file.
     */
    public static class g extends ShareData {
        public String o;

        @Override
        protected int getType() {
            return TYPE_IMAGE;
        }
    }

    /**
     * Image share to Qzone: o the image file, p the text, n set by the callers.
     */
    public static class l extends ShareData {
        public boolean n;
        public String o;
        public String p;

        @Override
        protected int getType() {
            return TYPE_IMAGE;
        }
    }

    /**
     * Web page share: a 1 for QQ or 2 for Qzone, b the title, c the text, d the link, o the icon
     * file (kept with the request).
     */
    public static class i extends ShareData {
        public int a = 1;
        public String b;
        public String c;
        public String d;
        public String o;

        @Override
        protected int getType() {
            return TYPE_WEBPAGE;
        }
    }

    /**
     * Web page share to Qzone: a the title, b the text, c the link, d the icon files (kept with
     * the request).
     */
    public static class f extends ShareData {
        public String a;
        public String b;
        public String c;
        public java.util.ArrayList<String> d;

        @Override
        protected int getType() {
            return TYPE_WEBPAGE;
        }
    }
}
