package com.renvozo.printer.album.view;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvozo.printer.R;
import com.renvozo.printer.album.bean.AlbumBucket;
import com.renvozo.printer.album.manager.AlbumManager;
import com.mt.mttt.print.YinGeWebViewActivity;
import com.mt.mttt.webview.CommonWebViewActivity;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.MTCommandScriptsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowJsPromptResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking photos for the print page in the multi-photo album: order kept, the page's maximum enforced, the result handed back to the page once. */
@RunWith(RobolectricTestRunner.class)
public class MultiAlbumActivityTest {

    private static String photo(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static void tap(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickTwoOfThreeThenComplete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = app.getCacheDir();
        AlbumBucket bucket = new AlbumBucket("Camera");
        bucket.setSelected(true);
        bucket.getImages().addAll(Arrays.asList(photo(dir, "a.png"), photo(dir, "b.png"), photo(dir, "c.png")));
        AlbumManager.Companion.setBuckets(Collections.singletonList(bucket));

        MTCommandScriptsTest.forgetCommandTimes();
        // The print page asks for photos: its openPhotoLibrary command opens the multi-photo album.
        YinGeWebViewActivity page = Robolectric.buildActivity(YinGeWebViewActivity.class,
                new Intent().putExtra(CommonWebViewActivity.EXTRA_LINK_URL, "https://print.example/")).setup().get();
        CommonWebView webView = page.findViewById(com.mt.mttt.R.id.common_webview);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mtcommand://openPhotoLibrary?handler=3"));
        String asking = shadowOf(webView).getLastLoadedUrl();
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "https://print.example/",
                "MTJs:commonJsExecute#" + asking.replaceAll(".*#(\\d+)'.*", "$1"), "{\"data\":{\"max_size\":2}}", ShadowJsPromptResult.newInstance());
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(page).getNextStartedActivity();
        ActivityController<MultiAlbumActivity> controller = Robolectric.buildActivity(MultiAlbumActivity.class, intent).setup();
        MultiAlbumActivity album = controller.get();

        RecyclerView grid = album.findViewById(R.id.album_image_bucket_image_rv);
        TextView complete = album.findViewById(R.id.album_selected_complete_tv);
        assertFalse(complete.isEnabled());
        tap(grid, 2);
        tap(grid, 0);
        tap(grid, 1); // over the maximum of 2: refused
        assertEquals(2, ((RecyclerView) album.findViewById(R.id.album_selected_image_rv)).getAdapter().getItemCount());
        assertTrue(complete.isEnabled());

        complete.performClick();
        assertTrue(album.isFinishing());
        controller.pause().stop().destroy();
        // The page gets the chosen paths once, in the order picked.
        String answer = "javascript:MTJs.postMessage({handler: 3, data: [\"" + bucket.getImages().get(2) + "\",\""
                + bucket.getImages().get(0) + "\"]});";
        assertEquals(answer, shadowOf(webView).getLastLoadedUrl());
    }
}
