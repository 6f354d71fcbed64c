package com.mt.mttt.mtalbum;

import android.content.Context;

import com.mt.mttt.mtalbum.model.AlbumBucket;
import com.mt.mttt.mtalbum.model.MediaQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
@RunWith(RobolectricTestRunner.class)
public class MediaQueryTest {

	@Test
	public void cameraAlbumsLeadThenTheAppsOwnAndWbmpOnlyAlbumsAreDropped() {
		Context context = RuntimeEnvironment.getApplication();
		MediaStoreProvider.install();
		assertNull("an empty store gives no list", MediaQuery.queryBuckets(context));

		MediaStoreProvider.addImage("1", "Pictures", "/p/a.jpg", "image/jpeg");
		MediaStoreProvider.addImage("2", "MTTT", "/m/b.jpg", "image/jpeg");
		MediaStoreProvider.addImage("3", "Camera", "/c/old.jpg", "image/jpeg");
		MediaStoreProvider.addImage("3", "Camera", "/c/new.jpg", "image/jpeg");
		MediaStoreProvider.addImage("4", "Wap", "/w/x.wbmp", "image/vnd.wap.wbmp");

		List<AlbumBucket> buckets = MediaQuery.queryBuckets(context);
		assertEquals(3, buckets.size());
		assertEquals("Camera", buckets.get(0).getDisplayName());
		assertEquals("MTTT", buckets.get(1).getDisplayName());
		assertEquals("Pictures", buckets.get(2).getDisplayName());
		assertEquals(2, buckets.get(0).getImageCount());
		assertEquals("/c/new.jpg", buckets.get(0).getCoverPath());
		assertEquals("/c/new.jpg", MediaQuery.queryImages(context, "3").get(0).getPath());
	}
}
