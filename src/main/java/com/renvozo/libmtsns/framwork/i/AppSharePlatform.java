package com.renvozo.libmtsns.framwork.i;

import android.app.Activity;
import android.content.Intent;

import com.renvozo.libmtsns.framwork.b.ShareResult;

/**
 * A platform that hands the share to an installed app: no login, nothing to prepare or finish.
 */
public abstract class AppSharePlatform extends SharePlatform {

    protected AppSharePlatform(Activity activity) {
        super(activity);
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
}
