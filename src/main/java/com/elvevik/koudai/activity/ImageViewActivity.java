/*
 * Shows the image for the URL in the intent extra "url" full screen. It loads the image through
 * ImageCache under the cache type from "cacheType", which defaults to "babydetail". Without a URL
 * the activity finishes at once. Tapping the image closes it with a scale-out animation. The save
 * button writes the cached bitmap as a JPEG into a folder on the SD card, asks the media scanner
 * to index it, and shows a toast for each outcome.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.elvevik.koudai.R;
import com.elvevik.koudai.b.CachedImage;
import com.elvevik.koudai.b.FileNameUtil;
import com.elvevik.koudai.b.ImageCache;
import com.elvevik.koudai.util.PreferenceUtil2;
import com.elvevik.koudai.util.ToastUtil;

import java.io.File;

public class ImageViewActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kd_img_view);
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            ImageView image = (ImageView) findViewById(R.id.imgViewIV);
            String cacheType = getIntent().getStringExtra("cacheType");
            // The same default is used in clearOverlay, so the save looks up the cache entry that
            // this load fills.
            if (TextUtils.isEmpty(cacheType)) {
                cacheType = "babydetail";
            }
            ImageCache.load(cacheType, url, image);
            image.setOnClickListener(this);
            findViewById(R.id.savepic).setOnClickListener(this);
            // Returning here skips the finish below, which runs only when the URL is missing or
            // empty.
            return;
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every close goes through this override, including the one in onCreate when there is no
        // URL. It uses no enter animation (0) and kd_scale_out for the leaving screen.
        overridePendingTransition(0, R.anim.kd_scale_out);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgViewIV) {
            finish();
        } else if (v.getId() == R.id.savepic) {
            clearOverlay();
        }
    }
    
    /**
     * Saves the displayed image. It reads the bitmap back from the cache with the same type and
     * URL as onCreate, so nothing can be saved until loading has finished.
     */
    private void clearOverlay() {
        String url = getIntent().getStringExtra("url");
        String cacheType = getIntent().getStringExtra("cacheType");
        if (TextUtils.isEmpty(cacheType)) {
            cacheType = "babydetail";
        }
        Bitmap bitmap = null;
        CachedImage image = ImageCache.get(cacheType, url);
        if (image != null) {
            bitmap = image.getBitmap();
        }
        if (bitmap != null) {
            // 先取SD卡  
            String sdcardPath = FileNameUtil.getSdCardPath();
            // An empty SD card path means storage cannot be used, so nothing is written.
            if (TextUtils.isEmpty(sdcardPath)) {
                Toast toast = ToastUtil.makeText(this, "SD卡目前不可用，无法保存，请检查后重试", Toast.LENGTH_LONG);
                toast.show();
            } else {
                String dirPath = sdcardPath + File.separator + "口袋购物";
                String fileName = FileNameUtil.getFileName(url) + ".jpg";
                // 文件存在的话，则不再保存  
                File file = new File(dirPath, fileName);
                // A file that already exists under this name counts as a success and is not
                // written again.
                boolean result = file.exists();
                if (!result) {
                    result = PreferenceUtil2.saveFile(dirPath, fileName,FileNameUtil.toBytes(bitmap));
                }
                if (result) {
                    Toast toast = ToastUtil.makeText(this, "图片已保存，请在手机相册【口袋购物】中查看", Toast.LENGTH_SHORT);
                    toast.show();
                    // Tell the media scanner about the new file so that it is immediately available to the user.
                    if (file.exists()) {
                        Uri uri = Uri.fromFile(file);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(intent);
                    }
                } else {
                    // A failed write shows the same storage-unavailable message as a missing SD
                    // card.
                    Toast toast = ToastUtil.makeText(this, "SD卡目前不可用，无法保存，请检查后重试", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        } else {
            Toast toast = ToastUtil.makeText(this, "图片尚未加载，请稍候重试", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
