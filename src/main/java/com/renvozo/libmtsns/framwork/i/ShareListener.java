/*
 * Receives share outcomes: onResult must be implemented, while status and progress callbacks
 * default to doing nothing.
 */
package com.renvozo.libmtsns.framwork.i;

import com.renvozo.libmtsns.framwork.b.ShareResult;

public abstract class ShareListener {
    public abstract void onResult(SharePlatform platform, int type, ShareResult result, Object... args);

    public  void onStatus(SharePlatform platform,int type){
        
    }

    public void onProgress(SharePlatform platform,int progress,int max){
        
    }
}
