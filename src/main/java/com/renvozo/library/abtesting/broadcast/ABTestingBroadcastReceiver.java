package com.renvozo.library.abtesting.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvozo.library.abtesting.ABTestingManager;

/**
 * In-process requests: "get" answers with the current codes, "request" fetches them anew.
 */
public class ABTestingBroadcastReceiver extends BroadcastReceiver {
    private static final String ACTION_GET_ABTESTING_CODE = "com.renvozo.library.abtesting.ACTION_GET_ABTESTING_CODE";
    private static final String ACTION_REQUEST_ABTESTING_CODE = "com.renvozo.library.abtesting.ACTION_REQUEST_ABTESTING_CODE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_GET_ABTESTING_CODE.equals(action)) {
            BroadcastSender.sendCodes(context, ABTestingManager.getABTestingCode(context));
        } else if (ACTION_REQUEST_ABTESTING_CODE.equals(action)) {
            ABTestingManager.requestABTestingCode(context, intent.getBooleanExtra("REQUEST_PARAM_FORCE", false));
        }
    }
}
