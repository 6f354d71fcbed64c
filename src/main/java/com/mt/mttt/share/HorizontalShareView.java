/*
 * A horizontally scrolling bar of five buttons that shares an image to WeChat (chat or timeline),
 * QQ (friend or Qzone) or Weibo. A click asks the registered ShareCallback to show loading and to
 * build the share data, which is the image path. The path is built inline, or on a background
 * thread when needsBackgroundPrepare() is true, and is then posted as a MSG_SHARE message to
 * ShareHandler. The handler calls shareByButton, which logs analytics, copies the image to a temp
 * file, hands it to the chosen platform and clears loading. release() drops queued messages and
 * the callback.
 */
package com.mt.mttt.share;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import com.renvozo.libmtsns.SinaWeibo.PlatformWeiboSSOShare;
import com.renvozo.libmtsns.Tencent.PlatformTencent;
import com.renvozo.libmtsns.Weixin.PlatformWeixin;
import com.renvozo.libmtsns.framwork.ShareManager;
import com.mt.analytics.StatisticsReporter;
import com.mt.mttt.R;
import com.mt.mttt.app.AppTools;
import com.mt.mttt.util.AnalyticsUtils;
import com.mt.mttt.util.FileUtils;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.ThreadUtils2;
import com.mt.mttt.util.WeakHandler;

import java.io.File;

public class HorizontalShareView extends HorizontalScrollView implements View.OnClickListener {
    /**
     * What value for share messages. arg1 carries the clicked button id and obj carries the String
     * path returned by buildShareData.
     */
    private static final int MSG_SHARE = 0x116;
    
    private Button sinaButton;
    private Button weixinButton;
    private Button weixinTimelineButton;
    private Button qzoneButton;
    private Button qqFriendButton;
    
    public HorizontalShareView(Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HorizontalShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HorizontalShareView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
    
    /**
     * Created in init. Both the inline and the background branch of onClick post here, so the
     * share itself runs on this handler's thread after onClick has returned.
     */
    private Handler handler;
    private void init(Context context, AttributeSet attrs) {
        handler = new ShareHandler(this);
        setHorizontalScrollBarEnabled(false);
        // HorizontalScrollView takes a single direct child. The inflated layout becomes that
        // child, and the buttons below are found inside it.
        View root = inflate(context, R.layout.view_horizontal_share, null);
        addView(root);
        weixinButton = (Button) findViewById(R.id.btn_shareWeiXin);
        weixinTimelineButton = (Button) findViewById(R.id.btn_shareWeiXin_timeline);
        qzoneButton = (Button) findViewById(R.id.btn_shareQzone);
        qqFriendButton = (Button) findViewById(R.id.btn_qqFriend);
        sinaButton = (Button) findViewById(R.id.btn_shareSina);

        weixinButton.setOnClickListener(this);
        weixinTimelineButton.setOnClickListener(this);
        qzoneButton.setOnClickListener(this);
        qqFriendButton.setOnClickListener(this);
        sinaButton.setOnClickListener(this);
    }

    /**
     * Supplied by the host. buildShareData returns the image path that is passed to shareByButton;
     * its flag tells whether it runs on the main thread. setLoading(true) is called on click, and
     * setLoading(false) after sharing or after an exception in ShareHandler.
     */
    public interface ShareCallback {
        String buildShareData(boolean isMainThread);
        void setLoading(boolean isLoading);
        boolean needsBackgroundPrepare();
        void onShareSelected(int buttonId);
    }
    
    private ShareCallback callback;
    public void setShareCallback(ShareCallback callback) {
        this.callback = callback;
    }

    /**
     * Clearing the callback makes a background build that is still running return without posting.
     * The context must be an Activity because of the cast.
     */
    public void release() {
        if (handler != null) {
            handler.removeMessages(MSG_SHARE);
        }
        callback = null;
        ShareManager.release((Activity) getContext());
    }
    
    @Override
    public void onClick(final View v) {
        // Copied to a local so that a concurrent release() cannot null it between the checks.
        // Without a callback, the click is ignored entirely.
        final ShareCallback callback = this.callback;
        if (callback != null) {
            callback.setLoading(true);
        } else {
            return;
        }

        final int viewId = v.getId();
        if (callback.needsBackgroundPrepare()) {
            ThreadUtils2.executeBackground(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = MSG_SHARE;
                    message.arg1 = viewId;
                    // The callback is read again because release() may have run while this task
                    // waited. In that case, no message is posted.
                    final ShareCallback current = HorizontalShareView.this.callback;
                    if (current == null) {
                        return;
                    }
                    message.obj = current.buildShareData(false);
                    handler.sendMessage(message);
                }
            });
        } else {
            Message message = new Message();
            message.what = MSG_SHARE;
            message.arg1 = viewId;
            // Even when prepared inline, the share is posted rather than called directly, so it
            // runs on a later turn of the handler's loop.
            message.obj = callback.buildShareData(true);

            handler.sendMessage(message);
        }
    }


    /**
     * An id that matches no case shares nothing, but it still notifies onShareSelected and clears
     * loading. Exceptions thrown here are caught by ShareHandler, which logs them and clears
     * loading.
     */
    protected void shareByButton(int buttonId, String shareFilePath) {
        if (callback != null) {
            callback.onShareSelected(buttonId);
        }

        switch (buttonId) {
            case R.id.btn_shareWeiXin:
                AnalyticsUtils.logEvent("mttt_savepage_shareto", "type", "wechat");
                StatisticsReporter.recordEvent(getContext(), "0608");
                shareToWeixin(false, shareFilePath);
                break;
            case R.id.btn_shareWeiXin_timeline:
                AnalyticsUtils.logEvent("mttt_savepage_shareto", "type", "timeline");
                StatisticsReporter.recordEvent(getContext(), "0610");
                shareToWeixin(true, shareFilePath);
                break;
            case R.id.btn_shareQzone:
                AnalyticsUtils.logEvent("mttt_savepage_shareto", "type", "qzone");
                StatisticsReporter.recordEvent(getContext(), "0607");
                shareToQq(true, shareFilePath);
                break;
            case R.id.btn_qqFriend:
                AnalyticsUtils.logEvent("mttt_savepage_shareto", "type", "qq");
                StatisticsReporter.recordEvent(getContext(), "0606");
                shareToQq(false, shareFilePath);
                break;
            case R.id.btn_shareSina:
                AnalyticsUtils.logEvent("mttt_savepage_shareto", "type", "sina");
                StatisticsReporter.recordEvent(getContext(), "0605");
                shareToSina(shareFilePath);
                break;
        }

        if (callback != null) {
            callback.setLoading(false);
        }
    }

    /**
     * Copies the source image into a hidden .weixinTemp folder on external storage, named by the
     * current time in milliseconds plus .jpg. All three platforms share from this copy rather than
     * from the original path.
     */
    private String prepareShareImage(String originalFilePath) {
        String imgPath = Environment.getExternalStorageDirectory().getPath() + "/.weixinTemp/";
        FileUtils.ensureDirectory(imgPath);
        imgPath = imgPath + System.currentTimeMillis() + ".jpg";
        File imgFile = new File(imgPath);
        FileUtils.copyFile(new File(originalFilePath), imgFile);
        return imgPath;
    }

    public void shareToWeixin(boolean isWeixinCircle, String shareFilePath) {
        PlatformWeixin.ImageRequest weixinShare = new PlatformWeixin.ImageRequest();
        weixinShare.failureMessage = getContext().getString(R.string.share_uninstalled_weixin);
        weixinShare.imagePath = prepareShareImage(shareFilePath);
        weixinShare.text = getContext().getString(R.string.share_defaultText);
        // True for the timeline button and false for the chat button, as passed by shareByButton.
        weixinShare.timeline = isWeixinCircle;
        PlatformWeixin platform = (PlatformWeixin) ShareManager.getPlatform((Activity) getContext(), PlatformWeixin.class);
        platform.share(weixinShare);

        // The share statistics call runs off the calling thread, using the application context and
        // device id.
        ThreadUtils2.executeBackground(new Runnable() {
            @Override
            public void run() {
                StatisticsReporter.umengShareStatistics(new StatisticsReporter.ShareParams(getContext().getApplicationContext(), "weixin", AppTools.getDeviceId(getContext().getApplicationContext())));
            }
        });
    }

    public void shareToQq(boolean isQzone, String shareFilePath) {
        PlatformTencent.ImageRequest qqShare = new PlatformTencent.ImageRequest();
        qqShare.imagePath = prepareShareImage(shareFilePath);
        // Qzone sends target 2 and the QQ friend button sends 1.
        qqShare.target = isQzone ? 2 : 1;
        qqShare.failureMessage = getContext().getString(R.string.share_uninstalled_qq);
        qqShare.text = getContext().getString(R.string.share_defaultText);
        PlatformTencent platform = (PlatformTencent) ShareManager.getPlatform((Activity) getContext(), PlatformTencent.class);
        platform.share(qqShare);

        ThreadUtils2.executeBackground(new Runnable() {

            @Override
            public void run() {
                StatisticsReporter.umengShareStatistics(new StatisticsReporter.ShareParams(getContext().getApplicationContext(), "qq", AppTools.getDeviceId(getContext().getApplicationContext())));
            }
        });
    }

    public void shareToSina(String shareFilePath) {
        PlatformWeiboSSOShare.TextImageRequest request = new PlatformWeiboSSOShare.TextImageRequest();
        request.imagePath = prepareShareImage(shareFilePath);
        request.description = getContext().getString(R.string.share_defaultText);

        PlatformWeiboSSOShare platform = (PlatformWeiboSSOShare) ShareManager.getPlatform((Activity) getContext(), PlatformWeiboSSOShare.class);
        platform.share(request);

        ThreadUtils2.executeBackground(new Runnable() {
            @Override
            public void run() {
                StatisticsReporter.umengShareStatistics(new StatisticsReporter.ShareParams(getContext().getApplicationContext(), "sina", AppTools.getDeviceId(getContext().getApplicationContext())));

            }
        });
    }

    private static class ShareHandler extends WeakHandler<HorizontalShareView> {
        public ShareHandler(HorizontalShareView parent) {
            super(parent);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops the message when no view is held. The second check through getParent() covers
            // a parent that is no longer available when the message arrives.
            if (this.parent == null) {
                return;
            }

            HorizontalShareView parent = getParent();
            if (parent == null) {
                return;
            }

            try {
                if (msg.what == MSG_SHARE) {
                    parent.shareByButton(msg.arg1, (String) msg.obj);
                }
            } catch (Exception e) {
                Logger.logException(e);
                if (parent.callback != null) {
                    parent.callback.setLoading(false);
                }
            }
        }
    }
}
