package com.renvozo.libmtsns.Weixin;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvozo.libmtsns.R;
import com.renvozo.libmtsns.framwork.ConfigLoader;
import com.renvozo.libmtsns.framwork.b.ShareResult;
import com.renvozo.libmtsns.framwork.i.AppSharePlatform;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat share through the open SDK: an image or a web page link, to a chat or to the moments
 * timeline.
 */
public class PlatformWeixin extends AppSharePlatform {
    public static final int TYPE_IMAGE = 3010;
    public static final int TYPE_WEBPAGE = 3011;

    public PlatformWeixin(Activity activity) {
        super(activity);
    }

    static IWXAPI createApi(Activity activity) {
        return WXAPIFactory.createWXAPI(activity, ConfigLoader.findConfig(activity, PlatformWeixin.class).getAppKey(), false);
    }

    @Override
    protected void dispatch(@NonNull ShareData data) {
        Activity activity = getActiveActivity();
        if (activity == null) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage();
        String missingMessage;
        boolean timeline;
        if (data instanceof ImageRequest) {
            ImageRequest request = (ImageRequest) data;
            WXImageObject image = new WXImageObject();
            image.imagePath = request.imagePath;
            message.mediaObject = image;
            message.description = request.text;
            missingMessage = request.failureMessage;
            timeline = request.timeline;
        } else if (data instanceof WebpageRequest) {
            WebpageRequest request = (WebpageRequest) data;
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = request.webpageUrl;
            message.mediaObject = page;
            message.description = request.text;
            missingMessage = null;
            timeline = request.timeline;
        } else {
            return;
        }
        IWXAPI api = createApi(activity);
        if (!api.isWXAppInstalled()) {
            String text = TextUtils.isEmpty(missingMessage) ? activity.getString(R.string.share_uninstalled_weixin) : missingMessage;
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            return;
        }
        notifyListenerWith((data instanceof WebpageRequest ? TYPE_WEBPAGE : TYPE_IMAGE), new ShareResult(-1001, ""), data.listener);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            notifyListenerWith((data instanceof WebpageRequest ? TYPE_WEBPAGE : TYPE_IMAGE), ShareResult.fromCode(activity, -1011), data.listener);
        }
    }

    /**
     * Image share: the message when WeChat is missing, the image file, the text, and true for
     * the moments timeline.
     */
    public static class ImageRequest extends ShareData {
        public String failureMessage;
        public String imagePath;
        public String text;
        public boolean timeline;

        @Override
        protected int getType() {
            return TYPE_IMAGE;
        }
    }

    /**
     * Web page share: the link, the text, the icon file (kept with the request), f set by the
     * callers, and true for the moments timeline.
     */
    public static class WebpageRequest extends ShareData {
        public String iconPath;
        public String text;
        public String webpageUrl;
        public boolean f;
        public boolean timeline;

        @Override
        protected int getType() {
            return TYPE_WEBPAGE;
        }
    }
}
