/*
 * Hosts a multi-select photo album screen. It checks or requests the external-storage write
 * permission, then connects the layout's album view to an AlbumPresenter whose selection limit
 * comes from the launch intent. If permission is denied, the user is either sent to app settings,
 * with the permission checked again on return, or the activity finishes. Selections reach the
 * OpenPhotoLibraryScript instance through deliverResult. onDestroy always delivers an empty
 * PhotoSelection and releases AlbumManager, so every close reaches the script, and a completed
 * selection is followed by an empty one.
 */
package com.renvozo.printer.album.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.renvozo.printer.R;
import com.renvozo.printer.Toaster;
import com.renvozo.printer.album.manager.AlbumManager;
import com.renvozo.printer.album.model.AlbumModel;
import com.renvozo.printer.album.presenter.AlbumPresenter;
import com.renvozo.printer.util.WindowUtils;
import com.renvozo.printer.script.OpenPhotoLibraryScript;

import java.util.List;

public class MultiAlbumActivity extends AppCompatActivity {
    /**
     * Distinct request codes keep the permission callback apart from the settings-screen result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PERMISSION = 0x1001;
    private static final int REQUEST_CODE_SETTINGS = 0x1002;
    private static final String EXTRA_MAX_SIZE = "max_size";
    /**
     * Only index 0 is ever checked, so the single write-storage permission decides whether the
     * album opens.
     */
    private String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void initAlbum() {
        MultiSelectedAlbumView v = ((MultiSelectedAlbumView) findViewById(R.id.multi_sel_msa));
        // A missing extra falls back to a limit of 9 images.
        int maxSize = getIntent().getIntExtra(EXTRA_MAX_SIZE, 9);
        new AlbumPresenter(this, v, new AlbumModel(), maxSize, new SelectionCallback());
    }

    /**
     * Launch entry point; maxSize is stored as EXTRA_MAX_SIZE and read back in initAlbum.
     */
    public static void start(@NonNull Context context, int maxSize) {
        Intent intent = new Intent(context, MultiAlbumActivity.class);
        intent.putExtra(EXTRA_MAX_SIZE, maxSize);
        context.startActivity(intent);
    }

    private void deliverResult(OpenPhotoLibraryScript.PhotoSelection selection) {
        OpenPhotoLibraryScript script = OpenPhotoLibraryScript.Companion.getInstance();
        // When no script instance exists, the selection is dropped without notice.
        if (script != null) {
            script.onResult(selection);
        }
    }

    /**
     * Opens this app's details page in system settings, for a result, so onActivityResult can
     * check the permission again once the user comes back.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CODE_SETTINGS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The settings screen's result code is ignored; the permission itself is checked again,
        // and the album opens or the activity closes.
        if (requestCode == REQUEST_CODE_SETTINGS) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
                    initAlbum();
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, while the window has no content yet.
        WindowUtils.applyWindowStyle(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.printer_activity_album);

        // Below API 23, permissions are granted at install time, so there is no runtime check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            initAlbum();
        } else {
            if (ContextCompat.checkSelfPermission(this, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
                initAlbum();
            } else {
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE_PERMISSION);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whether after a selection, a cancel or a permission denial.
        deliverResult(new OpenPhotoLibraryScript.PhotoSelection());
        AlbumManager.Companion.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == REQUEST_CODE_PERMISSION) {
                // An interrupted request gives an empty grantResults, and then nothing happens: no
                // album and no finish.
                if (grantResults.length >= 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        initAlbum();
                    } else {
                        // 拒绝权限请求
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            // 禁止统一权限请求，去设置里设置权限
                            openAppSettings();

                            // The toast is shown after the settings screen has been started, as a
                            // hint for what to enable there.
                            Toaster.Companion.show(getApplicationContext(), R.string.printer_permission_setting_tip);
                        } else {
                            // The rationale may still be shown, so the user simply declined this
                            // time; the screen closes with a denial toast.
                            Toaster.Companion.show(getApplicationContext(), R.string.printer_permission_denied);
                            finish();
                        }
                    }
                }
            }
        }
    }

    /**
     * Connects the presenter's outcome to this activity: a cancel just closes, and a selection is
     * delivered before closing.
     */
    private class SelectionCallback implements AlbumPresenter.AlbumCallback {
        @Override
        public void onCancel() {
            finish();
        }

        @Override
        public void onSelected(List<String> images) {
            OpenPhotoLibraryScript.PhotoSelection selection = new OpenPhotoLibraryScript.PhotoSelection();
            selection.setImages(images);
            deliverResult(selection);
            finish();
        }
    }
}
