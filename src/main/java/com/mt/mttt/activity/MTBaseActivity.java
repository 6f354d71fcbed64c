package com.mt.mttt.activity;

import android.content.Context;
import android.os.Bundle;

/**
 * Base of the home screen.
 */
public class MTBaseActivity extends MTActivity {
    protected Context appContext;
    protected boolean activityFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        appContext = getApplicationContext();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        activityFinished = true;
        super.onDestroy();
    }
}
