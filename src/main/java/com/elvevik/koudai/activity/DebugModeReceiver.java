/*
 * Broadcast receiver that opens DebugActivity in a new task when the intent's data URI host equals
 * a fixed value, logging the host in every case.
 */
package com.elvevik.koudai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvevik.koudai.h.Logger;
import com.elvevik.koudai.h.LoggerFactory;

public class DebugModeReceiver extends BroadcastReceiver {
    private static final Logger logger = LoggerFactory.getLogger("DebugModeReceiver");

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getData().getHost();
        if (action.equals("7758521")) {
            Intent kuaiPingIntent = new Intent(context, DebugActivity.class);
            // A receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            kuaiPingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(kuaiPingIntent);
        }
        logger.info("enter projectmode:" + action);
    }

}
