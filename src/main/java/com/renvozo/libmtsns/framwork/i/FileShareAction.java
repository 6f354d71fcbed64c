/*
 * Share actions aimed at one app identified by package name: the action counts as available only
 * when that app is installed, and static helpers build ACTION_SEND intents restricted to that
 * package for a video or image file attached through AppUtils. startActivitySafely launches such
 * an intent and turns any exception into the usual failure report.
 */
package com.renvozo.libmtsns.framwork.i;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.renvozo.libmtsns.framwork.b.ShareResult;
import com.renvozo.libmtsns.framwork.c.AppUtils;

import java.io.File;

public abstract class FileShareAction extends BaseShareAction {
    protected final String packageName;

    protected FileShareAction(Activity activity, @NonNull String packageName, @StringRes int errorResId) {
        super(activity, errorResId);
        this.packageName = packageName;
    }

    @Override
    protected boolean isAvailable(Context context) {
        return super.isAvailable(context) && AppUtils.isAppInstalled(context, packageName);
    }

    protected void startActivitySafely(Intent intent, @NonNull ShareParams params) {
        Context context = getActivity();
        try {
            // Any exception from the launch, such as no matching activity, is caught and passed to
            // reportFailure.
            context.startActivity(intent);
            // Code -1001 is sent once startActivity returns, meaning the target app was started,
            // not that sharing finished.
            notifyListenerWith(params.getType(), new ShareResult(-1001, ""), params.listener);
        } catch (Exception e) {
            e.printStackTrace();
            reportFailure(context, params);
        }
    }

    public static Intent createVideoIntent(Context context, String packageName, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.setPackage(packageName);
        AppUtils.attachFile(context, intent, new File(path));
        return intent;
    }

    public static Intent createImageIntent(Context context, String packageName, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.setPackage(packageName);
        AppUtils.attachFile(context, intent, new File(path));
        return intent;
    }
}
