package com.mt.mttt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mt.mttt.FreshProcess;
import com.mt.mttt.R;
import com.mt.mttt.splash.AppSplashActivity;
import com.renvozo.openad.data.MeituAdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The cold start: privacy consent, start page, splash, home. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    private static Activity launch(Class<? extends Activity> cls) {
        Activity activity = Robolectric.buildActivity(cls).setup().get();
        idle();
        return activity;
    }

    private static Dialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_agree_permission) != null ? dialog : null;
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Before
    public void freshProcess() {
        FreshProcess.reset();
    }

    @After
    public void allowExit() {
        System.setSecurityManager(null);
    }

    @Test
    public void freshStartAsksConsentThenReachesHomeThroughSplash() {
        Activity start = launch(MtttActivity.class);
        Dialog dialog = consentDialog();
        assertNotNull("a fresh install shows the privacy consent", dialog);
        assertNotSame("no SDK starts before consent", RuntimeEnvironment.getApplication(), MeituAdManager.getApplicationContext());

        dialog.findViewById(R.id.tv_agree_permission).performClick();
        idle();
        assertSame("agreeing starts the SDKs", RuntimeEnvironment.getApplication(), MeituAdManager.getApplicationContext());
        Intent splash = nextStarted(start);
        assertEquals(AppSplashActivity.class.getName(), splash.getComponent().getClassName());

        Activity splashActivity = Robolectric.buildActivity(AppSplashActivity.class, splash).setup().get();
        idle();
        Intent home = nextStarted(splashActivity);
        assertEquals(RootActivityNew.class.getName(), home.getComponent().getClassName());
        assertTrue(splashActivity.isFinishing());

        Activity homeActivity = Robolectric.buildActivity(RootActivityNew.class, home).setup().get();
        idle();
        for (int id : new int[]{R.id.btn_decopic, R.id.btn_puzzle, R.id.rlayout_resource_house, R.id.rl_setting, R.id.btn_ads_2}) {
            View button = homeActivity.findViewById(id);
            assertNotNull(button);
            assertTrue(button.hasOnClickListeners());
        }
    }

    @Test
    public void secondStartWithConsentStoredGoesStraightToSplash() {
        Activity first = launch(MtttActivity.class);
        consentDialog().findViewById(R.id.tv_agree_permission).performClick();
        idle();
        assertTrue(first.isFinishing());

        Activity second = launch(MtttActivity.class);
        assertNull("consent is asked once", consentDialog());
        Intent next = nextStarted(second);
        assertNotNull(next);
        assertEquals(AppSplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void decliningEndsTheAppWithoutStartingSdks() {
        launch(MtttActivity.class);
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            consentDialog().findViewById(R.id.tv_deny_permission).performClick();
            fail("declining ends the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        }
        assertNotSame(RuntimeEnvironment.getApplication(), MeituAdManager.getApplicationContext());
    }
}
