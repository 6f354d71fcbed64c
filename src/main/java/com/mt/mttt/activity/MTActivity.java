package com.mt.mttt.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

    protected Resources resources;

    private Runnable permissionGranted;
    private Runnable permissionDenied;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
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
