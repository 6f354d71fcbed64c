package com.mt.mttt.idphoto;

import android.content.Intent;

import com.mt.mttt.FreshProcess;
import com.mt.mttt.R;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.mtalbum.AlbumActivity;
import com.mt.mttt.util.PrivacyPermission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ID-photo entrance opens the album only after the cloud-service consent, and the album hands
 * the chosen photo on to the ID-photo page.
 */
@RunWith(RobolectricTestRunner.class)
public class IDPhotoEntranceTest {

    @Before
    public void freshProcess() {
        FreshProcess.reset();
    }

    @Test
    public void albumAfterConsentLeadsToThePage() {
        IDPhotoEntranceActivity entrance = Robolectric.setupActivity(IDPhotoEntranceActivity.class);
        // The app's privacy consent comes first; agreeing starts the SDKs, as the start screen does.
        final MtttApplication app = (MtttApplication) RuntimeEnvironment.getApplication();
        PrivacyPermission.ensurePrivacyAgreed(entrance, granted -> app.initSdk(), false);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_permission).performClick();

        entrance.findViewById(R.id.btn_enter_album).performClick();
        assertNull(shadowOf(entrance).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_permission).performClick();

        Intent album = shadowOf(entrance).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(IDPhotoH5Activity.class.getName(), album.getStringExtra(AlbumActivity.EXTRA_NEXT_ACTIVITY_CLASS));
    }
}
