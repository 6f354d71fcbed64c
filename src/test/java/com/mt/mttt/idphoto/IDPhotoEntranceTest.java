package com.mt.mttt.idphoto;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.MediaStore;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

    @Test
    public void photoTakenWhileTheScreenIsRecreatedStillLeadsToThePage() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ActivityController<IDPhotoEntranceActivity> controller = Robolectric.buildActivity(IDPhotoEntranceActivity.class).setup();
        IDPhotoEntranceActivity entrance = controller.get();
        final MtttApplication app = (MtttApplication) RuntimeEnvironment.getApplication();
        PrivacyPermission.ensurePrivacyAgreed(entrance, granted -> app.initSdk(), false);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_permission).performClick();
        entrance.findViewById(R.id.btn_take_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_permission).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(entrance).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        shadowOf(entrance).clearNextStartedActivities();

        // the system drops the screen while the camera is in front and recreates it on return
        Bundle state = new Bundle();
        controller.saveInstanceState(state).pause().stop().destroy();
        IDPhotoEntranceActivity recreated = Robolectric.buildActivity(IDPhotoEntranceActivity.class).setup(state).get();
        recreated.onActivityResult(capture.requestCode, Activity.RESULT_OK, null);

        Intent page = shadowOf(recreated).getNextStartedActivity();
        assertNotNull("the photo goes on to the ID-photo page", page);
        assertEquals(IDPhotoH5Activity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringArrayListExtra("album_pick_image_data").get(0).contains("ID_PHOTO"));
    }
}
