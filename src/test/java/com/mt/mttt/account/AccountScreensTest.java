package com.mt.mttt.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.mt.mttt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens: register, log in from the login choice, see the profile; refusals. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /** Runs the main looper until the activity starts another screen (tasks run on their own threads). */
    private static Intent awaitNextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static AlertDialog awaitDialog() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null) {
                return dialog;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void registeredAccountLogsInFromTheChoiceAndSeesItsProfile() throws Exception {
        AccountRegisterActivity register = Robolectric.buildActivity(AccountRegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.register_account_edit)).setText("ann@example.org");
        ((EditText) register.findViewById(R.id.register_password_edit)).setText("secret1");
        register.findViewById(R.id.register_submit_btn).performClick();
        Intent choice = shadowOf(register).getNextStartedActivity();
        assertEquals(ChooseLoginActivity.class.getName(), choice.getComponent().getClassName());

        ChooseLoginActivity chooser = Robolectric.buildActivity(ChooseLoginActivity.class, choice).setup().get();
        chooser.findViewById(R.id.login_now_btn).performClick();
        Intent loginIntent = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(AccountLoginActivity.class.getName(), loginIntent.getComponent().getClassName());

        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class, loginIntent).setup().get();
        ((EditText) login.findViewById(R.id.account_edit)).setText("ann@example.org");
        ((EditText) login.findViewById(R.id.password_edit)).setText("secret1");
        while (shadowOf(login).getNextStartedActivity() != null) {
            // drops the screens started before the login
        }
        login.findViewById(R.id.login_btn).performClick();
        Intent profile = awaitNextStarted(login);
        assertNotNull(profile);
        assertEquals(AccountShowInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(chooser.isFinishing());

        AccountShowInfoActivity info = Robolectric.buildActivity(AccountShowInfoActivity.class, profile).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ann@example.org", ((TextView) info.findViewById(R.id.info_account_text)).getText().toString());
    }

    @Test
    public void aClosedProfileStopsListeningForAvatarUpdates() {
        ActivityController<AccountShowInfoActivity> profile = Robolectric.buildActivity(AccountShowInfoActivity.class).setup();
        profile.get().registerAvatarReceiver();
        Intent updated = new Intent(ActionConstants.AVATAR_UPDATED);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(updated));
        profile.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(updated));
    }

    @Test
    public void wrongPasswordIsRefusedAndUnknownEmailGetsNoMail() throws Exception {
        AccountManager.getInstance(Robolectric.buildActivity(Activity.class).get().getApplicationContext())
                .register("bob@example.org", "right");
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_edit)).setText("bob@example.org");
        ((EditText) login.findViewById(R.id.password_edit)).setText("wrong");
        login.findViewById(R.id.login_btn).performClick();
        assertNotNull(awaitDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(!login.isFinishing());

        AccountRetrievePwdEmailActivity retrieve = Robolectric.buildActivity(AccountRetrievePwdEmailActivity.class).setup().get();
        ((EditText) retrieve.findViewById(R.id.retrieve_email_edit)).setText("nobody@example.org");
        retrieve.findViewById(R.id.retrieve_email_next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(retrieve.getString(R.string.email_not_registered),
                shadowOf(dialog).getMessage().toString());
    }
}
