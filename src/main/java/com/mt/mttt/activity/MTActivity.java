package com.mt.mttt.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: keeps the resources at hand, shows two-button alerts and asks for
 * runtime permissions, running the given task when they are granted or refused.
 */
public class MTActivity extends AppCompatActivity {
    private static final int REQUEST_PERMISSIONS = 0x4d54;
    /**
     * Sent by a screen that hands on to the next one, to close the screens that led to it.
     */
    public static final String ACTION_CLOSE_ACTIVITY = "MTTT_CLOSE_ACTIVITY_ACTION";

    protected Resources resources;

    private Runnable permissionGranted;
    private Runnable permissionDenied;
    private boolean canFinish = true;

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (canFinish) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
        registerReceiver(closeReceiver, new IntentFilter(ACTION_CLOSE_ACTIVITY));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    /**
     * With false, this screen stays open when the close broadcast goes out, as when it sends one
     * itself to close the screens before it.
     */
    public void setCanFinish(boolean canFinish) {
        this.canFinish = canFinish;
    }

    /**
     * Drops what setCanFinish kept, before handing the user's work on to the next screen, whose
     * close broadcast then closes this one too.
     */
    protected void clearUserData() {
        canFinish = true;
    }

    public AlertDialog showAlertWithButtons(String title, String message,
                                            String positive, DialogInterface.OnClickListener positiveListener,
                                            String negative, DialogInterface.OnClickListener negativeListener) {
        if (isFinishing()) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .setCancelable(false)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Runs granted at once when every permission is held and returns true; else asks for the missing
     * ones and returns false, running granted or denied when the answer comes.
     */
    protected boolean checkStoragePermission(String[] permissions, Runnable granted, Runnable denied) {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (granted != null) {
                granted.run();
            }
            return true;
        }
        permissionGranted = granted;
        permissionDenied = denied;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        Runnable next = allGranted ? permissionGranted : permissionDenied;
        permissionGranted = null;
        permissionDenied = null;
        if (next != null) {
            next.run();
        }
    }
}
