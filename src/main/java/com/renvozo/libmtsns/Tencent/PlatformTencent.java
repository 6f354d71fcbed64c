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
import com.renvozo.libmtsns.framwork.i.SharePlatform;

/**
 * QQ share: an image file handed to the QQ app (a = 1) or to Qzone (a = 2).
 */
public class PlatformTencent extends SharePlatform {
    public static final int TYPE_IMAGE = 4010;
    public static final String PACKAGE_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_QZONE = "com.qzone";

    public PlatformTencent(Activity activity) {
        super(activity);
    }

    @Override
    protected void dispatch(@NonNull ShareData data) {
        Activity activity = getActiveActivity();
        if (!(data instanceof h) || activity == null) {
            return;
        }
        h request = (h) data;
        String packageName = request.a == 2 ? PACKAGE_QZONE : PACKAGE_QQ;
        if (!AppUtils.isAppInstalled(activity, packageName)) {
            String message = TextUtils.isEmpty(request.f) ? activity.getString(R.string.share_uninstalled_qq) : request.f;
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = FileShareAction.createImageIntent(activity, packageName, request.o);
        intent.putExtra(Intent.EXTRA_TEXT, request.b);
        try {
            activity.startActivity(intent);
            notifyListenerWith(request.getType(), new ShareResult(-1001, ""), request.listener);
        } catch (Exception e) {
            notifyListenerWith(request.getType(), ShareResult.fromCode(activity, -1011), request.listener);
        }
    }

    @Override
    protected ShareResult createError(int code) {
        return ShareResult.fromCode(getActivity(), code);
    }

    @Override
    protected void onExecute(ShareCallback callback) {
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public void onStatus(int type) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void finish() {
    }

    @Override
    public boolean isReady() {
        return true;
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
}
