/*
 * Shares text, images, links, custom objects and videos to Sina Weibo, and signs in through Weibo
 * SSO, as one SharePlatform. A share request goes to dispatch, which picks the share method by the
 * request's subclass and stores its type in mRequestCode. The share method checks the input and
 * whether the app is installed, then builds a WeiboMultiMessage and sends it through the one
 * lazily created WbShareHandler. Results come back on two paths, and both report under
 * mRequestCode: onActivityResult or handleIntent feed the SDK callbacks here, and ShareReceiver,
 * registered in attach and removed in finish, handles the broadcast from WeiboBaseActivity. A
 * login goes through startWithTypeAndCallback, stores the token in WeiboSessionStore and reports
 * under ACTION_LOGIN.
 */
package com.renvozo.libmtsns.SinaWeibo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvozo.libmtsns.R;
import com.renvozo.libmtsns.SinaWeibo.share.ShareObjectFactory;
import com.renvozo.libmtsns.SinaWeibo.prefs.WeiboSessionStore;
import com.renvozo.libmtsns.framwork.ConfigLoader;
import com.renvozo.libmtsns.framwork.i.SharePlatform;
import com.renvozo.libmtsns.framwork.b.ShareResult;
import com.renvozo.libmtsns.framwork.c.Logger;
import com.renvozo.libmtsns.framwork.util.ShareUtil;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.WeiboAppManager;
import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAppInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

public class PlatformWeiboSSOShare extends SharePlatform implements WbShareCallback {

    /**
     * Each request subclass returns one of these type codes from getType. dispatch copies the
     * active code into mRequestCode, and later callbacks report under it.
     */
    public static final int TYPE_TEXT_IMAGE = 2010;//文字 图片

    public static final int TYPE_MEDIA = 2011;

    public static final int TYPE_WEBPAGE = 2012; //网页分享

    public static final int TYPE_VIDEO = 2013; //分享短视频

    /**
     * getTypes returns these two codes. onActivityResult passes a result to the share handler only
     * when its code equals REQUEST_CODE_SHARE, while the SSO handler gets every result.
     */
    public final static int REQUEST_CODE_SSO = 32973; //请求码： sso登陆
    public final static int REQUEST_CODE_SHARE = 1; //请求码： 分享
    public final static int[] REQUEST_CODES = {REQUEST_CODE_SSO, REQUEST_CODE_SHARE};

    private SsoHandler mSsoHandler;

    /**
     * getShareHandler creates this lazily with double-checked locking. It is volatile so that the
     * unlocked null check sees a fully published handler. attach clears it so that the next share
     * builds a handler for the newly attached activity.
     */
    private volatile WbShareHandler mShareHandler; // 微博分享 SDK 接口实例

    /**
     * Only installSdk sets this to true, and creating any BaseShareRequest sets it back to false.
     */
    private static boolean sInstalled = false;
    /**
     * Shared by all instances and built once by buildAuthInfo. The constructor installs the SDK
     * only while this is still null.
     */
    private static AuthInfo sAuthInfo;

    /**
     * attach registers this receiver, and finish unregisters and clears it.
     */
    private ShareReceiver mReceiver;

    /**
     * Type code of the most recently dispatched share. Every share result is reported under it,
     * from the SDK callbacks and from the broadcast receiver alike. If two shares overlap, both
     * results go under the later one.
     */
    private int mRequestCode;

    public PlatformWeiboSSOShare(Activity activity) {
        super(activity);
        // On the first instance buildAuthInfo fills sAuthInfo when an activity is available, so
        // later instances skip the install.
        if(sAuthInfo == null){
            AuthInfo authInfo = buildAuthInfo();
            WbSdk.install(activity.getApplicationContext(), authInfo);
        }
    }

    @Override
    public int[] getTypes() {
        return REQUEST_CODES;
    }

    @Override
    public void execute() {
        super.execute();
    }

    /**
     * 取消广播监听
     */
    @Override
    public void finish() {
        // Once the receiver has been cleared, further finish calls return here and do nothing.
        if(mReceiver == null){
            return;
        }
        try {
            // Unregisters from the context it was registered with. If this throws, mReceiver stays
            // set and the next finish tries again.
            mReceiver.mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStatus(int requestCode) {
    }

    public void logout() {
        if (!checkActivity()) {
            return;
        }
        WeiboSessionStore.clearSession(getActivity());
        // Reported under the fixed code ACTION_LOGOUT, not mRequestCode.
        notifyListener(
                ACTION_LOGOUT,
                new ShareResult(0, getActivity().getString(R.string.logout_success)));
    }

    @Override
    public void attach(Activity activity) {
        super.attach(activity);
        execute();
        // Listens for the results that WeiboBaseActivity broadcasts. The field holds only the
        // latest receiver, so pair each attach with one finish.
        IntentFilter intentFilter = new IntentFilter(WeiboBaseActivity.ACTION_MESSAGE_FILTER);
        mReceiver = new ShareReceiver(activity);
        activity.registerReceiver(mReceiver, intentFilter);

        // The old handler was built for the previous activity. Clearing it makes getShareHandler
        // create a new one for this activity.
        if (mShareHandler != null) {
            synchronized (this) {
                mShareHandler = null;
            }
        }
    }

    /**
     * 是否通过微博登陆授权
     */
    @Override
    public boolean isReady() {
        return WeiboSessionStore.hasValidSession(getActivity());
    }

    /**
     * Turns the result broadcast from WeiboBaseActivity into a listener notification under the
     * current mRequestCode.
     */
    class ShareReceiver extends BroadcastReceiver {

        private final Context mContext;

        private ShareReceiver(@NonNull Context context){
            mContext = context;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!checkActivity()) {
                return;
            }

            String packageExtra = intent.getStringExtra(WeiboBaseActivity.EXTRA_PACKAGE);
            String packageName = ShareUtil.getCurrentPackage(context);
            Logger.info("Weibo receiver:" + packageExtra + " curPack:" + packageName);
            // Drops broadcasts whose package extra is empty or names a package other than this
            // app's.
            if (!TextUtils.isEmpty(packageExtra) && packageExtra.equals(packageName)) {
                // The code is -1 when the extra is missing, which falls to the default branch
                // (-1006). Codes 0, 1 and 2 match WeiboBaseActivity.sendResult: success, cancel
                // and failure.
                int errCode = intent.getIntExtra(WeiboBaseActivity.EXTRA_ERR_CODE, -1);
                Logger.debug("Weibo Receiver running errCode:" + errCode
                        + " errMsg:"
                        + intent.getStringExtra(WeiboBaseActivity.EXTRA_ERR_MSG));
                switch (errCode) {
                    case 0:
                        notifyListener(
                                mRequestCode,
                                ShareResult.fromCode(context, 0));
                        break;
                    case 1:
                        // A cancel is reported as a status, not as a result, just as in
                        // onWbShareCancel.
                        notifyStatus(mRequestCode);
                        break;
                    case 2:
                        notifyListener(
                                mRequestCode,
                                new ShareResult(-1011, context.getString(R.string.share_fail)));
                        break;
                    default:
                        notifyListener(
                                mRequestCode,
                                ShareResult.fromCode(context, -1006));
                        break;
                }
            }
        }
    }

    @Override
    protected void onExecute(ShareCallback shareCallback) {

    }

    @Override
    protected ShareResult createError(int requestCode) {
        return null;
    }

    @Override
    protected void dispatch(@NonNull ShareData data) {
        // Picks the share by request subclass. A ShareData of any other class is ignored and
        // leaves mRequestCode unchanged.
        if (data instanceof TextImageRequest) {
            final TextImageRequest request = (TextImageRequest) data;
            mRequestCode = request.getType();
            shareTextImage(request);
        } else if (data instanceof MediaRequest) {
            final MediaRequest request = (MediaRequest) data;
            mRequestCode = request.getType();
            shareMedia(request);
        } else if (data instanceof WebpageRequest) {
            WebpageRequest request = (WebpageRequest) data;
            mRequestCode = request.getType();
            shareWebpage(request);
        } else if (data instanceof VideoRequest) {
            VideoRequest request = (VideoRequest) data;
            mRequestCode = request.getType();
            shareVideo(request);
        }

    }

    @Override
    protected void startWithTypeAndCallback(ShareType shareType, final ShareCallback callback) {
        if (!checkActivity()) {
            return;
        }
        // Only AuthRequest starts anything here; any other ShareType returns without effect.
        if (shareType instanceof AuthRequest) {
            final AuthRequest request = (AuthRequest) shareType;
            boolean isWeiboInstall = isWeiboInstalled(getActivity());
            if (!isWeiboInstall) {
                // Uses the built-in not-installed text when none is given, and writes it back onto
                // the request, so a reused request keeps it.
                if (TextUtils.isEmpty(request.failureMessage)) {
                    request.failureMessage = getActivity().getString(R.string.share_uninstalled_sina);
                }
                // With showToast set, the default, the user sees a toast and no listener hears
                // anything. Otherwise the listener gets -1006 with the message.
                if (request.showToast) {
                    Toast.makeText(getActivity(), request.failureMessage, Toast.LENGTH_SHORT).show();
                } else {
                    notifyListener(
                            request.getType(),
                            new ShareResult(-1006, request.failureMessage));
                }
                return;
            } else {
                // Each login gets a new SsoHandler. onActivityResult hands it results through
                // authorizeCallBack, and that is what drives this listener.
                mSsoHandler = new SsoHandler(getActivity());
                mSsoHandler.authorize(new WbAuthListener() {
                    @Override
                    public void onSuccess(final Oauth2AccessToken token) {
                        Logger.info("onComplete");
                        if (!checkActivity()) {
                            return;
                        }
                        AccessTokenKeeper.writeAccessToken(getActivity(), token);
                        final String _Token = token.getToken();
                        String _UID = token.getUid();
                        final String _refreshToken = token.getRefreshToken();
                        // The expiry time is turned into a string so the token can be rebuilt. The
                        // isSessionValid check below decides whether that token is kept.
                        final String expires_in = String.valueOf(token.getExpiresTime());
                        final Bundle bundle = token.getBundle();
                        final String userName = bundle.getString("userName");
                        // Rebuilt from the token string and its expiry so that validity is checked
                        // before anything is saved to WeiboSessionStore.
                        Oauth2AccessToken oauth2AccessToken = new Oauth2AccessToken(_Token, expires_in);
                        oauth2AccessToken.setRefreshToken(_refreshToken);
                        // If the session is not valid, the user sees only a toast, with the
                        // bundle's code added when there is one. No listener is notified and the
                        // callback does not run.
                        if (!oauth2AccessToken.isSessionValid()) {
                            String code = bundle.getString("code");
                            String message = getActivity().getString(R.string.weibosdk_demo_toast_auth_failed);
                            if (!TextUtils.isEmpty(code)) {
                                message = message + "\nObtained the code: " + code;
                            }
                            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        } else {
                            // isReady reads this saved session through
                            // WeiboSessionStore.hasValidSession. The user name is stored only when
                            // the bundle has one.
                            WeiboSessionStore.saveToken(getActivity(), oauth2AccessToken, _UID);
                            if (userName != null) {
                                WeiboSessionStore.saveUserName(getActivity(), userName);
                            }
                            notifyListener(
                                    ACTION_LOGIN,
                                    new ShareResult(0, (getActivity().getString(R.string.login_success))));
                            // The callback runs only after a valid session is saved and
                            // ACTION_LOGIN has been reported.
                            if (callback != null) {
                                callback.run();
                            }
                        }
                    }

                    @Override
                    public void cancel() {
                        Logger.info("onCancel");
                        if (!checkActivity()) {
                            return;
                        }
                        // Cancel and failure use the same fixed code ACTION_LOGIN as success, not
                        // mRequestCode.
                        notifyStatus(ACTION_LOGIN);
                    }

                    @Override
                    public void onFailure(WbConnectErrorMessage e) {
                        Logger.info("onWeiboException");
                        if (!checkActivity()) {
                            return;
                        }
                        notifyListener(
                                ACTION_LOGIN,
                                new ShareResult(-1006, e.getErrorMessage()));
                    }
                });
            }
        }
    }

    /**
     * 分享文字 图片的request
     */
    private void shareTextImage(TextImageRequest request) {
        // Rejects with -1004 only when the text, a valid bitmap and the path are all missing; any
        // one of them is enough to go on. The install check comes after this.
        if (TextUtils.isEmpty(request.description)
                && !ShareUtil.isBitmapValid(request.image) && TextUtils.isEmpty(request.imagePath)){
            Logger.error("params error empty: text and bitmap and image path.");
            notifyListenerWith(
                    request.getType(),
                    ShareResult.fromCode(getActivity(), -1004),
                    request.listener);
        } else {
            // The not-installed branch works as in the login path, except that the listener is
            // this request's own listener.
            boolean isWeiboInstall = isWeiboInstalled(getActivity());
            if (!isWeiboInstall) {
                if (TextUtils.isEmpty(request.failureMessage)) {
                    request.failureMessage = getActivity().getString(R.string.share_uninstalled_sina);
                }
                if (request.showToast) {
                    Toast.makeText(getActivity(), request.failureMessage, Toast.LENGTH_SHORT).show();
                } else {
                    notifyListenerWith(request.getType(),
                            new ShareResult(-1006, request.failureMessage),
                            request.listener);
                }
                return;
            } else {
                // Reports -1001 to the request's own listener before the message is built. The
                // final result comes later under mRequestCode through the SDK callbacks or the
                // receiver.
                notifyListenerWith(request.getType(), new ShareResult(-1001, ""), request.listener);
                // 初始化微博的分享消息
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                if (!TextUtils.isEmpty(request.description)) {
                    TextObject textObject = ShareObjectFactory.createTextObject(request.description);
                    weiboMessage.textObject = textObject;
                }
                // A non-empty path wins over the bitmap. For example, if both are set, only the
                // image at the path is shared and the bitmap is ignored.
                if (!TextUtils.isEmpty(request.imagePath)) {
                    ImageObject imageObject = ShareObjectFactory.createImageObjectFromPath(request.imagePath);
                    weiboMessage.imageObject = imageObject;
                } else if (ShareUtil.isBitmapValid(request.image)) {
                    ImageObject imageObject = ShareObjectFactory.createImageObject(request.image);
                    weiboMessage.imageObject = imageObject;
                }
                shareMessage(weiboMessage);
            }
        }
    }

    /**
     * 分享媒体
     */
    private void shareMedia(MediaRequest request) {
        // Needs both a URL and a valid thumbnail. If either is missing, the listener gets -1004
        // and the install is never checked.
        if (TextUtils.isEmpty(request.url) || !ShareUtil.isBitmapValid(request.thumbnail)) {
            Logger.error("params error" + request.url + " thumbImg:" + ShareUtil.isBitmapValid(request.thumbnail));
            notifyListenerWith(
                    request.getType(),
                    ShareResult.fromCode(getActivity(), -1004),
                    request.listener);
        } else {
            boolean isWeiboInstall = isWeiboInstalled(getActivity());
            if (!isWeiboInstall) {
                if (TextUtils.isEmpty(request.failureMessage)) {
                    request.failureMessage = getActivity().getString(R.string.share_uninstalled_sina);
                }
                if (request.showToast) {
                    Toast.makeText(getActivity(), request.failureMessage, Toast.LENGTH_SHORT).show();
                } else {
                    notifyListenerWith(request.getType(),
                            new ShareResult(-1006, request.failureMessage),
                            request.listener);
                }
                return;
            } else {
                notifyListenerWith(request.getType(), new ShareResult(-1001, ""), request.listener);
                // 初始化微博的分享消息
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                if (!TextUtils.isEmpty(request.description)) {
                    TextObject textObject = ShareObjectFactory.createTextObject(request.description);
                    weiboMessage.textObject = textObject;
                }

                // Title, description, URL and thumbnail all go into one webpage media object,
                // alongside the optional text.
                BaseMediaObject webpageObject = ShareObjectFactory.createWebpageObject(
                        request.mediaTitle, request.mediaDescription, request.url, request.thumbnail);
                weiboMessage.mediaObject = webpageObject;
                shareMessage(weiboMessage);
            }
        }
    }

    /**
     * 分享网页
     */
    private void shareWebpage(WebpageRequest request) {
        // Needs both webpageUrl and a valid thumbnail, otherwise -1004. extraUrl is never read
        // here.
        if (TextUtils.isEmpty(request.webpageUrl) || !ShareUtil.isBitmapValid(request.thumbnail)) {
            Logger.error("params error" + request.webpageUrl + " thumbImg:" + ShareUtil.isBitmapValid(request.thumbnail));
            notifyListenerWith(
                    request.getType(),
                    ShareResult.fromCode(getActivity(), -1004),
                    request.listener);
        } else {
            boolean isWeiboInstall = isWeiboInstalled(getActivity());

            if (!isWeiboInstall) {
                if (TextUtils.isEmpty(request.failureMessage)) {
                    request.failureMessage = getActivity().getString(R.string.share_uninstalled_sina);
                }
                if (request.showToast) {
                    Toast.makeText(getActivity(), request.failureMessage, Toast.LENGTH_SHORT).show();
                } else {
                    notifyListenerWith(request.getType(),
                            new ShareResult(-1006, request.failureMessage),
                            request.listener);
                }
                return;
            } else {
                notifyListenerWith(request.getType(), new ShareResult(-1001, ""), request.listener);
                // 初始化微博的分享消息
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                if (!TextUtils.isEmpty(request.description)) {
                    TextObject textObject = ShareObjectFactory.createTextObject(request.description);
                    weiboMessage.textObject = textObject;
                }
                // webpageUrl is the link (first argument), pageTitle the title (fifth argument).
                BaseMediaObject customObject = ShareObjectFactory.createCustomObject(request.webpageUrl, request.extraText, request.duration, request.thumbnail, request.pageTitle, request.pageDescription);
                weiboMessage.mediaObject = customObject;
                shareMessage(weiboMessage);
            }
        }
    }

    /**
     * 视频分享
     */
    private void shareVideo(VideoRequest request) {
        // Rejects only when description, title and videoPath are all empty. Unlike the other
        // shares, this one makes no install check before sending.
        if (TextUtils.isEmpty(request.description) &&
                TextUtils.isEmpty(request.title) && TextUtils.isEmpty(request.videoPath)) {
            Logger.error("params error text = " + request.description + " imagePath = " + request.title
                    + " videoPath = " + request.videoPath);
            notifyListenerWith(
                    request.getType(),
                    ShareResult.fromCode(getActivity(), -1004),
                    request.listener);
        } else {
            notifyListenerWith(request.getType(), new ShareResult(-1001, ""), request.listener);
            // 初始化微博的分享消息
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            if (!TextUtils.isEmpty(request.description)) {
                TextObject textObject = ShareObjectFactory.createTextObject(request.description);
                weiboMessage.textObject = textObject;
            }
            // videoPath takes priority. Without it, title is passed as an image file path, so a
            // title alone shares the image at that path.
            if (!TextUtils.isEmpty(request.videoPath)) {
                VideoSourceObject videoObject = ShareObjectFactory.createVideoObject(request.videoPath);
                weiboMessage.videoSourceObject = videoObject;
            } else if (!TextUtils.isEmpty(request.title)) {
                ImageObject imageObject = ShareObjectFactory.createImageObjectFromPath(request.title);
                weiboMessage.imageObject = imageObject;
            }
            shareMessage(weiboMessage);
        }
    }

    private void shareMessage(WeiboMultiMessage weiboMessage) {
        // getShareHandler creates the handler on first use. The result comes back through
        // onActivityResult, handleIntent or the broadcast receiver.
        getShareHandler().shareMessage(weiboMessage, false);
    }

    public static boolean isWeiboInstalled(Context context) {
        WbAppInfo wbAppInfo = WeiboAppManager.getInstance(context).getWbAppInfo();
        // Counts as installed only when app info exists and passes isLegal; a null info or a
        // failed isLegal both give false.
        return wbAppInfo != null && wbAppInfo.isLegal();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.info("onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode + " data:" + data + " mSsoHandler:" + mSsoHandler
            + ",mWbShareHandler:" + mShareHandler);
        /**
         * 使用SSO授权必须添加如下代码, 该代码通过 SsoHandler 获取 Activity 或者 Fragment 回调值。
         */
        if (mSsoHandler != null) {
            // Once a login has started, every result is passed to the SSO handler, share results
            // included.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

        // Only REQUEST_CODE_SHARE results reach the share handler, which then calls
        // onWbShareSuccess, onWbShareCancel or onWbShareFail here.
        if (mShareHandler != null && requestCode == REQUEST_CODE_SHARE) {
            mShareHandler.doResultIntent(data, this);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger.info("onNewIntentResult");
        // Does nothing if no share handler exists yet, for example right after attach has cleared
        // it.
        if (mShareHandler != null) {
            mShareHandler.doResultIntent(intent, this);
        }
    }

    @Override
    public void onWbShareSuccess() {
        // All three callbacks report under the mRequestCode set by the last dispatch. Success is
        // fromCode 0, cancel is a status, and failure is -1011 with share_fail, the same as the
        // receiver's codes 0, 1 and 2.
        notifyListener(mRequestCode, ShareResult.fromCode(getActivity(), 0));
    }

    @Override
    public void onWbShareCancel() {
        notifyStatus(mRequestCode);
    }

    @Override
    public void onWbShareFail() {
        notifyListener(mRequestCode, new ShareResult(-1011, getActivity().getString(R.string.share_fail)));
    }

    /**
     * 获取微博分享 SDK 接口实例
     *
     * @return 分享实例
     */
    public WbShareHandler getShareHandler() {
        // The check inside the lock stops two threads from each creating and registering a
        // handler.
        if (mShareHandler == null) {
            synchronized (this) {
                if (mShareHandler == null) {
                    WbShareHandler handler = new WbShareHandler(getActivity());
                    handler.registerApp();
                    // Published only after registerApp, so no thread can see an unregistered
                    // handler through the volatile field.
                    mShareHandler = handler;
                }
            }
        }
        return mShareHandler;
    }

    /**
     * 获取微博三方配置
     *
     * @return 三方信息配置
     */
    private AuthInfo buildAuthInfo() {
        // Builds only once. With no activity attached, sAuthInfo stays null and null is returned;
        // the constructor then installs with null, and a later instance tries again.
        if (sAuthInfo == null) {
            PlatformSinaWeiboConfig wbConfig = (PlatformSinaWeiboConfig) getConfig();

            String scope = wbConfig.getScope();
            // An empty configured scope falls back to this default permission list, the same one
            // installSdk uses.
            if (TextUtils.isEmpty(scope)) {
                scope = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,invitation_write";
            }
            if (getActivity() != null) {
                sAuthInfo = new AuthInfo(getActivity().getApplicationContext(), wbConfig.getAppKey(), wbConfig.getRediretUrl(), scope);
            }
        }
        return sAuthInfo;
    }

    /**
     * Static install that needs only a Context and reads the config registered for this class.
     * sInstalled blocks repeat installs until a new request object resets it.
     */
    public static void installSdk(Context context) {
        if (!sInstalled) {
            PlatformSinaWeiboConfig config = (PlatformSinaWeiboConfig) ConfigLoader.findConfig(context, PlatformWeiboSSOShare.class);
            String scope = config.getScope();
            if (TextUtils.isEmpty(scope)) {
                scope = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,invitation_write";
            }
            AuthInfo authInfo = new AuthInfo(context, config.getAppKey(), config.getRediretUrl(), scope);
            WbSdk.install(context, authInfo);
            sInstalled = true;
        }
    }

    /**
     * Login request. failureMessage and showToast control the not-installed case the same way as
     * in the share requests.
     */
    public static class AuthRequest extends ShareType {

        public String failureMessage;
        public boolean showToast = true;

    }

    /**
     * 文本图片变量
     */
    public static class TextImageRequest extends BaseShareRequest {

        public Bitmap image;
        public String imagePath;

        @Override
        protected int getType() {
            return TYPE_TEXT_IMAGE;
        }
    }


    /**
     * 媒体变量
     */
    public static class MediaRequest extends BaseShareRequest {
        public String url;
        public String mediaTitle;
        public String mediaDescription;
        public Bitmap thumbnail;

        @Override
        protected int getType() {
            return TYPE_MEDIA;
        }
    }

    /**
     * 分享网页
     */
    public static class WebpageRequest extends BaseShareRequest {

        public String webpageUrl;

        public String pageTitle;

        public String pageDescription;

        public Bitmap thumbnail;

        public int duration;

        public String extraText;

        public String extraUrl;

        @Override
        protected int getType() {
            return TYPE_WEBPAGE;
        }
    }

    /**
     * 分享视频
     */
    public static class VideoRequest extends BaseShareRequest {

        public String videoPath;

        @Override
        protected int getType() {
            return TYPE_VIDEO;
        }

    }

    /**
     * Fields shared by the share requests. Each subclass overrides the base type code of 0.
     */
    private static class BaseShareRequest extends ShareData {

        public String failureMessage;
        public boolean showToast = true;

        public BaseShareRequest() {
            // Creating any request clears the static flag, so the next installSdk call installs
            // the SDK again.
            sInstalled = false;
        }

        @Override
        protected int getType() {
            return 0;
        }

    }
}
