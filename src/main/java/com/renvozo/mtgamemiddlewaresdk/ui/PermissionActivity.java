package com.renvozo.mtgamemiddlewaresdk.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.renvozo.mtgamemiddlewaresdk.R;

/**
 * Asks for the storage permission that the game runtime's folder needs, then opens
 * WelcomeActivity with the game's bundle; without it, tells so and closes.
 */
public class PermissionActivity extends Activity {
    private static final int REQUEST_STORAGE = 0x301;

    public static void launch(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            next();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            next();
        } else {
            Toast.makeText(this, R.string.mtgame_need_storage, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void next() {
        Bundle extras = getIntent().getExtras();
        WelcomeActivity.launch(this, extras != null ? extras : new Bundle());
        finish();
    }
}
