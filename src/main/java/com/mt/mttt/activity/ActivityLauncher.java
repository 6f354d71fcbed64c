/*
 * Each static method first checks that external storage is mounted; if it is not, it shows the
 * missing SD card toast and returns without opening anything. Otherwise it starts the next screen
 * and then calls CompatHelper.onActivityCreated on the caller. Crop and puzzle go through
 * AlbumActivity with a target class name, and ID photo goes to its own entry screen.
 */
package com.mt.mttt.activity;

import android.app.Activity;
import android.os.Environment;

import com.mt.mttt.R;
import com.mt.mttt.decopic.CropActivity;
import com.mt.mttt.decopic.PuzzleActivity;
import com.mt.mttt.idphoto.IDPhotoEntranceActivity;
import com.mt.mttt.mtalbum.AlbumActivity;
import com.mt.mttt.util.CompatHelper;
import com.mt.mttt.util.ToastUtil;

//Activity跳转工具类
public class ActivityLauncher {

    public static void openPuzzleAlbum(Activity activity){
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.showToast(activity.getResources().getString(R.string.no_exist_SD));
            return;
        }
        // The puzzle route passes true as the first flag, while the crop route passes false. Each
        // flag and the target class name go to AlbumActivity.startAlbum as written.
        AlbumActivity.startAlbum(activity, true, false, false, PuzzleActivity.class.getName());
        CompatHelper.onActivityCreated(activity);
    }

    public static void openCropAlbum(Activity activity){
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.showToast(activity.getResources().getString(R.string.no_exist_SD));
            return;
        }
        AlbumActivity.startAlbum(activity, false, false, false, CropActivity.class.getName());
        CompatHelper.onActivityCreated(activity);
    }

    public static void openIdPhoto(Activity activity){
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.showToast(activity.getResources().getString(R.string.no_exist_SD));
            return;
        }
        // The ID photo route skips the album and starts its entry activity directly.
        IDPhotoEntranceActivity.start(activity);
        CompatHelper.onActivityCreated(activity);
    }

}
