package com.renvozo.libmtsns.Weixin;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvozo.libmtsns.R;
import com.renvozo.libmtsns.framwork.ConfigLoader;
import com.renvozo.libmtsns.framwork.b.ShareResult;
import com.renvozo.libmtsns.framwork.i.SharePlatform;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat share through the open SDK: an image to a chat or to the moments timeline.
 */
public class PlatformWeixin extends SharePlatform {
    public static final int TYPE_IMAGE = 3010;

    public PlatformWeixin(Activity activity) {
        super(activity);
    }

    static IWXAPI createApi(Activity activity) {
        return WXAPIFactory.createWXAPI(activity, ConfigLoader.findConfig(activity, PlatformWeixin.class).getAppKey(), false);
    }

    @Override
    protected void dispatch(@NonNull ShareData data) {
        Activity activity = getActiveActivity();
        if (!(data instanceof i) || activity == null) {
            return;
        }
        i request = (i) data;
        IWXAPI api = createApi(activity);
        if (!api.isWXAppInstalled()) {
            String message = TextUtils.isEmpty(request.b) ? activity.getString(R.string.share_uninstalled_weixin) : request.b;
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }
        notifyListenerWith(request.getType(), new ShareResult(-1001, ""), request.listener);
        WXImageObject image = new WXImageObject();
        image.imagePath = request.o;
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = image;
        message.description = request.p;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = request.d ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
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

    /**
     * No login is needed to share to WeChat.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Image share: b the message when WeChat is missing, o the image file, p the text, d true for
     * the moments timeline.
     */
    public static class i extends ShareData {
        public String b;
        public String o;
        public String p;
        public boolean d;

        @Override
        protected int getType() {
            return TYPE_IMAGE;
        }
    }
}
