/*
 * Writes activity lifecycle stages to a content provider as inserts, one URI path per stage. The
 * observer callbacks are mapped onto stages: onClear to create, onUpdate to start, onRemove to
 * stop and onInsert to destroy. Each insert carries the page name, time and intent key, and a key
 * query parameter joining the process id and source id so records from different processes stay
 * apart.
 */
package com.renvozo.library.analytics.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.renvozo.library.analytics.core.provider.ActivityTaskContract;
import com.renvozo.library.analytics.sdk.contract.NodeCallback;
import com.renvozo.library.analytics.sdk.observer.Holder;
import com.renvozo.library.analytics.sdk.observer.intent.IntentInfo;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.content.TeemoContext;

public final class ActivityTask implements NodeCallback {

    private static final String TAG = "ActivityTask";

    /**
     * The callback names do not match the stages; this mapping decides which URI path each event
     * is written to.
     */
    @Override
    public void onInsert(Object data) {
        handleDestroy((Holder<IntentInfo>) data);
    }

    @Override
    public void onRemove(Object data) {
        handleStop((Holder<IntentInfo>) data);
    }

    @Override
    public void onUpdate(Object data) {
        handleStart((Holder<IntentInfo>) data);
    }

    @Override
    public void onClear(Object data) {
        handleCreate((Holder<IntentInfo>) data);
    }

    public void handleCreate(Holder<IntentInfo> holder) {
        insertTaskRecord(ActivityTaskContract.buildUri(TeemoContext.getInstance().getContext(), "create"), holder);
    }

    public void handleStart(Holder<IntentInfo> holder) {
        insertTaskRecord(ActivityTaskContract.buildUri(TeemoContext.getInstance().getContext(), "start"), holder);
    }

    public void handleStop(Holder<IntentInfo> holder) {
        insertTaskRecord(ActivityTaskContract.buildUri(TeemoContext.getInstance().getContext(), "stop"), holder);
    }

    public void handleDestroy(Holder<IntentInfo> holder) {
        insertTaskRecord(ActivityTaskContract.buildUri(TeemoContext.getInstance().getContext(), "destroy"), holder);
    }

    private String buildKey(Holder<IntentInfo> holder) {
        // Example: pid 1234 and source 5678 give the key "1234:5678".
        return android.os.Process.myPid() + ":" + holder.data.source;
    }

    private void insertTaskRecord(String uriString, Holder<IntentInfo> holder) {
        String key = buildKey(holder);
        Uri uri = Uri.parse(uriString)
                .buildUpon()
                .appendQueryParameter("key", key)
                .build();
        ContentValues values = new ContentValues();
        values.put("name", holder.data.tag);
        values.put("time", holder.time);
        // getIntentKey is defined on IntentInfo; its value is stored as given.
        values.put("intent", holder.data.getIntentKey());
        ContentResolver contentResolver = TeemoContext.getInstance().getContext().getContentResolver();
        Uri result = null;
        // Provider exceptions are swallowed so a lifecycle callback never throws; the failure is
        // only logged below through the null result.
        try {
            result = contentResolver.insert(uri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            Logger.error(TAG, "OptionTask failed:" + uriString);
        }
    }
}
