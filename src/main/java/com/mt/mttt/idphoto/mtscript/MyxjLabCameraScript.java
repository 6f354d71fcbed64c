package com.mt.mttt.idphoto.mtscript;

import android.app.Activity;
import android.net.Uri;

import com.mt.mttt.idphoto.IDPhotoEntranceActivity;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.BaseCommandScript;
import com.renvozo.webview.utils.UnProguard;

/**
 * The ID-photo page's camera command (myxjlab://camera): takes the user back to the ID-photo
 * entrance to take or pick another photo.
 */
public class MyxjLabCameraScript extends BaseCommandScript {

    public static final String SCHEME = "myxjlab";
    public static final String COMMAND_NAME = "camera";

    /**
     * Camera options the page receives with the photo; the app sets none.
     */
    public static class Model implements UnProguard {
    }

    public MyxjLabCameraScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean isNeedProcessInterval() {
        return true;
    }

    @Override
    public boolean execute() {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        IDPhotoEntranceActivity.start(activity);
        activity.finish();
        return true;
    }
}
