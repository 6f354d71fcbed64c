/*
 * Activity that the Weibo SDK returns a share result to. It hands the incoming intent to its own
 * WbShareHandler, then turns the callback into a broadcast carrying code 0, 1 or 2 and this app's
 * package name, and finishes. The receiver in PlatformWeiboSSOShare checks the package and maps
 * the code to a listener result.
 */
package com.renvozo.libmtsns.SinaWeibo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.renvozo.libmtsns.framwork.ConfigLoader;
import com.renvozo.libmtsns.framwork.i.SnsBaseActivity;
import com.renvozo.libmtsns.framwork.c.Logger;
import com.renvozo.libmtsns.framwork.util.ShareUtil;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

/**
 * sdk分享的Activity
 */
public class WeiboBaseActivity extends SnsBaseActivity implements WbShareCallback {

    /**
     * Action and extra keys shared with the receiver in PlatformWeiboSSOShare; both sides must use
     * the same values.
     */
    public final static String ACTION_MESSAGE_FILTER = "com.renvozo.libmtsns.Weibo.MessageFilter";

    public final static String EXTRA_ERR_CODE = "errCode";
    public final static String EXTRA_ERR_MSG = "errMsg";
    public final static String EXTRA_PACKAGE = "package";

    private WbShareHandler mShareHandler = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.debug("WeiboBaseActivity onCreate");
        super.onCreate(savedInstanceState);
        setContentView(new RelativeLayout(this));
        PlatformSinaWeiboConfig config = (PlatformSinaWeiboConfig)
                ConfigLoader.findConfig(this, PlatformWeiboSSOShare.class);
        mShareHandler = new WbShareHandler(this);
        mShareHandler.registerApp();
        try {
            // An exception while reading the launch intent is only logged. The activity then stays
            // open and sends no broadcast.
            mShareHandler.doResultIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mShareHandler != null) {
            try {
                // A result delivered to the running instance is handled the same way as in
                // onCreate.
                mShareHandler.doResultIntent(intent, this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onWbShareSuccess() {
        Logger.debug("WeiboBaseActivity onWbShareSuccess");
        sendResult(0);
        finish();
    }

    @Override
    public void onWbShareCancel() {
        Logger.debug("WeiboBaseActivity onWbShareCancel");
        sendResult(1);
        finish();
    }

    @Override
    public void onWbShareFail() {
        Logger.debug("WeiboBaseActivity onWbShareFail");
        sendResult(2);
        finish();
    }

    /**
     * The argument is a result code, not a request code: 0 success, 1 cancel, 2 failure. No errMsg
     * extra is added, so the receiver logs it as null.
     */
    private void sendResult(int reqCode) {
        Intent intent = new Intent(ACTION_MESSAGE_FILTER);
        intent.putExtra(EXTRA_ERR_CODE, reqCode);
        intent.putExtra(EXTRA_PACKAGE, ShareUtil.getCurrentPackage(this));
        sendBroadcast(intent);
    }

}
