package com.renvozo.printer.album.view;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvozo.printer.R;
import com.renvozo.printer.album.bean.AlbumBucket;
import com.renvozo.printer.album.manager.AlbumManager;
import com.renvozo.printer.script.OpenPhotoLibraryScript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking photos in the multi-photo album: order kept, the maximum enforced, the result handed to the script once. */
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

        final List<List<String>> results = new ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new OpenPhotoLibraryScript(images -> {
            results.add(images);
            return Unit.INSTANCE;
        }).open(host, 2);
        Intent intent = shadowOf(host).getNextStartedActivity();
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
        assertEquals(1, results.size());
        assertEquals(Arrays.asList(bucket.getImages().get(2), bucket.getImages().get(0)), results.get(0));
    }
}
