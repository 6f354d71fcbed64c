/*
 * Entry screen for an ID photo: the user either takes a new picture with the system camera or
 * picks one from the app album, and both routes lead to IDPhotoH5Activity. Both buttons first
 * require the cloud-service privacy permission. If it is missing, it is requested, and once
 * granted the same click is replayed. The camera's output path is kept in the saved instance state
 * so onActivityResult can still find it after the activity is recreated.
 */
package com.mt.mttt.idphoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTBaseActivity;
import com.mt.mttt.mtalbum.AlbumActivity;
import com.mt.mttt.util.AnalyticsUtils;
import com.mt.mttt.util.PrivacyPermission;
import com.mt.mttt.util.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class IDPhotoEntranceActivity extends MTBaseActivity implements View.OnClickListener {
    private static final String TAG = "IDPhotoEntranceActivity";
    private static final String PROVIDER_AUTHORITY = "com.mt.mttt.provider";
    private static final int REQUEST_CAPTURE = 1000;
    private static final String KEY_PHOTO_PATH = "photo_path";

    private String photoPath;

    /**
     * Opens this screen from the given activity, with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, IDPhotoEntranceActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera output path when the activity is recreated while the camera
        // is open.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString(KEY_PHOTO_PATH);
        }
        setContentView(R.layout.activity_id_photo_entrance);
        findViewById(R.id.btn_take_photo).setOnClickListener(this);
        findViewById(R.id.btn_enter_album).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    /**
     * Returns true when the permission is already held. Otherwise it requests the permission and
     * returns false, and the callback calls onClick again with the same view once it is granted,
     * so that call passes this check.
     */
    private boolean checkPermissions(final View v) {
        boolean hasPermission = PrivacyPermission.hasCloudServicePermission(this);
        if (!hasPermission) {
            PrivacyPermission.ensureCloudServicePermission(this, new PrivacyPermission.ResultCallback() {
                @Override
                public void onResult(boolean granted) {
                    if (granted) {
                        //授权成功，再执行一次点击
                        onClick(v);
                    }
                }
            });
            return false;
        }

        return true;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_take_photo:
                if (checkPermissions(v)) {
                    AnalyticsUtils.logEvent("id_photo_click", "type", "0");
                    //拍照
                    Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Capture starts only when some app can handle the camera intent; otherwise a
                    // tip toast is shown.
                    if (capture.resolveActivity(getPackageManager()) != null) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                        String timeStampt = sdf.format(new Date());
                        File photoRoot = getExternalCacheDir();
                        // File name is ID_PHOTO plus a timestamp to the second, placed in the
                        // external cache directory.
                        File photoFile = new File(photoRoot, "ID_PHOTO" + timeStampt + ".png");
                        Uri photoUri = null;
                        // From Android N on, a file URI cannot be handed to another app, so a
                        // content URI from the FileProvider authority is used; older versions pass
                        // the file URI directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            photoUri = FileProvider.getUriForFile(this, PROVIDER_AUTHORITY, photoFile);
                        } else {
                            photoUri = Uri.fromFile(photoFile);
                        }
                        // Stored before launching because the result intent is not used to find
                        // the file; onActivityResult reads this path instead.
                        photoPath = photoFile.getAbsolutePath();
                        capture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        startActivityForResult(capture, REQUEST_CAPTURE);
                    } else {
                        ToastUtil.showToast(getResources().getString(R.string.id_photo_entrance_take_photo_tip));
                    }
                }
                break;
            case R.id.btn_enter_album:
                if (checkPermissions(v)) {
                    // Passes IDPhotoH5Activity's class name to the album screen.
                    AnalyticsUtils.logEvent("id_photo_click", "type", "1");
                    //相册
                    AlbumActivity.startAlbum(this, false, false, false,
                            IDPhotoH5Activity.class.getName());
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera output path in case the activity is destroyed while the camera is in
        // front.
        outState.putString(KEY_PHOTO_PATH, photoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture with a known path is forwarded, as a one-element list under
        // the key that IDPhotoH5Activity.loadContent reads.
        if (requestCode == REQUEST_CAPTURE && resultCode == Activity.RESULT_OK) {
            if (TextUtils.isEmpty(photoPath)) {
                return;
            }
            ArrayList<String> list = new ArrayList<>();
            list.add(photoPath);
            Intent intent = new Intent(this, IDPhotoH5Activity.class);
            intent.putStringArrayListExtra("album_pick_image_data", list);
            startActivity(intent);
        }
    }
}
